/*
 * Cross-process mutual exclusion built on a file lock in the app's files directory, combined with
 * a ReentrantLock so threads of the same process queue as well. tryLock takes the thread lock,
 * opens the named lock file and polls FileChannel.tryLock every 100 ms until the timeout. unlock
 * releases the file lock, closes the channel and stream, then releases the thread lock. Each
 * tryLock must be paired with unlock on the same thread, even when it returned false, because the
 * thread lock is held either way.
 */
package zenletra;

import android.content.Context;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.ReentrantLock;

public class ProcessLock {

    private final String lockName;
    private FileOutputStream lockStream;
    private FileChannel lockChannel;
    /**
     * Non-null only while this process holds the file lock.
     */
    private FileLock fileLock;
    private final ReentrantLock threadLock = new ReentrantLock();

    public ProcessLock(String lockName) {
        this.lockName = lockName;
    }

    /**
     * Polls in 100 ms steps while the elapsed counter is at most timeout, so 100 gives two
     * attempts and 250 gives three. An IOException counts as a failed attempt. Any other
     * Throwable, such as an overlapping lock inside this JVM, ends the wait with false.
     */
    private final boolean tryLockWithTimeout(int timeout) {
        boolean result = false;
        int i = 0;
        while (i <= timeout) {
            try {
                try {
                    this.fileLock = this.lockChannel.tryLock();
                } catch (IOException ignored) {
                }
                if (this.fileLock != null) {
                    return true;
                }
                try {
                    // An interrupt is swallowed and polling continues.
                    Thread.sleep(100L, 0);
                } catch (InterruptedException ignored) {
                }
                i += 100;
            } catch (Throwable ignored) {
                return result;
            }
        }
        return result;
    }

    private boolean openLockFile(Context context) {
        boolean result = false;
        if (context != null) {
            try {
                String name = this.lockName;
                // Lock files live in a process_lockers subdirectory, created on first use.
                File file = new File(context.getFilesDir(), "process_lockers");
                if (!file.isDirectory()) {
                    file.mkdirs();
                    clear.sdk.FileUtils2.callReflectiveInt(file.getPath(), 505, -1, -1);
                }
                File lockFile = new File(file, name);
                // Opened for writing without append, so the file is created if absent and
                // truncated; only its channel is used.
                FileOutputStream fos = new FileOutputStream(lockFile, false);
                clear.sdk.FileUtils2.callReflectiveInt(lockFile.getPath(), 432, -1, -1);
                this.lockStream = fos;
                if (this.lockStream != null) {
                    this.lockChannel = this.lockStream.getChannel();
                }
                if (this.lockChannel != null) {
                    result = true;
                }
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    /**
     * Timeouts below 100 ms are raised to 100, so at least two attempts are made.
     */
    public final boolean tryLock(Context context, int timeout) {
        int timeoutVal;
        this.threadLock.lock();
        if (!openLockFile(context)) {
            return false;
        }
        if (timeout < 100) {
            timeoutVal = 100;
        } else {
            timeoutVal = timeout;
        }
        return tryLockWithTimeout(timeoutVal);
    }

    /**
     * Releases resources in reverse order of acquisition and nulls each field, so a repeated
     * unlock skips what is already released.
     */
    public final void unlock() {
        if (this.fileLock != null) {
            try {
                this.fileLock.release();
            } catch (Throwable ignored) {
            }
            this.fileLock = null;
        }
        if (this.lockChannel != null) {
            try {
                this.lockChannel.close();
            } catch (Throwable ignored) {
            }
            this.lockChannel = null;
        }
        if (this.lockStream != null) {
            try {
                this.lockStream.close();
            } catch (Throwable ignored) {
            }
            this.lockStream = null;
        }
        // Caught so a call from a thread not holding the thread lock does not throw.
        try {
            this.threadLock.unlock();
        } catch (Throwable ignored) {
        }
    }
}
