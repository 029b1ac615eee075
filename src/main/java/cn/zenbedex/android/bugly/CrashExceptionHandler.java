/*
 * Writes a report for each uncaught Java exception through CrashReporter. It then hands the same
 * thread and throwable to the previously installed handler, if there was one, so that handler's
 * usual behavior still runs.
 */
package cn.zenbedex.android.bugly;

import cn.zenbedex.android.bugly.cache.CrashReporter;

/**
 * 捕获未处理的 Java 异常
 */
public class CrashExceptionHandler implements Thread.UncaughtExceptionHandler {

    Thread.UncaughtExceptionHandler defaultHandler;

    public CrashExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        new CrashReporter().report(ex);

        if (defaultHandler != null)
            defaultHandler.uncaughtException(thread, ex);
    }
}
