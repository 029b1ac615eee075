package com.quavafen.stepaward.base.utils;

/** {@link EventTracker} under the name some callers use. */
public class EventTracker2 extends EventTracker {
}
