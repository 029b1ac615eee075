/*
 * Stand-in for the AppLog SDK's circle-select controller (com.bytedance.applog, not served): the
 * picker views are handed one; no member is called.
 */
package com.bytedance.applog.picker;

public class Picker {
}
