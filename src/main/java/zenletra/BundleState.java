package zenletra;

/**
 * A state item carried with a bundle of extras.
 */
public interface BundleState {
}
