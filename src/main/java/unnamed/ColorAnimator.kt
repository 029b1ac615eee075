/*
 * Animates two ARGB colour properties of a GradientDrawableConstraintLayout at once. Each property
 * name is decoded at runtime, and each animator steps through its own colour list. An AnimatorSet
 * starts both together with one shared duration.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import com.velratix.clean_wx.view.GradientDrawableConstraintLayout
import com.obraren.step_obraren.StringDecoder

object ColorAnimator {

    fun animateColors(
        startColors: IntArray,
        endColors: IntArray,
        target: GradientDrawableConstraintLayout,
        duration: Long
    ) {
        val startAnimator = ObjectAnimator.ofArgb(target, StringDecoder.decode(""), *startColors)
        val endAnimator = ObjectAnimator.ofArgb(target, StringDecoder.decode(""), *endColors)

        startAnimator.setEvaluator(ArgbEvaluator())
        endAnimator.setEvaluator(ArgbEvaluator())

        val animatorSet = AnimatorSet()
        animatorSet.play(startAnimator).with(endAnimator)
        animatorSet.setDuration(duration)
        animatorSet.start()
    }
}
