package com.velratix.clean_wx.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.velratix.clean_wx.R

/**
 * The clean animation: shows the size being cleaned and fades it out, then tells enterCallback.
 * (Its Lottie art is not in the tree; the fading size stands in for it.)
 */
class WxJunkCleanLottieView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface EnterCallback {
        fun onComplete()
    }

    var enterCallback: EnterCallback? = null

    private val sizeView = TextView(context).apply {
        textSize = 40f
        setTextColor(context.resources.getColor(R.color.wx_clean_on_overlay))
    }

    init {
        addView(sizeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun startCleanAnimation(value: String, unit: String) {
        sizeView.text = value + unit
        ObjectAnimator.ofFloat(sizeView, ALPHA, 1f, 0f).apply {
            duration = 1500L
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    enterCallback?.onComplete()
                }
            })
            start()
        }
    }
}
