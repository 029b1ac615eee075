/*
 * A notice dialog that adds one summary text view, built in code, to the root column under its
 * first child, using the side margins and gaps that NoticeDialog computes.
 */
package zenletra;

import com.quavafen.stepaward.R;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SummaryDialog extends NoticeDialog {
    private TextView summaryText;

    public SummaryDialog(Context context) {
        super(context);
    }

    @Override
    public final void initViews() {
        super.initViews();
        this.summaryText = new TextView(getContext());
        this.summaryText.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_1)));
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the dimension already read as
        // pixels.
        this.summaryText.setTextSize(0, (float) getContext().getResources().getDimensionPixelSize(R.dimen.inner_common_dialog_base_content_summary_size));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        LinearLayout.LayoutParams summaryTextLP = new LinearLayout.LayoutParams(-1, -2);
        summaryTextLP.leftMargin = this.sideMargin;
        summaryTextLP.rightMargin = this.sideMargin;
        summaryTextLP.topMargin = this.topGap;
        summaryTextLP.bottomMargin = this.smallGap;
        this.summaryText.setLayoutParams(summaryTextLP);
        addToRoot(this.summaryText);
    }
}
