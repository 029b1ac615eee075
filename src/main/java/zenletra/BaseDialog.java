package zenletra;

import android.app.Dialog;
import android.content.Context;

/** Base of the clean module's dialogs. */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
