package com.qihoo.cleandroid.sdk.imageclassfier.entry;

/**
 * Stand-in for the 360 image-classifier SDK's classified entry (not served): the type only.
 */
public class ImageEntry {
}
