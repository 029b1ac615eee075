package unnamed

/** [NoArgAction] under the name some callers use. */
fun interface NoArgFunction<R> : NoArgAction<R>
