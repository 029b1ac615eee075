package zenletra;

/**
 * Holds a result until released; a listener may be attached to it.
 */
public interface ResultHolder {
    void release();

    void attach(ResultListener listener);
}
