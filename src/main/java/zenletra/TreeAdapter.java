package zenletra;

import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the row view of each tree node shown by a tree view.
 */
public abstract class TreeAdapter {
    public int getItemViewType(TreeNode node) {
        return node.depth;
    }

    public abstract View onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(View view, TreeNode node);
}
