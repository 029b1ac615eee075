/*
 * Renders a bitmap as a bordered circle: transform paints a center-cropped copy as a filled circle
 * on a new canvas, then CircleCropTransformLambda strokes the border over it.
 */
package com.obraren.tool.image.transformation

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.obraren.step_obraren.StringDecoder
import java.security.MessageDigest

class CircleCrop(internal val BORDER_WIDTH: Float, internal val BORDER_COLOR: Int) : BaseTransformation() {
    protected override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Crop to a circle, then draw the border on top
        val result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // The circle fits the shorter side and sits in the top-left square. For example, 200×100
        // gives size 100 and a circle centered at (50, 50).
        val size = Math.min(outWidth, outHeight)
        val radius = size / 2f
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // centerCrop scales the source to size×size. CLAMP only matters outside that area,
            // which the circle never reaches.
            shader = BitmapShader(TransformationUtils.centerCrop(pool, toTransform, size, size), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }
        canvas.drawCircle(radius, radius, radius, paint)
        CircleCropTransformLambda(this, outWidth, outHeight).invoke(canvas)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }

    companion object {
        private val ID = StringDecoder.decode("")
        private val ID_BYTES = ID.toByteArray(Key.CHARSET)
    }
}
