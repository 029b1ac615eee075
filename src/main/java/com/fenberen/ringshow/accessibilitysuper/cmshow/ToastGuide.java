/*
 * Toast-based GuideDisplay. attach builds a long toast once from permission_toast_layout. show
 * moves the toast vertically so its centre sits at the target rectangle's bottom, then sets the
 * tip for the guide type. release cancels and drops the toast, so a later attach can rebuild it,
 * and show does nothing until attach has succeeded.
 */
package com.fenberen.ringshow.accessibilitysuper.cmshow;

import android.content.Context;
import android.graphics.Rect;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.test.rommatch.R;
import com.test.rommatch.util.DensityUtil;

class ToastGuide implements GuideDisplay{
    private Toast toast;
    private View contentView;
    private TextView tipsView;

    /**
     * Maps a guide type to its tip string; any other type gives -1.
     */
    private static int getTipRes(int guideType) {
        switch (guideType) {
            case 1:
                return R.string.float_window_desc;
            case 32:
                return R.string.lock_screen_display;
            case 3:
                return R.string.auto_start;
            case 31:
                return R.string.write_settings;
            case 2:
                return R.string.notification;
            case 10:
                return R.string.allow_notification;
            case 100:
                return R.string.bg_start_activity;
            default:
                return -1;
        }
    }

    @Override
    public void show(Rect rect, int guideType) {
        if (rect == null) {
            return;
        }

        if (toast == null) {
            return;
        }

        int screenHeight = DensityUtil.getScreenHeight();
        // The toast is centred vertically, then shifted by rect.bottom - screenHeight / 2. For
        // example, with a height of 2000 and a bottom of 1400, the offset is -600, the toast moves
        // down 600 from 1000 and its centre lands at 1400.
        int yOffset = screenHeight / 2 - rect.bottom;
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, -yOffset);
        toast.show();

        // The text is set after show on the same toast view; an unmapped type keeps the tip from
        // the previous call.
        if (tipsView != null) {
            int tipRes = getTipRes(guideType);
            if (tipRes == -1) {
                return;
            }

            // fromHtml renders markup held in the string resource.
            tipsView.setText(Html.fromHtml(contentView.getContext().getString(tipRes)));
        }
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void attach(Context context) {
        // An already attached guide keeps its first context; a null context leaves the guide
        // unattached, so show does nothing.
        if (toast != null) {
            return;
        }

        if (context == null) {
            return ;
        }

        toast = new Toast(context);
        contentView = LayoutInflater.from(context).inflate(R.layout.permission_toast_layout, null);
        toast.setView(contentView);
        tipsView = (TextView) contentView.findViewById(R.id.tips_textview);
        // LENGTH_LONG keeps each guide on screen for the long system toast duration.
        toast.setDuration(Toast.LENGTH_LONG);
    }

    @Override
    public void release() {
        if (toast != null) {
            toast.cancel();
            // tipsView is kept, but show returns early on a null toast, and attach replaces it
            // when it rebuilds.
            toast = null;
            contentView = null;
        }
    }
}
