/*
 * Shows one static wallpaper as a pager item: bindData stores the record and its position and
 * loads the record's source URL into the image view with Glide. The other callbacks reuse the
 * stored record. onItemBound opens a WallpaperSetHelper menu and passes a chosen action of 1, 2 or
 * 3 to WallpaperActionManager.apply. onItemSelected and setMute hand the same record to the action
 * and favorite managers. Call bindData before any of these, because until then data is null.
 */
package com.quavafen.wallpaper.realpage.details.view.real;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.databinding.ViewStaticWallpaperLazyBinding;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.quavafen.wallpaper.utils.FavoriteManager;
import com.quavafen.wallpaper.utils.WallpaperActionManager;
import com.quavafen.wallpaper.utils.WallpaperSetHelper;

import unnamed.ActionCallback;
import unnamed.ActionTarget;

public class LazyStaticWallpaperView extends ConstraintLayout implements WallpaperItemCallback {

    /**
     * Position of the bound item, saved by bindData.
     */
    private int position;
    /**
     * Record saved by bindData and read by every later action, select and favorite call.
     */
    private WallPaperSourceBean.RecordsBean data;
    private ViewStaticWallpaperLazyBinding binding;

    public LazyStaticWallpaperView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LazyStaticWallpaperView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout to this view, and the returned view is what
        // the binding wraps.
        View inflate = inflate(context, R.layout.view_static_wallpaper_lazy, this);
        binding = ViewStaticWallpaperLazyBinding.bind(inflate);
    }

    @Override
    public void bindData(WallPaperSourceBean.RecordsBean item, int position) {
        this.data = item;
        this.position = position;
        // The placeholder and the error image are the same drawable, so a failed load keeps
        // showing the loading background.
        Glide.with(getContext())
                .load(item.getSourceUrl())
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.imageView);
        // The position is passed where setupPlaceholder expects a type, so playback starts only
        // for the item at position 2; position 0 or 5 leaves the inner view idle.
        setupPlaceholder(position);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public WallPaperSourceBean.RecordsBean getData() {
        WallPaperSourceBean.RecordsBean current = data;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return current;
    }

    @Override
    public int getWallpaperType() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        // Fixed type 2, the same value this view passes to WallpaperSetHelper.show.
        return 2;
    }

    @Override
    public void onPageChanged() {
        // Page changes go straight to the inner wallpaperView.
        binding.wallpaperView.onPageChanged();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onItemBound(ActionTarget target, boolean isBound, int position) {
        // Without a context no menu can be shown, so the method returns at once.
        if (getContext() == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }

        // Inside the callback, position means this method's parameter, not the stored field.
        WallpaperSetHelper.show(getContext(), this, 2, position, new ActionCallback() {
            @Override
            public void onAction(int action, boolean isMenu) {
                // Every action is counted, including values other than 1 to 3, which otherwise do
                // nothing.
                CategoryStats.recordClick(action);
                if (action == 1) {
                    // The cast requires this view to sit in an Activity context; any other Context
                    // throws ClassCastException when an action is chosen.
                    WallpaperActionManager.getInstance().apply((Activity) getContext(), data, position, target, isBound, 1);
                } else if (action == 2) {
                    WallpaperActionManager.getInstance().apply((Activity) getContext(), data, position, target, isBound, 2);
                } else if (action == 3) {
                    WallpaperActionManager.getInstance().apply((Activity) getContext(), data, position, target, isBound, 3);
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }
        });
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @Override
    public void onItemSelected(ActionTarget target, boolean isBound) {
        // Selection always uses WallpaperActionManager.DEFAULT_SOURCE as the source.
        WallpaperActionManager.getInstance().select(data, target, isBound, WallpaperActionManager.DEFAULT_SOURCE);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void setMute(boolean checked) {
        // The checked flag sets the record's favorite state, and StaticWallpaperTask, built around
        // this view, receives the callback.
        FavoriteManager.getInstance().setFavorite(data, checked, new StaticWallpaperTask(this));
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Only an argument equal to 2 starts the inner view's playback; any other value leaves it
     * untouched.
     */
    public void setupPlaceholder(int mWallpaperType) {
        if (mWallpaperType == 2) {
            binding.wallpaperView.play();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
