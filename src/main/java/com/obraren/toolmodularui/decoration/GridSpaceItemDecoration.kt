package com.obraren.toolmodularui.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a grid: spacing between columns and between rows, none on the
 * outer edges.
 */
class GridSpaceItemDecoration private constructor(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position >= spanCount) spacing else 0
    }

    class Builder(context: Context) {
        private var spacing = 0

        fun setSpacing(spacing: Int): Builder {
            this.spacing = spacing
            return this
        }

        fun build() = GridSpaceItemDecoration(spacing)
    }
}
