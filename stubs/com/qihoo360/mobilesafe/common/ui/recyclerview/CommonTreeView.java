package com.qihoo360.mobilesafe.common.ui.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import zenletra.TreeAdapter;
import zenletra.TreeNode;
import zenletra.TreeNodeAdapter;

/**
 * Stand-in for the 360 UI library's tree list (not served): a RecyclerView that shows a tree's
 * visible nodes through zenletra's TreeNodeAdapter. Sticky headers are not drawn.
 */
public class CommonTreeView extends RecyclerView {
    public TreeNodeAdapter nodeAdapter;
    private TreeNodeListener treeNodeListener;
    private boolean stickyHeaderEnabled;

    /** Told of node events; the project declares no method on it. */
    public interface TreeNodeListener {
    }

    public CommonTreeView(Context context) {
        this(context, null);
    }

    public CommonTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setAdapter(TreeAdapter adapter) {
        nodeAdapter = new TreeNodeAdapter(adapter);
        super.setAdapter(nodeAdapter);
    }

    public void setRoot(TreeNode root) {
        if (nodeAdapter != null) {
            nodeAdapter.setRoot(root);
        }
    }

    public void setOnTreeNodeListener(TreeNodeListener listener) {
        treeNodeListener = listener;
    }

    public void setStickyHeaderEnabled(boolean enabled) {
        stickyHeaderEnabled = enabled;
    }
}
