/*
 * Stand-in for ZFileManager's entry object (com.zp.z_file, served by no registry): holds the host
 * app's image and type listeners, its configuration and the folder loader.
 */
package com.zp.z_file.common

import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.listener.ZFileImageListener
import com.zp.z_file.listener.ZFileLoadListener
import com.zp.z_file.listener.ZFileTypeListener

class ZFileManager private constructor() {
    private var imageLoadListener: ZFileImageListener? = null
    private var typeListener = ZFileTypeListener()
    private var configuration = ZFileConfiguration.builder().build()
    private val fileLoader = ZFileLoadListener()

    fun setImageLoadListener(listener: ZFileImageListener): ZFileManager = apply { imageLoadListener = listener }

    fun getImageLoadListener() = imageLoadListener

    fun setConfiguration(config: ZFileConfiguration): ZFileManager = apply { configuration = config }

    fun getConfiguration() = configuration

    fun setTypeListener(listener: ZFileTypeListener): ZFileManager = apply { typeListener = listener }

    fun getTypeListener() = typeListener

    fun getFileLoader() = fileLoader

    companion object {
        private val instance = ZFileManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
