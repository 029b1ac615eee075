/*
 * Stand-in for ZFileManager's image loader (com.zp.z_file, served by no registry): hands a path and
 * a view to the image listener that the host app set on ZFileManager.
 */
package com.zp.z_file.common

import android.widget.ImageView
import java.io.File

class ImageLoader private constructor() {

    fun load(path: String?, imageView: ImageView) {
        path ?: return
        ZFileManager.getInstance().getImageLoadListener()?.loadImage(imageView, File(path))
    }

    companion object {
        private val instance = ImageLoader()

        @JvmStatic
        fun get() = instance

        @JvmStatic
        fun getInstance() = instance
    }
}
