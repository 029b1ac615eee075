/*
 * Serializable holder of one public string field, with no methods.
 */
package com.quavafen.stepaward.module.notify;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RemainBean implements Serializable {
    public String remain;
}
