/*
 * Groups TrashInfo entries under a fixed id and name, with total and selected sizes starting at
 * zero and an empty mutable child list.
 */
package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

import java.util.ArrayList;
import java.util.List;

public final class GroupInfo {
    public final String name;
    public final int groupId;
    public long totalSize;
    public long selectSize;
    public List<TrashInfo> childList;

    public GroupInfo(int groupId, String name) {
        this.groupId = groupId;
        this.name = name;
        this.totalSize = 0;
        this.selectSize = 0;
        childList = new ArrayList<TrashInfo>();
    }

    @Override
    public final String toString() {
        // childList is printed through its own toString, so each TrashInfo's text appears inline.
        return "GroupInfo{id=" + this.groupId + ", name='" + this.name + '\'' + ", totalSize=" + this.totalSize + ", selectSize=" + this.selectSize + ", childList=" + this.childList + '}';
    }
}
