package unnamed;

/**
 * A presenter that follows its page: the page calls resume, pause and destroy from its own
 * lifecycle. Each step does nothing unless the presenter needs it.
 */
public interface Presenter {

    default void resume() {
    }

    default void pause() {
    }

    default void destroy() {
    }
}
