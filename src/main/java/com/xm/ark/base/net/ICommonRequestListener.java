package com.xm.ark.base.net;

/**
 * The answer of a server request: its data, or the error message.
 */
public interface ICommonRequestListener<T> {
    void onSuccess(T data);

    void onFail(String errorMessage);
}
