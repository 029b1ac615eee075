package unnamed

/**
 * Returns the greater of two values.
 */
@SinceKotlin("1.1")
fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    return if (a >= b) a else b
}
