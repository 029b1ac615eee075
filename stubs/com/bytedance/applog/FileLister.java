/*
 * Stand-in for the AppLog SDK's record of one collected view (com.bytedance.applog, not served):
 * its class name, path in the tree, size, place on screen and child records.
 */
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

public class FileLister {
    public String name;
    public String path;
    public int width;
    public int height;
    public final int[] location = new int[2];
    public final List<FileLister> children = new ArrayList<>();
}
