package com.xm.ark.support.functions.jindou_pendant.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.common.CustomDialog;
import com.xm.ark.support.functions.video_ad_transition.data.VideoAdTransitionBean;

/**
 * The page shown while the video ad loads, with its tip.
 */
public class WatchAdDelegateDialog extends CustomDialog {
    private VideoAdTransitionBean bean;

    public WatchAdDelegateDialog(Context context) {
        super(context);
        setCancelable(false);
    }

    public void show(VideoAdTransitionBean bean) {
        this.bean = bean;
        super.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sceneadsdk_watch_ad_delegate_dialog);
        TextView tips = findViewById(R.id.tv_tips);
        tips.setText(bean == null ? null : bean.getTips());
    }
}
