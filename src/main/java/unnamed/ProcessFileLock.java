/*
 * Guards a critical section across threads and across processes. A ReentrantLock covers threads in
 * this process, and an exclusive lock on a file under the app's files directory covers other
 * processes. acquire takes the thread lock first, then opens the file and polls tryLock until the
 * timeout runs out. release drops the file lock, closes the channel and stream, and then unlocks
 * the thread lock. Every acquire needs a matching release, even when it returns false, because the
 * thread lock stays held in every outcome.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.concurrent.locks.ReentrantLock;

import clear.sdk.FileStreams;
import clear.sdk.FileUtils2;
import clear.sdk.UriFile;

public class ProcessFileLock {

    private final ReentrantLock threadLock = new ReentrantLock();

    private final String fileName;
    private FileOutputStream outputStream;
    private FileChannel channel;
    private FileLock lock;

    public ProcessFileLock(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Returns true only when the file opened and gave a channel; any exception is swallowed and
     * reported as false.
     */
    private boolean openChannel(Context context) {
        boolean result = false;
        if (null == context) {
            return false;
        }
        try {
            outputStream = openFile(context, fileName, 0);
            if (null != outputStream) {
                channel = outputStream.getChannel();
            }
            if (channel != null) {
                result = true;
            }
        } catch (Throwable e) {
        }
        return result;
    }

    private final boolean tryAcquire(int timeoutMs) {
        // try to lock first.
        int i = 0;
        while (true) {
            try {
                // Each failed pass sleeps 100 ms and adds 100 to i, so a 250 ms timeout gives
                // attempts at i = 0, 100 and 200 before it returns false.
                if (i <= timeoutMs) {
                    try {
                        // tryLock returns null while another process holds the lock; an
                        // IOException counts as one failed attempt.
                        lock = channel.tryLock();
                    } catch (IOException ignored) {
                    }
                    if (null != lock) {
                        return true;
                    }

                    try {
                        Thread.sleep(100L, 0);
                    } catch (InterruptedException ignored) {
                    }

                    i += 100;
                    continue;
                }
            } catch (Throwable ignored) {
            }
            return false;
        }
    }

    public final boolean acquire(Context context, boolean forceNoFileLock, int timeoutMs) {
        this.threadLock.lock();

        if (forceNoFileLock) {
            return true;
        }

        if (!openChannel(context)) {
            return false;
        }

        // Raising the timeout to 100 guarantees at least two attempts, at i = 0 and i = 100.
        if (timeoutMs < 100) {
            timeoutMs = 100;
        }

        return tryAcquire(timeoutMs);
    }

    public FileOutputStream openFile(Context context, String dFileName, int mode) {
        // Lock files live in a process_lockers subdirectory of the app's files directory, which is
        // created on first use.
        final File homeDir = new UriFile(context.getFilesDir().getAbsolutePath(), "process_lockers");
        if (!homeDir.isDirectory()) {
            homeDir.mkdir();
            FileUtils2.callReflectiveInt(homeDir.getPath(), 505, -1, -1);
        }
        final File dataFile = new UriFile(homeDir.getAbsolutePath(), dFileName);
        if (!dataFile.isFile()) {
            try {
                dataFile.createNewFile();
            } catch (Throwable ignored) {
            }
        }

        FileOutputStream outputStream = FileStreams.openOutputStream(dataFile, false);
        FileUtils2.callReflectiveInt(dataFile.getPath(), 432, -1, -1);
        return outputStream;
    }

    /**
     * Each field is set back to null after closing, so a second release skips the file resources;
     * unlocking a ReentrantLock this thread does not hold throws IllegalMonitorStateException,
     * which is swallowed here.
     */
    public final void release() {
        if (null != lock) {
            try {
                lock.release();
            } catch (Throwable ignored) {
            }
            lock = null;
        }

        if (null != channel) {
            try {
                channel.close();
            } catch (Throwable ignored) {
            }
            channel = null;
        }

        if (null != outputStream) {
            try {
                outputStream.close();
            } catch (Throwable ignored) {
            }
            outputStream = null;
        }

        try {
            threadLock.unlock();
        } catch (Throwable ignored) {
        }
    }
}
