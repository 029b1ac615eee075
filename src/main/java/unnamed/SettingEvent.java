package unnamed;

/** EventBus event of the wallpaper details page: the set-wallpaper button was pressed. */
public class SettingEvent {
}
