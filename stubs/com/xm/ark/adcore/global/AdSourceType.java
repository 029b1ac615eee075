/*
 * Stand-in for the ad service's ad format type (com.xm.ark ad SDK, not available).
 */
package com.xm.ark.adcore.global;

public enum AdSourceType {
    INTERACTION
}
