package com.velratix.clean_wx.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** A ConstraintLayout whose background is a top-to-bottom gradient from startColor to endColor. */
class GradientDrawableConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private val gradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, intArrayOf(0, 0))

    var startColor: Int = 0
        set(value) {
            field = value
            gradient.colors = intArrayOf(startColor, endColor)
        }

    var endColor: Int = 0
        set(value) {
            field = value
            gradient.colors = intArrayOf(startColor, endColor)
        }

    init {
        background = gradient
    }
}
