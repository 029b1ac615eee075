/*
 * Moves a LoadingGradientDrawable's band on each animator frame by copying the animated value into
 * offsetX and requesting a redraw.
 */
package zenletra;

import android.animation.ValueAnimator;

public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingGradientDrawable drawable;

    public OffsetUpdateListener(LoadingGradientDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; any other value
        // type fails this cast.
        this.drawable.offsetX = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.drawable.invalidateSelf();
    }
}
