/*
 * Groups file-category string constants under a type annotation. Each constant is computed once by
 * StringDecoder.decrypt when the companion initializes, and @JvmField exposes it to Java as a
 * plain static field.
 */
package com.elravo.filemanager.clean

import com.obraren.step_obraren.StringDecoder
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * With SOURCE retention the annotation is discarded at compile time, so marking a String type with
 * it only informs readers and tools and changes nothing at run time.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class PageFileType {
    companion object {
        @JvmField val APK: String = StringDecoder.decrypt("")
        @JvmField val IMAGES: String = StringDecoder.decrypt("")
        @JvmField val IMAGE_FOLDER: String = StringDecoder.decrypt("")
        @JvmField val VIDEOS: String = StringDecoder.decrypt("")
        @JvmField val AUDIO: String = StringDecoder.decrypt("")
        @JvmField val DOCUMENTS: String = StringDecoder.decrypt("")
        @JvmField val ALL_DOCUMENTS: String = StringDecoder.decrypt("")
        @JvmField val ARCHIVES: String = StringDecoder.decrypt("")
        @JvmField val OTHERS: String = StringDecoder.decrypt("")
        @JvmField val TXT: String = StringDecoder.decrypt("")
        @JvmField val INSTALL_APK: String = StringDecoder.decrypt("")
    }
}
