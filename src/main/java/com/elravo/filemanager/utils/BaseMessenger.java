/*
 * Base class that gives subclasses a HandlerMessageDispatcher, fed either a full Message through
 * dispatchMessage or a bare code through sendWhat; both use the message's what as the dispatch
 * key.
 */
package com.elravo.filemanager.utils;

import android.os.Message;

/**
 * 基消息处理类
 */
public class BaseMessenger {
    protected HandlerMessageDispatcher router;

    public BaseMessenger() {
        router = new HandlerMessageDispatcher();
    }


    public void dispatchMessage(Message msg) {
        if (null != msg && null != router) {
            router.dispatch(msg.what, msg);
        }

    }

    public void sendWhat(int what) {
        if (router != null) {
            Message msg = new Message();
            msg.what = what;
            router.dispatch(what, msg);
        }

    }
}
