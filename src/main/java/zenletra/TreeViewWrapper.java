/*
 * Thin wrapper over a CommonTreeView that forwards adapter, listener, root and sticky-header
 * setup, and edits the tree through its nodeAdapter. removeItem and refreshNode first locate the
 * node wrapping a data object with findNode.
 */
package zenletra;

import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;

import androidx.recyclerview.widget.RecyclerView;

public final class TreeViewWrapper {
    public final CommonTreeView treeView;

    public TreeViewWrapper(CommonTreeView treeView) {
        this.treeView = treeView;
    }

    public final void setAdapter(TreeAdapter adapter) {
        this.treeView.setAdapter(adapter);
    }

    public final void setTreeNodeListener(CommonTreeView.TreeNodeListener listener) {
        this.treeView.setOnTreeNodeListener(listener);
    }

    public final void enableStickyHeader() {
        this.treeView.setStickyHeaderEnabled(true);
    }

    public final void clearNodes() {
        this.treeView.nodeAdapter.clearNodes();
    }

    /**
     * Removal runs in order: collapse the node, drop it from the visible list with a one-row
     * notice if shown, detach it from its parent's children, then tell the adapter. Nothing
     * happens when no node wraps obj.
     */
    public final void removeItem(Object obj) {
        final TreeNodeAdapter adapter = this.treeView.nodeAdapter;
        TreeNode node = adapter.findNode(obj);
        if (node != null) {
            adapter.collapseNode(node);
            // The flag holds isVisible(), so the visible-list step runs only for shown nodes.
            boolean isDetached = node.isVisible();
            if (isDetached) {
                int index = adapter.visibleNodes.indexOf(node);
                // The index is taken before removal so the notice points at the row the node
                // occupied.
                if (index != -1) {
                    adapter.visibleNodes.remove(node);
                    ((RecyclerView.Adapter<?>) adapter).notifyItemRangeRemoved(index, 1);
                }
            }
            TreeNode parentNode = node.parent;
            // The found node is expected to have a parent; its children list is touched only when
            // the parent reports having children.
            if (parentNode.hasChildren())
                parentNode.children.remove(node);
            adapter.onNodeRemoved(node);
        }
    }

    public final void setRoot(TreeNode node) {
        this.treeView.setRoot(node);
    }

    public final void refreshNode(Object obj) {
        final TreeNodeAdapter adapter = this.treeView.nodeAdapter;
        TreeNode node = adapter.findNode(obj);
        adapter.refreshNode(node);
    }
}
