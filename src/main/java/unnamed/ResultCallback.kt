package unnamed

/** [NoArgAction] under the name some callers use. */
typealias ResultCallback<R> = NoArgAction<R>
