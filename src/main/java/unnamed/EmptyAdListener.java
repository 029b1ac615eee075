/*
 * No-op AdEventListener for callers that need a listener but ignore ad events.
 */
package unnamed;

public class EmptyAdListener implements AdEventListener {

    @Override
    public void onFail(String s) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onAdClick() {

    }
}
