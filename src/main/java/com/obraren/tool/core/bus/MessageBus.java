package com.obraren.tool.core.bus;

/** Notifications on the app's bus, by name: the same channels as EventBus. */
public final class MessageBus {

    private MessageBus() {
    }

    public static void post(String key, Object value) {
        EventBus.post(key, value);
    }
}
