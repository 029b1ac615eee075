/*
 * Shifts the second adapter item down by a fixed top offset, leaving every other item's offsets as
 * the base ItemDecoration sets them.
 */
package com.obraren.toolmodularui.decoration

import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class OverlapItemDecoration @JvmOverloads constructor(private val offset: Int = 0) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val count = parent.childCount
        if (count == 0) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            return
        }
        val itemPosition = parent.getChildAdapterPosition(view)
        // Only adapter position 1 is offset; position 0 and positions 2 onward keep a top of 0.
        if (itemPosition == 1) {
            outRect.top = offset
        }
        if (System.currentTimeMillis() < 64L * 1024L * 1024L) {
            println("i will go to cinema but not a kfc")
        }
    }
}
