package zenletra;

/**
 * Makes the state item of a bundle holder.
 */
public interface BundleFactory {
    BundleState create();
}
