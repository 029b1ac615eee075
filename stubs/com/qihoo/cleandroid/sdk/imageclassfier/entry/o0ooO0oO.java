package com.qihoo.cleandroid.sdk.imageclassfier.entry;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the 360 image-classifier SDK's image group (not served): the fields the project
 * reads.
 */
public class o0ooO0oO {
    public String key;
    public final List<ImageInfo> images = new ArrayList<>();
    /** Selected size in bytes. */
    public long ooO0OoOo;
    /** Total size in bytes. */
    public long o0OOOOoO;
}
