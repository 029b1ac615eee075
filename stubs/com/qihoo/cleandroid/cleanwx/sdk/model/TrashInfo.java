package com.qihoo.cleandroid.cleanwx.sdk.model;

/**
 * Stand-in for the 360 WeChat-clean SDK's trash item (not served): the fields the project reads
 * and sets.
 */
public class TrashInfo {
    public boolean selected;
}
