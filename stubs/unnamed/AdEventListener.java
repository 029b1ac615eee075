/*
 * Stand-in for the ad service's short listener (the callers' package unnamed): a failure, a
 * close and a click.
 */
package unnamed;

public interface AdEventListener {
    void onFail(String message);

    void onClose();

    void onAdClick();
}
