package com.elravo.filemanager.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.zp.z_file.listener.ZFileImageListener
import java.io.File

/** How the file manager's lists load a file's thumbnail: with Glide. */
class FileScanCallback : ZFileImageListener() {
    override fun loadImage(imageView: ImageView, file: File) {
        Glide.with(imageView).load(file).into(imageView)
    }
}
