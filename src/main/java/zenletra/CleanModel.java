package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

/**
 * What a WeChat/QQ clean screen asks of its controller.
 */
public interface CleanModel {
    void removeCategoryItem(CategoryInfo item);

    boolean getStageDone();

    boolean getScanDone();

    WxCleanManager2 getScanner();

    boolean getAllChecked();

    void onItemChanged(CategoryInfo item, GroupInfo group);

    void onTrashItemChanged(CategoryInfo item, TrashInfo trash);

    void onCategoryClick(CategoryInfo info);
}
