package com.quavafen.stepaward.base.utils.ktx

/**
 * A repeating tick run by [StartLoop]: after [initialDelay] ms, [action] runs on the main thread
 * every [interval] ms ([preAction] just before it), [repeatCount] times (0: until the scope ends),
 * then [finishAction]. When [isEnabled], one extra tick runs right after the initial delay.
 */
class TimePulse {
    var initialDelay: Long = 0L
    var interval: Long = 1000L
    var repeatCount: Int = 0
    var isEnabled: Boolean = false
    var preAction: (() -> Unit)? = null
    var action: (() -> Unit)? = null
    var finishAction: (() -> Unit)? = null
    var lastTag: String = ""
}
