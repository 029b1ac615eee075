/*
 * Node of a mutable tree whose constructor links each new node into its parent's children list and
 * sets its depth to one more than the parent's, or 0 without a parent. createRoot builds such a
 * parentless node with the root flag set, and isVisible walks parent links upward.
 */
package zenletra;

import java.util.ArrayList;
import java.util.List;

public final class TreeNode {
    public List<TreeNode> children;
    public Object data;
    public int depth;
    public TreeNode parent;
    public boolean root;

    /**
     * Depth is fixed here; changing parent later does not update depth or either parent's children
     * list.
     */
    public TreeNode(final TreeNode parent, final Object data, final boolean root) {
        this.parent = parent;
        this.children = new ArrayList<>();
        this.data = data;
        int depth;
        if (parent == null) {
            depth = 0;
        } else {
            parent.children.add(this);
            depth = parent.depth + 1;
        }
        this.depth = depth;
        this.root = root;
    }

    public static TreeNode createRoot() {
        return new TreeNode(null, null, true);
    }

    public final boolean hasChildren() {
        return this.children.size() > 0;
    }

    // True when every ancestor has the root flag set
    final boolean isVisible() {
        // E.g. root R (flag true) with child A (flag false) and grandchild B: A is visible because
        // its only ancestor R has the flag, B is not because A lacks it, and R itself, with no
        // ancestors, is visible.
        TreeNode treeNode = this;
        boolean b;
        do {
            treeNode = treeNode.parent;
            if (treeNode == null) {
                b = true;
                return b;
            }
        } while (treeNode.root);
        b = false;
        return b;
    }
}
