package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.quavafen.stepaward.R;

/** A tip with an icon laid over the page in front (the ad being played) until it is dismissed. */
public final class VideoTipManager {

    private static final VideoTipManager INSTANCE = new VideoTipManager();

    private View tipView;

    private VideoTipManager() {
    }

    public static VideoTipManager getInstance() {
        return INSTANCE;
    }

    public void show(String text, int iconRes) {
        dismiss();
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) top.getWindow().getDecorView();
        View view = LayoutInflater.from(top).inflate(R.layout.huyi_window_video_tip, decor, false);
        ((TextView) view.findViewById(R.id.tv_video_tip)).setText(text);
        ((ImageView) view.findViewById(R.id.iv_video_tip)).setImageResource(iconRes);
        decor.addView(view);
        tipView = view;
    }

    public void dismiss() {
        if (tipView != null && tipView.getParent() instanceof ViewGroup) {
            ((ViewGroup) tipView.getParent()).removeView(tipView);
        }
        tipView = null;
    }
}
