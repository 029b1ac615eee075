/*
 * Forms a chain of responsibility for URLs. doLaunch first tries this handler's doLaunchSelf, then
 * forwards to the next handler. It returns false once the end of the chain is reached without any
 * handler accepting the URL.
 */
package com.obraren.tool.web;

import android.content.Context;

import androidx.annotation.Keep;

@Keep
public abstract class BaseModuleProtocolHandle implements LaunchHandle {

    protected LaunchHandle nextLaunchHandle;

    @Override
    public boolean doLaunch(Context context, String url) {
        boolean launchSelf = doLaunchSelf(context, url);
        if (launchSelf) {
            return true;
        }
        if (nextLaunchHandle != null) {
            return nextLaunchHandle.doLaunch(context, url);
        }
        return false;
    }

    public abstract boolean doLaunchSelf(Context context, String url);

    public LaunchHandle getNextLaunchHandle() {
        return nextLaunchHandle;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandle nextLaunchHandle) {
        this.nextLaunchHandle = nextLaunchHandle;
    }
}
