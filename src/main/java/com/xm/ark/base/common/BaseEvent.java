package com.xm.ark.base.common;

/**
 * An event with a code and its data.
 */
public class BaseEvent<T> {
    private final int what;
    private final T data;

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
