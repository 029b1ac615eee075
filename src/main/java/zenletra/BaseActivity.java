package zenletra;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the clean module's screens: BaseActivity2 with no custom view factory.
 */
public abstract class BaseActivity extends BaseActivity2 {
    @Override
    View createCustomView(View parent, String name, Context context, AttributeSet attrs) {
        return null;
    }
}
