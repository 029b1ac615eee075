/*
 * Wraps one scrollable child inside a ViewPager2 and decides, per touch gesture, whether the pager
 * or the child should get the drag. On each intercepted event it finds the nearest ViewPager2
 * ancestor and checks whether the child can scroll along the pager's axis. It then toggles
 * requestDisallowInterceptTouchEvent on its parent. The down position is saved in downX/downY and
 * compared with later move events against the system touch slop.
 */
package com.quavafen.wallpaper.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2

class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    /**
     * Scaled touch slop in pixels; movement must exceed it, after axis weighting, before any
     * direction decision is made.
     */
    private var touchSlop = 0
    /**
     * Finger position at ACTION_DOWN, the origin for the move deltas.
     */
    private var downX = 0f
    private var downY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * The only entry is onInterceptTouchEvent, so this sees DOWN and MOVE events before the child
     * does.
     */
    private fun handleTouchEvent(ev: MotionEvent) {
        val parentViewPager = getParentViewPager()
        val orientation = parentViewPager?.getOrientation()
        // With no ViewPager2 ancestor, interception is left to the default behaviour.
        if (orientation == null) {
            if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return
        }

        // Early return if child can't scroll in same direction as parent
        if (!canScrollInOrientation(orientation, -1f)
            && !canScrollInOrientation(orientation, 1f)
        ) {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // On DOWN the ancestors are told not to intercept, so the child keeps the gesture until a
        // MOVE decides otherwise.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX()
            downY = ev.getY()
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            val dx: Float = ev.getX() - downX
            val dy: Float = ev.getY() - downY
            val isVpHorizontal: Boolean =
                orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Movement along the pager's own axis counts half
            val scaledDx: Float = Math.abs(dx) * if (isVpHorizontal) .5f else 1f
            val scaledDy: Float = Math.abs(dy) * if (isVpHorizontal) 1f else .5f
            // Example for a horizontal pager with touchSlop 8: dx=20, dy=4 gives scaledDx=10 and
            // scaledDy=4. That exceeds the slop, and scaledDy is not greater, so the else branch
            // asks whether the child can scroll for dx=20. dx=12, dy=6 gives 6 and 6, so no
            // decision is made yet.
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular to the pager, let the parent intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Let child handle touch events if it can scroll in the gesture's direction
                    parent.requestDisallowInterceptTouchEvent(
                        canScrollInOrientation(
                            orientation,
                            if (isVpHorizontal) dx else dy
                        )
                    )
                }
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    private fun getChild(): View? {
        // Only the first child is considered; with no children every scroll check below returns
        // false.
        val view = if (getChildCount() > 0) getChildAt(0) else null
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return view
    }

    private fun getParentViewPager(): ViewPager2? {
        // Walks up the parent chain; it ends with null when it reaches a parent that is not a
        // View, such as the view root, without finding a ViewPager2.
        var v: View? = getParent() as? View
        while (v != null && v !is ViewPager2) {
            val parent = v.parent
            v = parent as? View
        }
        val pager = v as? ViewPager2
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return pager
    }

    private fun canScrollInOrientation(
        @ViewPager2.Orientation orientation: Int,
        delta: Float
    ): Boolean {
        // The sign is negated because a finger moving right or down (positive delta) scrolls
        // content toward its start. For example, delta 20 gives direction -1, and delta 0 gives 0.
        val direction = -Math.signum(delta).toInt()
        val canScroll: Boolean = when (orientation) {
            // 0 is the value of ViewPager2.ORIENTATION_HORIZONTAL.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> {
                // Any orientation other than horizontal or vertical is rejected with
                // IllegalArgumentException.
                val e = IllegalArgumentException()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
                throw e
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return canScroll
    }

    /**
     * The host never claims the gesture itself beyond FrameLayout's default result; it steers
     * ancestors only through requestDisallowInterceptTouchEvent.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        handleTouchEvent(event)
        val result = super.onInterceptTouchEvent(event)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return result
    }
}
