package unnamed;

import android.content.Context;

/** The presenter of a "mine" page that keeps no state of its own: the page's defaults. */
public class DefaultFragmentConfig extends BasePresenter<Object> {

    public DefaultFragmentConfig(Context context, Object view) {
        super(context, view);
    }
}
