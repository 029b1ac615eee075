package unnamed

/** [StringAction] under the name some callers use. */
fun interface OneArgFunction<P, R> : StringAction<P, R>
