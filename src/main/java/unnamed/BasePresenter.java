package unnamed;

import android.content.Context;

/**
 * Presenter bound to a context and a view. Once {@link #onDestory()} has run, {@link #isDestory}
 * is set and the view is dropped, so late network answers find no view to update.
 */
public abstract class BasePresenter<V> implements Presenter {

    protected Context mContext;
    protected V mView;
    protected boolean isDestory;

    public BasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
    }

    /** Called by the page when it is destroyed: marks the presenter, runs {@link #destroy()}, then drops the view. */
    public void onDestory() {
        isDestory = true;
        destroy();
        mView = null;
    }
}
