/*
 * Models an arithmetic sequence of ints from start by step, with last set to the final element
 * actually reached. The suppression lets it call Kotlin's internal getProgressionLastElement.
 * fromClosedRange builds instances, and IntProgressionIterator walks from start to last.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.getProgressionLastElement

open class IntProgression
internal constructor(start: Int, endInclusive: Int, step: Int) : Iterable<Int> {
    init {
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    val start: Int = start
    // Rounds the end down to a reachable value: start 1, end 6, step 2 gives last 5.
    val last: Int = getProgressionLastElement(start, endInclusive, step)
    val step: Int = step

    override fun iterator(): IntIterator {
        return IntProgressionIterator(this.start, this.last, step)
    }

    /**
     * 检查该区间是否为空
     */
    open fun isEmpty(): Boolean = if (step > 0) start > last else start < last

    // All empty progressions are equal whatever their bounds, which is why hashCode returns -1 for
    // every one of them.
    override fun equals(other: Any?): Boolean = other is IntProgression && (isEmpty() && other.isEmpty() ||
        start == other.start && last == other.last && step == other.step)

    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * (31 * start + last) + step)

    /**
     * 将当前区间转换为类似字符串，典型的格式是`1..4 step 2`或`4 downTo 1 step 2`
     */
    override fun toString(): String = if (step > 0) "$start..$last step $step" else "$start downTo $last step ${-step}"

    companion object {
        /**
         * 根据闭区间和步长创建级数
         */
        fun fromClosedRange(rangeStart: Int, rangeEnd: Int, step: Int): IntProgression = IntProgression(rangeStart, rangeEnd, step)
}
}
