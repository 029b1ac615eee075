/*
 * Stand-in for the ad service's listener (com.xm.ark ad SDK, not available); the same callbacks
 * as SimpleAdListener under the name some callers use.
 */
package com.xm.ark.adcore.ad.listener;

public abstract class AdListener extends SimpleAdListener {
}
