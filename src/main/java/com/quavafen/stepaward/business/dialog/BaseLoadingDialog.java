/*
 * Shows a non-cancelable loading dialog with a looping animation, sized to the full screen width
 * and to the screen height less 70dp, and offset 70dp on the y axis. onCreate builds the layout
 * and window through init; show restarts the animation on every display, and onStart and onStop
 * toggle the animated view's visibility.
 */
package com.quavafen.stepaward.business.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.quavafen.stepaward.base.utils.DensityUtils;
import com.obraren.stepaward.business.R;

public class BaseLoadingDialog extends AlertDialog {

    /**
     * Null until the first show triggers onCreate, hence the null checks in show, onStart and
     * onStop.
     */
    private View progressView;

    public BaseLoadingDialog(Context context) {
        super(context, R.style.business_loading_dialog);
    }

    private void init(){
        setContentView(R.layout.business_loading_dialog_layout);
        progressView = findViewById(R.id.animationView);
        progressView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
        progressView.getAnimation().start();

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        params.width = metrics.widthPixels;
        // For example, if 70dp converts to 210px on a 1920px-tall screen, the window is 1710px
        // tall.
        params.height = metrics.heightPixels - DensityUtils.dpToPx(70);
        params.y = DensityUtils.dpToPx(70);
        window.setAttributes(params);
        // Back presses and outside touches do not close it, so the caller must call dismiss.
        setCancelable(false);
    }

    @Override
    public void show() {
        // On the first show, onCreate runs inside super.show, so progressView is already bound
        // here and the animation is started again from its beginning.
        super.show();
        if(progressView != null){
            progressView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
            progressView.getAnimation().start();
        }

        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    protected void onStart() {
        // Made visible before super.onStart so the animation is showing when the window appears.
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
        super.onStart();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    protected void onStop() {
        if (progressView != null) {
            progressView.setVisibility(View.INVISIBLE);
        }
        super.onStop();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
