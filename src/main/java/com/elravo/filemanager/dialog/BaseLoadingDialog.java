/*
 * Shows a non-cancelable loading dialog in which one view plays an animation loaded from
 * resources. onCreate inflates the layout, starts the animation and sizes the window to the full
 * screen width and the screen height minus 70 dp, shifted down by the same 70 dp. show reloads and
 * restarts the animation on every call, while onStart and onStop switch that view between visible
 * and invisible.
 */
package com.elravo.filemanager.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elravo.filemanager.R;
import com.quavafen.stepaward.base.utils.DensityUtils;

public class BaseLoadingDialog extends AlertDialog{

    /**
     * Null until onCreate runs init, which is why onStart, onStop and show check it before use.
     */
    private View progressView;

    public BaseLoadingDialog(Context context) {
        super(context, R.style.business_loading_dialog);
    }

    private void init() {
        setContentView(R.layout.business_loading_dialog_layout);

        progressView = findViewById(R.id.animationView);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim);
        progressView.setAnimation(anim);
        progressView.getAnimation().start();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();

        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        lp.width = dm.widthPixels;
        // Height and y offset use the same dpToPx(70) value; on a 2340 px tall screen where that
        // value is 210 px, the window becomes 2130 px tall.
        lp.height = dm.heightPixels - DensityUtils.dpToPx(70.0F);
        lp.y = DensityUtils.dpToPx(70.0F);
        window.setAttributes(lp);

        // With cancelable off, the back key and outside touches do not close the dialog; only an
        // explicit dismiss does.
        setCancelable(false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        if (progressView != null){
            progressView.setVisibility(View.VISIBLE);
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (progressView != null){
            progressView.setVisibility(View.INVISIBLE);
        }
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
        // On the first show, super.show has already run onCreate, so the animation started in init
        // is replaced at once; on later shows this restarts the animation after onStop hid the
        // view.
        if (progressView != null){
            progressView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.business_loading_dialog_anim));
            progressView.getAnimation().start();
        }
    }
}
