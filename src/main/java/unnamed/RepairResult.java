package unnamed;

/**
 * Outcome of a manual repair screen: 1 not granted, 2 granted, 3 the repair page finished.
 */
public interface RepairResult {

    interface ResultListener extends FixRunner.ResultListener {
    }
}
