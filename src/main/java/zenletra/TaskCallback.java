package zenletra;

/**
 * Told when a scan task ends; it declares no method.
 */
public interface TaskCallback {
}
