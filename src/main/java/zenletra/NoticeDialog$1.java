package zenletra;

import android.view.View;

/**
 * The click handler of a NoticeDialog's close and row buttons: each closes the dialog.
 */
final class NoticeDialog$1 implements View.OnClickListener {
    private final NoticeDialog dialog;

    NoticeDialog$1(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ViewUtils2.dismissSafely(dialog);
    }
}
