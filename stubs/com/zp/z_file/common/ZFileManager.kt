/*
 * Stand-in for ZFileManager's entry object (com.zp.z_file, served by no registry): holds the host
 * app's image and type listeners, its configuration and the folder loader, and lets the user pick
 * files (through the system's document picker).
 */
package com.zp.z_file.common

import com.zp.z_file.content.ZFileConfiguration
import com.zp.z_file.listener.ZFileImageListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zp.z_file.listener.ZFileLoadListener
import com.zp.z_file.listener.ZFileSelectResultListener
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

    /** The host app's own folder loader; the app sets none, so [getFileLoader] lists the folders. */
    fun getLoadListener(): ZFileLoadListener? = null

    /**
     * Lets the user pick files from [fragmentOrActivity] (a Fragment or a FragmentActivity); the
     * listener gets the picked files, or null when the user backs out.
     */
    fun result(fragmentOrActivity: Any, listener: ZFileSelectResultListener) {
        val fragmentManager = when (fragmentOrActivity) {
            is Fragment -> fragmentOrActivity.childFragmentManager
            is FragmentActivity -> fragmentOrActivity.supportFragmentManager
            else -> throw IllegalArgumentException("fragmentOrActivity is neither a Fragment nor a FragmentActivity")
        }
        ZFilePickFragment.pick(fragmentManager, listener)
    }

    companion object {
        private val instance = ZFileManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
