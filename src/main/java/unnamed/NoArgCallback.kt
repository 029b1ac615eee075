package unnamed

/** [NoArgAction] under the name some callers use. */
fun interface NoArgCallback<R> : NoArgAction<R>
