package unnamed;

/**
 * A row of the repair page: one rule and whether its permission is in place. loading is set while
 * its fix runs.
 */
public class PermissionItem {
    public boolean loading;

    private final StyleNode node;
    private final int iconRes;
    private boolean fixed;

    public PermissionItem(StyleNode node, int iconRes, boolean fixed) {
        this.node = node;
        this.iconRes = iconRes;
        this.fixed = fixed;
    }

    public StyleNode getNode() {
        return node;
    }

    public String getTitle() {
        return node.getName();
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isFixed() {
        return fixed;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }
}
