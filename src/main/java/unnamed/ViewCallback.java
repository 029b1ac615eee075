package unnamed;

/** The wallpaper view whose favourite state changed. */
public interface ViewCallback {
}
