/*
 * Invoked with p1 and p2, calls override(p1, p2) on the wrapped request and returns its result,
 * which may be null.
 */
package com.obraren.tool.image.glide

internal class AdaptSizeLambda(private val thisAdaptSize: ImageRequest<*>) :
    (Int, Int) -> ImageRequest<*>? {
    override fun invoke(p1: Int, p2: Int): ImageRequest<*>? {
        val request = thisAdaptSize.override(p1, p2)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return request
    }
}
