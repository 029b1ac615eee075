/*
 * A notice dialog that shows a horizontal loading bar under the first child of the base root
 * column; the bar is shown only while the window has focus, and its animation is cleared on
 * detach.
 */
package zenletra;

import com.quavafen.stepaward.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.qihoo360.mobilesafe.common.ui.loading.CommonHorizonLoading;

public final class LoadingDialog extends NoticeDialog {
    private CommonHorizonLoading loadingBar;
    private TextView centerText;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * This runs from the NoticeDialog constructor, before this class's constructor body, so both
     * fields must stay without initializers or those initializers would reset them afterwards.
     */
    @Override
    public final void initViews() {
        super.initViews();
        addLayout(R.layout.inner_common_dialog_loading_b1);
        this.centerText = (TextView) findViewById(R.id.common_dialog_center_text);
        this.loadingBar = (CommonHorizonLoading) findViewById(R.id.common_dialog_b1_loading_bar);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (this.loadingBar != null) {
            this.loadingBar.clearAnimation();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        this.loadingBar.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
