/*
 * Yields first, first+step, and so on up to and including last, counting down when step is
 * negative. For example, 1, 7, 3 yields 1, 4, 7.
 */
package unnamed

import java.util.NoSuchElementException

internal class IntRangeIterator(first: Int, private val last: Int, private val step: Int) :
    IntIterator() {
    private var isRemaining = if (step > 0) first <= last else first >= last
    private var next = if (isRemaining) first else last

    override fun hasNext(): Boolean = isRemaining

    override fun nextInt(): Int {
        val result = next
        // Reaching last ends the iteration, and any further call throws.
        if (result == last) {
            if (!isRemaining) throw NoSuchElementException()
            isRemaining = false
        } else {
            next += step
        }
        return result
    }

}
