package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import java.util.List;

/**
 * A scanner callback for one scene (0 WeChat, 1 QQ): the category list arrives through
 * onCategoriesLoaded and the final sizes through onFinished.
 */
public abstract class CategoryCallback implements ScanCallback {
    protected int scene;

    public CategoryCallback(int scene) {
        this.scene = scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public abstract void onCategoriesLoaded(List<CategoryInfo> categories);

    public abstract void onFinished(long totalSize, long trashSize);

    @Override
    public void onResult(List<CategoryInfo> list) {
        onCategoriesLoaded(list);
    }

    @Override
    public void onSizeUpdate(long totalSize, long scanSize) {
        onFinished(totalSize, scanSize);
    }
}
