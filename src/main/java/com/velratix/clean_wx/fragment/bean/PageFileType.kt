/*
 * Holds string keys for kinds of files, each built by StringDecoder.decode when the companion
 * first loads. SOURCE retention means the annotation itself is dropped from compiled code.
 */
package com.velratix.clean_wx.fragment.bean

import com.obraren.step_obraren.StringDecoder

@Retention(AnnotationRetention.SOURCE)
annotation class PageFileType {
    companion object {
        val NETWORK_CACHE = StringDecoder.decode("")
        val IMAGES = StringDecoder.decode("")
        val VIDEOS = StringDecoder.decode("")
        val FILES = StringDecoder.decode("")
        val OTHER_DATA = StringDecoder.decode("")
        val APPLICATION_DETAILS = StringDecoder.decode("")
        val ALL_DOCUMENTS = StringDecoder.decode("")
        val ARCHIVES = StringDecoder.decode("")
        val OTHERS = StringDecoder.decode("")
        val TXT = StringDecoder.decode("")
        val INSTALL_APK = StringDecoder.decode("")
    }
}
