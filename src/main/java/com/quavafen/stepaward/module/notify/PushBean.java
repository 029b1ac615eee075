/*
 * Plain serializable record of public fields with no methods, kept from being stripped or renamed
 * by the Keep annotation.
 */
package com.quavafen.stepaward.module.notify;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class PushBean implements Serializable {
    public long id;
    public String jumpConfig;
    public String startTime;
    public String endTime;
    public String imageUrl;
    public long showInterval;
    public int showTimes;
}
