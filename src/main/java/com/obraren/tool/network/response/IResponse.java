package com.obraren.tool.network.response;

/**
 * The answer to one server request: the envelope's data, converted to T, or the failure's code
 * and message.
 */
public interface IResponse<T> {

    void onSuccess(T data);

    void onFailure(String code, String msg);
}
