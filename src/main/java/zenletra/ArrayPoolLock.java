package zenletra;

/** The class whose monitor guards ArrayMap2's shared array pools. */
final class ArrayPoolLock {
    private ArrayPoolLock() {
    }
}
