package zenletra;

import com.qihoo360.mobilesafe.common.ui.recyclerview.CommonTreeView;

import dz.v7.widget.RecyclerView$a;

public final class TreeViewWrapper {
    public final CommonTreeView treeView;

    public TreeViewWrapper(CommonTreeView treeView) {
        this.treeView = treeView;
    }

    public final void setAdapter(TreeAdapter adapter) {
        this.treeView.setAdapter(adapter);
    }

    public final void setTreeNodeListener(CommonTreeView.OnTreeNodeListener listener) {
        this.treeView.setOnTreeNodeListener(listener);
    }

    public final void enableStickyHeader() {
        this.treeView.setStickyHeaderEnabled(true);
    }

    public final void clearNodes() {
        this.treeView.nodeAdapter.clearNodes();
    }

    public final void removeItem(Object obj) {
        final TreeNodeAdapter adapter = this.treeView.nodeAdapter;
        TreeNode node = adapter.findNode(obj);
        if (node != null) {
            adapter.collapseNode(node);
            boolean isDetached = node.isDetached();
            if (isDetached) {
                int index = adapter.visibleNodes.indexOf(node);
                if (index != -1) {
                    adapter.visibleNodes.remove(node);
                    ((RecyclerView$a) adapter).a.b(index, 1);
                }
            }
            TreeNode parentNode = node.parent;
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
