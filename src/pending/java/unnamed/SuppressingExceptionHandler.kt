/*
 * Subclasses Kotlin's internal PlatformImplementations, which the file-level suppression permits,
 * and records suppressed exceptions via Throwable.addSuppressed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.internal.PlatformImplementations

public open class SuppressingExceptionHandler : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
