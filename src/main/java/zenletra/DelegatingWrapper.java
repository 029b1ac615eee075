/*
 * Stores a ScanTask and a TaskCallback given at construction and has no other behaviour.
 */
package zenletra;

final class DelegatingWrapper implements TaskCallback {
    private ScanTask primary;
    private TaskCallback secondary;

    DelegatingWrapper(ScanTask mcDelegated, TaskCallback result) {
        primary = mcDelegated;
        secondary = result;
    }
}
