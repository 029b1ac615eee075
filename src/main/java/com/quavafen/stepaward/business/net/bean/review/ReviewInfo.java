/*
 * Holds one package-private int code with no accessors or behavior.
 */
package com.quavafen.stepaward.business.net.bean.review;

public class ReviewInfo {
    int code;

}
