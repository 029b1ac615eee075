package unnamed;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import java.io.File;

/** Result of a wallpaper action (download or set): the record and its local file, or a failure. */
public interface ActionTarget {
    void onSuccess(WallPaperSourceBean.RecordsBean bean, File file);

    void fail();
}
