package clear.sdk;

/**
 * An SDK service part created by its holder (SdkConfig2.createService); the tree calls nothing on it.
 */
public class ServiceLoader {
    public ServiceLoader() {
    }
}
