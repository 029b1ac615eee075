/*
 * Paints a solid background and, over it, a gradient band 180dp wide that spans the full height of
 * the bounds and starts at offsetX. OffsetUpdateListener writes offsetX from a ValueAnimator's
 * integer value and calls invalidateSelf, so each animation frame redraws the band at its new
 * position. The gradient, animator and running flag are public fields left to callers; while
 * gradientDrawable is null only the background is painted.
 */
package zenletra;

import com.quavafen.stepaward.R;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class LoadingGradientDrawable extends Drawable {
    public GradientDrawable gradientDrawable;
    public boolean running;
    public final int toColor;
    public final int fromColor;
    /**
     * Package-private so OffsetUpdateListener in the same package can write it; it is the left
     * edge of the band in pixels.
     */
    int offsetX;
    public final int screenWidth;
    public final Context context;
    public ValueAnimator animator;
    private final int backgroundColor;

    public LoadingGradientDrawable(Context context) {
        this.context = context;
        this.backgroundColor = context.getResources().getColor(R.color.inner_common_bg_color_2_a19);
        this.fromColor = ThemeUtils.getAlphaColor(context, 101, context.getResources().getColor(R.color.inner_common_top_view_loading_from_color));
        this.toColor = ThemeUtils.getAlphaColor(context, 102, context.getResources().getColor(R.color.inner_common_top_view_loading_to_color));
        DisplayMetrics localDisplayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(localDisplayMetrics);
        this.screenWidth = localDisplayMetrics.widthPixels;
        this.running = false;
    }

    @Override
    public final void draw(Canvas canvas) {
        int restoreCount = canvas.save();
        canvas.drawColor(this.backgroundColor);
        if (this.gradientDrawable != null) {
            // Example: with offsetX = 100 the band covers x from 100 to 100 plus the pixel width
            // of 180dp, and its height follows the current bounds on every draw.
            this.gradientDrawable.setBounds(this.offsetX, 0, this.offsetX + DisplayUtils.dpToPx(this.context, 180.0f), getBounds().height());
            this.gradientDrawable.draw(canvas);
        }
        canvas.restoreToCount(restoreCount);
    }

    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        // Returns the value of PixelFormat.TRANSLUCENT; setAlpha and setColorFilter above ignore
        // their input.
        return -3;
    }
}
