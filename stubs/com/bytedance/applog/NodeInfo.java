/*
 * Stand-in for the AppLog SDK's record of one fragment of a page (com.bytedance.applog, not
 * served): its class, the page that holds it, its root view record and its collected views.
 */
package com.bytedance.applog;

import java.util.ArrayList;
import java.util.List;

public class NodeInfo {
    public String name;
    public String page;
    public FileLister view;
    public final List<FileLister> views = new ArrayList<>();
}
