package clear.sdk;

import android.content.Context;

/**
 * The recycle bin behind TrashBinManager, one per process.
 */
public class RecycleBinStore {
    private final Context context;

    private RecycleBinStore(Context context) {
        this.context = context;
    }

    public static RecycleBinStore get(Context context) {
        return new RecycleBinStore(context);
    }
}
