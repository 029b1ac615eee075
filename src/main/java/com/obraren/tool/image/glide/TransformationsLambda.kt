/*
 * Supplies a fresh, empty mutable list of TransformationUtils each time the singleton is invoked,
 * so callers can add to it without affecting other calls.
 */
package com.obraren.tool.image.glide

import android.os.Build
import com.obraren.tool.image.transformation.TransformationUtils

/**
 * Package-level constant, also read by GlideCacheConfig and ImageGlideModule.
 */
const val CACHE_SIZE = 67108864L

internal object TransformationsLambda : () -> List<TransformationUtils> {

    override fun invoke(): MutableList<TransformationUtils> {
        val transformations = mutableListOf<TransformationUtils>()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        if (CACHE_SIZE > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return transformations
    }
}
