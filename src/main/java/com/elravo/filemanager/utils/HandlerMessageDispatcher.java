/*
 * Delivers dispatched Messages to Handlers, sending each handler a fresh copy so one source
 * Message can reach several handlers.
 */
package com.elravo.filemanager.utils;

import android.os.Handler;
import android.os.Message;

public class HandlerMessageDispatcher extends WeakListenerDispatcher<Handler, Message> {
    @Override
    protected void deliver(Handler handler, Message message) {
        if (handler == null || message == null)
            return;

        Message msg = new Message();
        msg.copyFrom(message);
        handler.sendMessage(msg);
    }

}
