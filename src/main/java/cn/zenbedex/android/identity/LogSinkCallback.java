/*
 * Single-method listener that is handed the LogSink reporting to it.
 */
package cn.zenbedex.android.identity;

public interface LogSinkCallback {
    void accept(LogSink logSink);
}
