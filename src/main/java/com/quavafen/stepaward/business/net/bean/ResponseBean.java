/*
 * Generic reply wrapper: an integer code, a typed payload, and a message.
 */
package com.quavafen.stepaward.business.net.bean;

public class ResponseBean<T> {
    public int code;
    public T data;
    public String msg;
}
