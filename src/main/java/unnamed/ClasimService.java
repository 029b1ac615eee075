package unnamed;

/**
 * The image classifier's own service (ClasimServiceImpl); the tree calls nothing on it beyond
 * getting it.
 */
public interface ClasimService {
}
