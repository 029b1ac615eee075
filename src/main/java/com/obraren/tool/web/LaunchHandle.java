/*
 * A link in a chain of handlers that may accept a URL launch.
 */
package com.obraren.tool.web;

import android.content.Context;

interface LaunchHandle {
    boolean doLaunch(Context context, String url);

    void setNextLaunchHandle(LaunchHandle handle);
}
