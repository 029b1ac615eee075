package unnamed

/** A function of one argument: kotlin Function1 under this name, so lambdas, Java classes and `(P) -> R` parameters all take it. */
fun interface StringAction<P, R> : (P) -> R
