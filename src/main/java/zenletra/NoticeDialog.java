/*
 * Builds a dialog from a base layout with a title bar, a root column for added content and a row
 * of three text buttons, and restyles these parts through two numbered modes. The constructor
 * inflates and binds the views through the overridable initViews, then applies text mode 3 and
 * title mode 1. Subclasses extend initViews and insert their content with addLayout or addToRoot.
 * The close button and the three row buttons share one listener that dismisses the dialog through
 * ViewUtils2.
 */
package zenletra;

import com.quavafen.stepaward.R;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoticeDialog extends BaseDialog {
    protected TextView activeButton;
    protected View topDivider;
    protected TextView leftButton;
    protected View leftDivider;
    protected TextView rightButton;
    protected TextView centerButton;
    protected View centerDivider2;
    protected TextView remindText;
    protected TextView titleText;
    protected View closeButton;
    protected int smallGap;
    protected int topGap;
    protected int sideMargin;
    protected int mediumGap;
    private LinearLayout buttonLayout;
    private LinearLayout rootLayout;
    private RelativeLayout titleBar;
    /**
     * One shared instance for the close, left, center and right buttons, so each of them dismisses
     * the dialog; a caller that wants other behavior must set a new listener after initViews has
     * run.
     */
    private final View.OnClickListener clickListener = new DismissClick(this);

    public static final class TitleMode {
        public static final int MODE_FIRST = 1;
        public static final int MODE_SECOND = 2;
        public static final int MODE_THIRD = 3;
        public static final int MODE_FOURTH = 4;
        public static final int MODE_FIFTH = 5;
        /**
         * Holds 1 to 5 in order, so ModeMaps maps every in-range mode to the case with the same
         * number.
         */
        private static final int[] modes = new int[]{1, 2, 3, 4, 5};

        public static int[] getModes() {
            // Returns a copy, so callers cannot change the table that ModeMaps reads.
            return modes.clone();
        }

        protected TitleMode() {
        }
    }

    public static final class TextColorMode {
        public static final int MODE_FIRST = 1;
        public static final int MODE_SECOND = 2;
        public static final int MODE_THIRD = 3;
        public static final int MODE_FOURTH = 4;
        public static final int MODE_FIFTH = 5;
        private static final int[] modes = new int[]{1, 2, 3, 4, 5};

        public static int[] getModes() {
            return modes.clone();
        }

        protected TextColorMode() {
        }
    }

    public NoticeDialog(Context context) {
        super(context, R.style.ZenletraDialog);
        setCanceledOnTouchOutside(true);
        // initViews is overridable and runs before any subclass constructor body, so a subclass
        // override sees its own fields still unset; the two mode calls must come after it because
        // they use the views it binds.
        initViews();
        // Text mode 3 shows the close button and colors the title; title mode 1 colors all three
        // row buttons.
        setTextColorMode(3);
        setTitleColorMode(1);
    }

    protected void initViews() {
        setContentView(R.layout.inner_common_dialog_notice_base);
        this.rootLayout = (LinearLayout) findViewById(R.id.common_dialog_root);
        this.titleBar = (RelativeLayout) findViewById(R.id.common_dialog_title);
        this.titleText = (TextView) findViewById(R.id.common_dialog_title_text);
        this.closeButton = findViewById(R.id.common_dialog_title_right_top_close);
        this.closeButton.setOnClickListener(this.clickListener);
        this.remindText = (TextView) findViewById(R.id.common_dialog_remind_row);
        this.buttonLayout = (LinearLayout) findViewById(R.id.common_dialog_button);
        this.leftButton = (TextView) findViewById(R.id.common_dialog_button_left);
        this.leftButton.setOnClickListener(this.clickListener);
        this.leftDivider = findViewById(R.id.common_dialog_button_center_divider);
        this.centerButton = (TextView) findViewById(R.id.common_dialog_button_center);
        this.centerButton.setOnClickListener(this.clickListener);
        this.centerDivider2 = findViewById(R.id.common_dialog_button_center_divider2);
        this.topDivider = findViewById(R.id.common_dialog_button_top_divider);
        this.rightButton = (TextView) findViewById(R.id.common_dialog_button_right);
        this.rightButton.setOnClickListener(this.clickListener);
        // Set to the right button here; modes 3 and 4 of setTitleColorMode color whichever view
        // this field holds at call time.
        this.activeButton = this.rightButton;
        this.smallGap = DisplayUtils.dpToPx(getContext(), 13.0f);
        this.topGap = DisplayUtils.dpToPx(getContext(), 16.0f);
        this.mediumGap = DisplayUtils.dpToPx(getContext(), 20.0f);
        this.sideMargin = DisplayUtils.dpToPx(getContext(), 24.0f);
    }

    public final void addLayout(int layoutId) {
        // Inflated without a parent, so the layout root's own layout_ attributes are not applied
        // and addView gives it default LinearLayout params.
        View v = getLayoutInflater().inflate(layoutId, null);
        // Index 1 puts the view directly after the root's first child, so each later call lands
        // above the earlier ones; the root needs at least one child already or addView throws.
        this.rootLayout.addView(v, 1);
    }

    public final void addToRoot(View v) {
        this.rootLayout.addView(v, 1);
    }

    // Styles the bottom button row.
    public final void setTitleColorMode(int colorMode) {
        // The mode indexes the table at colorMode - 1, so mode 4 reads index 3 and runs case 4,
        // while 0 or anything above 5 throws ArrayIndexOutOfBoundsException instead of reaching
        // default. No case restores visibility, so calling mode 3 and then mode 1 leaves the left
        // button and its divider hidden.
        switch (ModeMaps.titleModeMap[colorMode - 1]) {
            case 1:
                this.leftButton.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_2)));
                this.centerButton.setTextColor(getContext().getResources().getColor(R.color.inner_common_dialog_base_button_text_color_gray));
                this.rightButton.setTextColor(getContext().getResources().getColor(R.color.inner_common_dialog_base_title_text_color_blue));
                return;
            case 2:
                this.leftButton.setTextColor(getContext().getResources().getColor(R.color.inner_common_dialog_base_title_text_color_blue));
                this.rightButton.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_2)));
                return;
            case 3:
                this.leftButton.setVisibility(View.GONE);
                this.leftDivider.setVisibility(View.GONE);
                this.activeButton.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_2)));
                return;
            case 4:
                this.leftButton.setVisibility(View.GONE);
                this.leftDivider.setVisibility(View.GONE);
                this.activeButton.setTextColor(getContext().getResources().getColor(R.color.inner_common_dialog_base_title_text_color_blue));
                return;
            case 5:
                // Hides the whole button row and the divider above it.
                this.topDivider.setVisibility(View.GONE);
                this.buttonLayout.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    // Styles the title bar.
    public final void setTextColorMode(int colorMode) {
        // Same lookup as setTitleColorMode, so modes outside 1 to 5 throw. Modes 3 and 4 make the
        // close button visible, but modes 1 and 2 do not hide it, and only mode 5 touches the
        // title bar, which no mode shows again.
        switch (ModeMaps.textColorModeMap[colorMode - 1]) {
            case 1:
                this.titleText.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_1)));
                return;
            case 2:
                this.titleText.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_6)));
                return;
            case 3:
                this.closeButton.setVisibility(View.VISIBLE);
                this.titleText.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_1)));
                return;
            case 4:
                this.closeButton.setVisibility(View.VISIBLE);
                this.titleText.setTextColor(getContext().getResources().getColor(AppUtils.resolveResId(getContext(), R.attr.attr_common_text_color_6)));
                return;
            case 5:
                this.titleBar.setVisibility(View.GONE);
                return;
            default:
                return;
        }
    }

    /**
     * The click handler of a NoticeDialog's close and row buttons: each closes the dialog.
     */
    private static final class DismissClick implements View.OnClickListener {
        private final NoticeDialog dialog;

        DismissClick(NoticeDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            ViewUtils2.dismissSafely(dialog);
        }
    }

    /**
     * The case of each NoticeDialog mode (1 to 5) in its style switches.
     */
    private static final class ModeMaps {
        /**
         * Filled once when the class first loads, from fresh copies of the mode tables.
         */
        static final int[] titleModeMap = NoticeDialog.TitleMode.getModes();
        static final int[] textColorModeMap = NoticeDialog.TextColorMode.getModes();

        private ModeMaps() {
        }
    }
}
