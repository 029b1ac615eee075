package com.quavafen.stepaward.base.utils;

/** {@link EventTracker} under the name some callers use. */
public class TrackUtils extends EventTracker {
}
