/*
 * Forwards scan results for one category to a TrashDataListener. The constructor registers with
 * the ScanTask instance for the category type and looks up the CategoryInfo for the source type.
 * onGroupFound and onTrashFound then pass on only events whose category id matches it.
 * loadCategory asks ScanTask to query that category, and the start and end callbacks do nothing.
 */
package zenletra;

import android.os.Handler;
import android.os.Looper;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;
import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.util.regex.Pattern;

public class TrashCategoryPresenter implements ScanTask.Listener {

    private final TrashDataListener listener;
    private final ScanTask categoryManager;
    /**
     * Null when ScanTask has no category for the source type; every callback then drops its events
     * and loadCategory does nothing.
     */
    private final CategoryInfo category;
    private final Handler mainHandler;
    private final String tag;
    private final int categoryId;
    private final int sourceType;
    private final int flags;

    private final Pattern mp4Pattern;

    public TrashCategoryPresenter(TrashDataListener dataListener, int categoryType, int sourceType, int flags) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.tag = TrashCategoryPresenter.class.getSimpleName();
        this.mp4Pattern = Pattern.compile("(?i)\\.mp4$", 0);

        this.listener = dataListener;
        this.categoryId = categoryType;
        this.categoryManager = ScanTask.getInstance(categoryType);
        // Registers before the category lookup, so the presenter receives events from construction
        // on.
        this.categoryManager.addListener(this);
        this.category = categoryManager.getCategory(sourceType);
        this.sourceType = sourceType;
        this.flags = flags;
    }

    @Override
    public final void onCategoryStart(CategoryInfo category) {
    }

    @Override
    public final void onGroupFound(CategoryInfo category, GroupInfo group) {
        // Events from other categories on the shared ScanTask are told apart by id, not by object
        // identity.
        if (category == null || this.category == null || category.id != this.category.id) {
            return;
        }
        listener.addGroup(group);
    }

    @Override
    public final void onTrashFound(CategoryInfo category, TrashInfo trash) {
        if (category == null || this.category == null || category.id != this.category.id) {
            return;
        }
        listener.addTrash(trash);
    }

    @Override
    public final void onCategoryEnd(CategoryInfo categoryInfo) {
    }

    public final void loadCategory() {
        if (this.category != null) {
            this.categoryManager.queryCategory(this.category, new QueryCallback() {
            });
        }
    }
}
