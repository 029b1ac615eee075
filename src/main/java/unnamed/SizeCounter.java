package unnamed;

/**
 * Tells the size in bytes that a scene tracker counted.
 */
public interface SizeCounter {
    long getSize();
}
