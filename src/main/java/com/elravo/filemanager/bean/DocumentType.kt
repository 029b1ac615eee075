/*
 * Declares a source-only marker annotation for types, with twelve string values produced by
 * StringDecoder.
 */
package com.elravo.filemanager.bean

import com.obraren.step_obraren.StringDecoder
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlin.annotation.AnnotationRetention

/**
 * SOURCE retention drops the annotation at compile time, so nothing can read it at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.TYPE)
annotation class DocumentType {
    /**
     * The values are decoded when the companion object is first loaded, and are then fixed.
     */
    companion object {
        val DOC = StringDecoder.decode("")
        val XLS = StringDecoder.decode("")
        val PPT = StringDecoder.decode("")
        val PDF = StringDecoder.decode("")
        val TXT = StringDecoder.decode("")
        val ZIP = StringDecoder.decode("")

        /**
         * A second set of six values whose names pair with the six above.
         */
        val docType = StringDecoder.decode("")
        val xlsType = StringDecoder.decode("")
        val pptType = StringDecoder.decode("")
        val pdfType = StringDecoder.decode("")
        val txtType = StringDecoder.decode("")
        val zipType = StringDecoder.decode("")
    }
}
