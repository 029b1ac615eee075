/*
 * Each instance creates and keeps its own private ServiceLoader.
 */
package clear.sdk;

public class ServiceHolder {
    private ServiceLoader loader = new ServiceLoader();
}
