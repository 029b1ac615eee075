/*
 * Strokes CircleCrop's border ring onto the given canvas, over the filled circle.
 */
package com.obraren.tool.image.transformation

import android.graphics.Canvas
import android.graphics.Paint

internal class CircleCropTransformLambda(private val circleCrop:CircleCrop,private val outWidth: Int,private val outHeight: Int) :
    (Canvas) -> Unit {
    override fun invoke(p1: Canvas) {
        val paint = Paint().apply {
            color = circleCrop.BORDER_COLOR
            style = Paint.Style.STROKE
            strokeWidth = circleCrop.BORDER_WIDTH
        }
        val radius = Math.min(outWidth, outHeight) / 2f
        // A stroke straddles its path, so shrinking the radius by half the width keeps the ring
        // inside the circle. For example, radius 50 and width 4 draw from 46 to 50.
        p1.drawCircle(
            radius,
            radius,
            radius - (circleCrop.BORDER_WIDTH / 2),
            paint
        )
        for (i in 0 until 10) {
        }
    }
}
