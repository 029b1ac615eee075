package com.obraren.tool.image.api

import android.widget.ImageView
import com.obraren.tool.image.glide.ImageRequest

/** Loads into view the image that block describes; the load runs even if block returns early. */
inline fun load(view: ImageView, block: ImageRequest<Any>.() -> Unit) {
    val request = ImageRequest<Any>()
    try {
        request.block()
    } finally {
        request.into(view)
    }
}

@JvmName("loadInto")
inline fun ImageView.load(block: ImageRequest<Any>.() -> Unit) = load(this, block)
