package zenletra;

/**
 * Told of the classifier service's progress; it declares no method.
 */
public interface ClasimListener {
}
