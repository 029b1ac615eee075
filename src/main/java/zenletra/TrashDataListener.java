package zenletra;

import com.qihoo.cleandroid.cleanwx.sdk.model.TrashInfo;

/**
 * Receives the groups and trash items found for one category.
 */
public interface TrashDataListener {
    void addGroup(GroupInfo group);

    void addTrash(TrashInfo trash);
}
