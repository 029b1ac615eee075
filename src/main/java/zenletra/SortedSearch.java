/*
 * Binary searches over the first size elements of ascending primitive arrays, returning the
 * matching index or the bitwise complement of the insertion point, plus shared empty arrays.
 */
package zenletra;

public final class SortedSearch {
    /**
     * Shared zero-length arrays that can stand in for empty storage without new allocations.
     */
    static final Object[] EMPTY_OBJECTS = new Object[0];
    static final long[] EMPTY_LONGS = new long[0];
    static final int[] EMPTY_INTS = new int[0];

    /**
     * Precondition: array[0..size) is sorted ascending. With duplicates, any one matching index
     * may be returned. A size of 0 returns ~0 = -1.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            // Addition binds tighter than the shift, so this is (low + high) >>> 1. The unsigned
            // shift keeps the midpoint correct even if the sum overflows int.
            int mid = low + high >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                // Here midValue is not below value, so this test means the two are equal.
                if (midValue <= value) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        // Example: {10, 20, 30}, size 3, value 25: mid 1 (20 < 25) gives low 2, then mid 2 (30 >
        // 25) gives high 1. The loop ends and returns ~2 = -3, and -(-3) - 1 = 2 is the insertion
        // point.
        return ~low;
    }

    /**
     * Same algorithm and return convention as binarySearchLong, for int arrays.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int low = 0;
        int high = size - 1;

        while (low <= high) {
            int mid = low + high >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else {
                if (midValue <= value) {
                    return mid;
                }

                high = mid - 1;
            }
        }

        return ~low;
    }
}
