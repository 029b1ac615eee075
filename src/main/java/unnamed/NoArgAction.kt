package unnamed

/** A function without arguments: kotlin Function0 under this name, so lambdas, Java classes and `() -> R` parameters all take it. */
fun interface NoArgAction<R> : () -> R
