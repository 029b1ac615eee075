/*
 * Stand-in for the AppLog SDK's log sink (com.bytedance.applog, not served), set on LogHelper.
 */
package com.bytedance.applog;

public interface LogHandler {
    void log(String message, Throwable throwable);
}
