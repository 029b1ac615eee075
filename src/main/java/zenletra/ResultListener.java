package zenletra;

/**
 * Told of a result; it declares no method.
 */
public interface ResultListener {
}
