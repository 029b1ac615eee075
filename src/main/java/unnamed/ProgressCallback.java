package unnamed;

/** Progress of the step before a wallpaper download, in percent. */
public interface ProgressCallback {
    void onProgress(int percentage);
}
