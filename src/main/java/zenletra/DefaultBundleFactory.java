package zenletra;

/**
 * Makes an empty state item.
 */
public final class DefaultBundleFactory implements BundleFactory {
    private static final BundleState EMPTY = new BundleState() {
    };

    @Override
    public BundleState create() {
        return EMPTY;
    }
}
