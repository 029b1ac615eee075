package com.qihoo360.mobilesafe.opti.view;

import androidx.recyclerview.widget.GridLayoutManager;

import zenletra.TreeNode;

/**
 * Column spans of the AI-clear list (4 columns): a group row takes the whole width, and so does
 * each video item; a picture takes one column.
 */
final class AIClearActivity$1 extends GridLayoutManager.SpanSizeLookup {
    private final AIClearActivity activity;

    AIClearActivity$1(AIClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getSpanSize(int position) {
        TreeNode node = activity.treeAdapter.treeView.nodeAdapter.visibleNodes.get(position);
        return node.depth > 1 && activity.categoryType == 1 ? 1 : 4;
    }
}
