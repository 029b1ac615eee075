package zenletra;

/**
 * Runs a task after a delay on the module's worker thread (TaskRunner).
 */
public final class DelayedTaskRunner {
    private DelayedTaskRunner() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskRunner.ensureInitialized();
        TaskRunner.backgroundHandler.postDelayed(task, delayMillis);
    }
}
