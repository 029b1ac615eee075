package unnamed;

/** EventBus event of the wallpaper details page: the details page is asked to close. */
public class CloseEvent {
}
