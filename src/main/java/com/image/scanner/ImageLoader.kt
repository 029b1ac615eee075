/*
 * Loads images with Glide into an ImageView. displayRounded builds request options with a grey
 * placeholder and error color plus a rounded-corner transformation, then passes them to loadImage,
 * which adds a cross-fade transition and starts the request. buildOptions fixes ARGB_8888 decoding
 * and normal priority, and by default caches all data on disk. Loading is skipped when the context
 * is an Activity that is already destroyed, because Glide.with refuses such an activity.
 */
package com.image.scanner

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import cn.obraren.company.base.R
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory as LoadConfig

object ImageLoader {
    private fun buildOptions(
        @DrawableRes placeholderRes: Int, @DrawableRes errorRes: Int, centerCrop: Boolean,
        transformation: Transformation<Bitmap>?,
        strategy: DiskCacheStrategy = DiskCacheStrategy.ALL
    ): RequestOptions {
        val options = RequestOptions()
            .dontAnimate()
            .placeholder(placeholderRes)
            .error(errorRes)
            .format(DecodeFormat.PREFER_ARGB_8888)
            .priority(Priority.NORMAL)
            .diskCacheStrategy(strategy)
        if (centerCrop)
            options.centerCrop()
        // When a transformation is given, CenterCrop runs first, so the corners are rounded on the
        // already cropped bitmap rather than on the raw image.
        if (transformation != null)
            options.transform(CenterCrop(), transformation)
        return options
    }

    private fun loadImage(
        context: Context, url: String?, options: RequestOptions,
        imageView: ImageView
    ) {
        // Skip loading into a destroyed activity
        if (context is Activity && context.isDestroyed) {
            return
        }
        // With cross-fade enabled, the placeholder fades out while the image fades in, so a
        // transparent image does not show the grey placeholder behind it.
        val config = LoadConfig.Builder()
            .setCrossFadeEnabled(true)
            .build()
        Glide.with(context)
            .load(url)
            .transition(DrawableTransitionOptions().crossFade())
            .transition(DrawableTransitionOptions.withCrossFade(config))
            .apply(options)
            .into(imageView)
    }

    fun displayRounded(
        context: Context, url: String?,
        imageView: ImageView,
        radius: Int, margin: Int
    ) {
        // radius and margin go straight to RoundedCornersTransformation, and CornerType.ALL rounds
        // all four corners; centerCrop stays false because the transformation branch in
        // buildOptions already adds CenterCrop.
        loadImage(
        context, url, buildOptions(
            R.color.color_9e9e9e, R.color.color_9e9e9e, false,
            RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL)
        ), imageView
        )
    }

}
