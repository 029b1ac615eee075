package com.qihoo360.mobilesafe.common.ui.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the 360 UI library's list cell (not served): only its item spacing.
 */
public final class CommonListCellP {
    private CommonListCellP() {
    }

    /** One pixel of space under each cell. */
    public static class CellDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, 0, 0, 1);
        }
    }
}
