package com.qihoo.cleandroid.cleanwx.sdk.model;

import java.util.ArrayList;

/**
 * Stand-in for the 360 WeChat-clean SDK's scan category (not served): the fields the project reads
 * and sets.
 */
public class CategoryInfo {
    public int id;
    public int mappedId = -1;
    public int categoryId;
    public long totalSize;
    public long selectedSize;
    public boolean hideWhenEmpty;
    public ArrayList<CategoryInfo> children;
    /** Safe to clean without asking. */
    public boolean oO0Ooo;
    /** Title. */
    public String o0oo00oO;
    /** Checked. */
    public boolean oo0oO0;
}
