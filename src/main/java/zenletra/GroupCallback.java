package zenletra;

/**
 * Told when ScanTask.loadGroups has filled the groups; it declares no method.
 */
public interface GroupCallback {
}
