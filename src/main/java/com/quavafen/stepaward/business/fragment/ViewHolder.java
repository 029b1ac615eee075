/*
 * Wraps a dialog's inflated root view as a RecyclerView.ViewHolder, keeping the root and an empty
 * SparseArray; create just calls the constructor.
 */
package com.quavafen.stepaward.business.fragment;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private SparseArray<View> views;

    private View rootView;

    public ViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        views = new SparseArray<>();
    }

    public static ViewHolder create(View itemView) {
        return new ViewHolder(itemView);
    }
}
