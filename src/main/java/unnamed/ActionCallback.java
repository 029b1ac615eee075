package unnamed;

/** The option picked in a wallpaper's set-options sheet (1 home screen, 2 lock screen, 3 both). */
public interface ActionCallback {
    default void onSelect(int type, boolean isReview) {
    }

    default void onAction(int action, boolean isMenu) {
    }
}
