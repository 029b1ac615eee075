package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The parsed rules of one ROM config.
 */
public class RuleRoot {
    private final List<StyleNode> children = new ArrayList<>();

    public List<StyleNode> getChildren() {
        return children;
    }
}
