/*
 * Holds one boolean reward status; @Keep stops code shrinking from renaming or removing the class
 * or its field.
 */
package com.quavafen.stepaward.module.mine.bean;

import androidx.annotation.Keep;

@Keep
public class WidgetRewardStatusBean {
    public boolean rewardStatus;
}
