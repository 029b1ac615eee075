/*
 * Stand-in for the ad service's listener (com.xm.ark ad SDK, not available) used with AdWorkerExt.
 */
package com.xm.ark.ext;

import com.xm.ark.adcore.ad.listener.SimpleAdListener;

public abstract class SimpleAdListenerExt extends SimpleAdListener {
}
