package unnamed;

/** EventBus event of the wallpaper details page: the user guide reached a step (4 = done). */
public class GuideEvent {
    public final int step;

    public GuideEvent(int step) {
        this.step = step;
    }
}
