package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a WeChat junk scan as the clean screens get it: a category of the clean SDK (id,
 * name, size in bytes) with the categories grouped under it.
 */
public class GarbageNode {
    public final int id;
    public final String name;
    public final long size;
    public final List<GarbageNode> children = new ArrayList<>();

    public GarbageNode(int id, String name, long size) {
        this.id = id;
        this.name = name;
        this.size = size;
    }
}
