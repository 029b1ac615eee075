/*
 * Composite control bar that shows favorite, download and set-wallpaper buttons plus one action
 * button. Each tap goes to a static ControlStateRecorder hook and is then reported to
 * SensorsDataAutoTrackHelper. Every constructor runs initView, which inflates the bar, swaps the
 * default buttons for a separately inflated settings-button layout, and caches that layout's icons
 * and labels in fields. Callers then drive the display through setFavorite, setFavoriteView and
 * hideActions, and both favorite setters hand their view work to ThreadUtils.runInUIThread.
 * Download first checks a runtime permission with PermissionX and starts the download only once it
 * is held.
 */
package com.quavafen.wallpaper.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.permissionx.guolindev.PermissionX;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.databinding.WidgetControlViewBinding;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.obraren.step_obraren.StringDecoder;

import unnamed.ControlStateRecorder;

public class ControlView extends ConstraintLayout {

    /**
     * These six views are looked up in the settings-button layout, not through the binding, so
     * they are only set once initView has run.
     */
    private ImageView favoriteIcon;
    private ImageView downloadIcon;
    private ImageView setWallpaperIcon;

    private TextView favoriteText;
    private TextView downloadText;
    private TextView setWallpaperText;

    private WidgetControlViewBinding binding;

    public ControlView(@NonNull Context context) {
        super(context);

        initView();
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        // Inflating with this as the parent attaches widget_control_view to this view and returns
        // the root that the binding is then bound to.
        View root = ViewGroup.inflate(getContext(), R.layout.widget_control_view, this);
        // A null parent leaves the settings buttons detached until they are added to
        // buttonContainer below.
        View settingButtons = ViewGroup.inflate(getContext(), R.layout.layout_setting_buttons, null);

        binding = WidgetControlViewBinding.bind(root);
        binding.buttonContainer.addView(settingButtons);
        // The settings buttons take the place of the layout's default buttons, so those are hidden
        // rather than shown alongside them.
        binding.defaultButtons.setVisibility(GONE);

        favoriteIcon = settingButtons.findViewById(R.id.iv_favorite);
        downloadIcon = settingButtons.findViewById(R.id.iv_download);
        setWallpaperIcon = settingButtons.findViewById(R.id.iv_set_wallpaper);

        favoriteText = settingButtons.findViewById(R.id.tv_favorite);
        downloadText = settingButtons.findViewById(R.id.tv_download);
        setWallpaperText = settingButtons.findViewById(R.id.tv_set_wallpaper);

        binding.actionButton.setOnClickListener(v -> {
            ControlStateRecorder.onActionClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        favoriteIcon.setOnClickListener(v -> {
            ControlStateRecorder.onFavoriteClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        downloadIcon.setOnClickListener(v -> {
            // With no context there is no permission to check, so only the click is tracked.
            if (getContext() == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // When the permission is missing the request goes through PermissionX, which is given
            // the context cast to FragmentActivity; any other kind of context makes this cast
            // throw ClassCastException.
            if (!PermissionX.isGranted(getContext(), StringDecoder.decode(""))) {
                PermissionX.init((FragmentActivity) getContext())
                        .permissions(StringDecoder.decode(""))
                        .request((allGranted, grantedList, deniedList) -> {
                            // The download starts only if every requested permission was granted;
                            // otherwise a single toast is shown and nothing else happens.
                            if (allGranted) {
                                ControlStateRecorder.startDownload();
                            } else {
                                ToastUtils.showSingleToast(getContext(), StringDecoder.decode(""));
                            }
                            for (int i = 0; i < 10; i++) {}
                        });
            } else {
                ControlStateRecorder.startDownload();
            }
            // Tracking runs on every path except the early return above, after the permission
            // request has been made or the download started.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        setWallpaperIcon.setOnClickListener(v -> {
            ControlStateRecorder.onSetWallpaperClick(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Only the favorite and download buttons and their labels are hidden; the set-wallpaper button
     * and the action button keep their visibility.
     */
    public void hideActions() {
        favoriteIcon.setVisibility(GONE);
        favoriteText.setVisibility(GONE);
        downloadIcon.setVisibility(GONE);
        downloadText.setVisibility(GONE);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    public void onResume() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Marks the favorite icon selected or not; on true it also plays the Lottie view found in
     * buttonContainer, showing it for the run and hiding it again when the animation ends. If no
     * view with that id exists, the animation is skipped and only the icon state changes.
     */
    public void setFavorite(boolean isFavorite) {
        ThreadUtils.runInUIThread(() -> {
            if (isFavorite) {

                LottieAnimationView lottieView = (LottieAnimationView) binding.buttonContainer.findViewById(R.id.lottie_view);
                if (lottieView != null) {
                    lottieView.setVisibility(VISIBLE);
                    lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            lottieView.setVisibility(android.view.View.GONE);
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                        }
                    });
                    lottieView.playAnimation();
                }
            }
            // Selection is set in both cases, so passing false clears the icon without any
            // animation.
            favoriteIcon.setSelected(isFavorite);
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
    /**
     * Sets only the icon's selected state, with no animation for either value.
     */
    public void setFavoriteView(boolean isFavorite) {
        ThreadUtils.runInUIThread(() -> {
            favoriteIcon.setSelected(isFavorite);
            for (int i = 0; i < 10; i++) {}
        });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }


    public void setUserGuide(boolean showUserGuide) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
