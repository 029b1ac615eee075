package unnamed;

/** EventBus event of the wallpaper details page: the download button was pressed. */
public class DownloadEvent {
}
