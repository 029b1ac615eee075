package unnamed;

/** EventBus event of the wallpaper details page: the favourite button was pressed. */
public class FavoriteEvent {
}
