package clear.sdk;

/**
 * The storage probe slot of StoragePathFinder; the tree never sets or calls it.
 */
public class StorageProbe {
}
