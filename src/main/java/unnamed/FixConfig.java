package unnamed;

/**
 * What one FixRunner fixes: the permission id of the rule to run.
 */
public class FixConfig {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
