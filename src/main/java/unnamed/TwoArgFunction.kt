/*
 * Declares a two-argument function type that lambdas can implement directly.
 */
package unnamed

public fun interface TwoArgFunction<P1, P2, R> : Function<R> {
    public operator fun invoke(p1: P1, p2: P2): R
}
