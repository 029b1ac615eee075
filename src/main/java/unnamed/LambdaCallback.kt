package unnamed

/** [StringAction] under the name some callers use. */
typealias LambdaCallback<P, R> = StringAction<P, R>
