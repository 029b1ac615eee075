package zenletra;

/**
 * The log sink slot of AppEnv; the tree sets and calls nothing on it.
 */
public interface Logger {
}
