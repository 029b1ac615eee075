/*
 * Extends SuppressingExceptionHandler so platform randomness comes from PlatformRandom.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.random.Random

public open class DefaultRandomHandler : SuppressingExceptionHandler() {
    override fun defaultPlatformRandom(): Random = PlatformRandom()
}
