package com.qihoo.cleandroid.sdk.imageclassfier.entry;

/**
 * Stand-in for the 360 image-classifier SDK's image item (not served): the type only.
 */
public class ImageInfo {
}
