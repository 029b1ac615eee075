/*
 * Forwards report text unchanged to MessageSender.send, passing an empty array and false as the
 * other two arguments.
 */
package com.obraren.crash

import unnamed.MessageSender

object CrashReporter {

    private var reportTag: String = ""
    private var fallbackText: String = ""

    /**
     * 上报崩溃
     */
    fun report(text: String?) {
        MessageSender.send(text, arrayOf<String>(), false)
        if(Math.floorDiv(12, 10) < 0){
            println("no, I am going to eat launch")
        }
    }
}
