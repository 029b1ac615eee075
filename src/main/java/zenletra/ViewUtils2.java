/*
 * Null-tolerant helpers for activities and dialogs: setting content views, checking finishing
 * state, typed view lookup and dismissing dialogs.
 */
package zenletra;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class ViewUtils2 {

    public static void setContentView(Activity activity, int layoutResId) {
        if (null != activity) {
            activity.setContentView(layoutResId);
        }
    }

    public static boolean isActivityFinishing(Activity activity) {
        return null != activity && activity.isFinishing();
    }

    /**
     * The generic return type lets callers assign without a cast; activity must be non-null here.
     */
    public static <T extends View> T findView(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * Dismisses only a showing dialog, and swallows any Throwable, such as one raised when the
     * window is no longer attached.
     */
    public static void dismissSafely(Dialog dialog) {
        if (null != dialog) {
            try {
                final Context context = dialog.getContext();
                if (null != context && context instanceof Activity
                        && ((Activity) context).isFinishing()) {
                    //无需操作，反正activity都finishing了
                } else {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
    }
}
