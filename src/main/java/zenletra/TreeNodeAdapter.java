package zenletra;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the visible nodes of a tree (a node is visible while every ancestor is expanded), depth
 * first, and makes their rows through a TreeAdapter. The root itself is not shown.
 */
public class TreeNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final TreeAdapter itemAdapter;
    private TreeNode root;
    public final List<TreeNode> visibleNodes = new ArrayList<>();

    public TreeNodeAdapter(TreeAdapter itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    public void setRoot(TreeNode root) {
        this.root = root;
        rebuild();
        notifyDataSetChanged();
    }

    public void clearNodes() {
        root = null;
        visibleNodes.clear();
        notifyDataSetChanged();
    }

    public TreeNode findNode(Object data) {
        return root == null ? null : find(root, data);
    }

    private static TreeNode find(TreeNode node, Object data) {
        for (TreeNode child : node.children) {
            if (child.data == data) {
                return child;
            }
            TreeNode found = find(child, data);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public void collapseNode(TreeNode node) {
        node.root = false;
        rebuild();
        notifyDataSetChanged();
    }

    public void refreshNode(TreeNode node) {
        int index = visibleNodes.indexOf(node);
        if (index != -1) {
            notifyItemChanged(index);
        }
    }

    public void onNodeRemoved(TreeNode node) {
        rebuild();
        notifyDataSetChanged();
    }

    private void rebuild() {
        visibleNodes.clear();
        if (root != null) {
            collect(root);
        }
    }

    private void collect(TreeNode node) {
        for (TreeNode child : node.children) {
            if (child.isVisible()) {
                visibleNodes.add(child);
                collect(child);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return itemAdapter.getItemViewType(visibleNodes.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = itemAdapter.onCreateView(parent, viewType);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        itemAdapter.onBindView(holder.itemView, visibleNodes.get(position));
    }

    @Override
    public int getItemCount() {
        return visibleNodes.size();
    }
}
