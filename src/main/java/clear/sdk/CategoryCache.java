/*
 * Caches a list of AiClearCategory objects as parcel-serialized bytes in a file under the app's
 * files directory, and records the save time in PrefsStore. isCacheValid needs the file to exist
 * and the stored timestamp to be within maxAgeMillis of now. saveCategories writes the file only
 * for a non-empty list, then records the time. loadCategories reads and unparcels the file while
 * it is still valid, and otherwise returns null.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.utils.ParcelUtils;
import com.obraren.step_obraren.StringDecoder;

import java.io.File;
import java.util.List;

public class CategoryCache {
    private String fileName;
    private List<AiClearCategory> categories;
    private long maxAgeMillis;
    private Context context;

    public CategoryCache(Context context, long maxAgeMillis, String str) {
        this.fileName = StringDecoder.decode("");
        this.context = context;
        this.maxAgeMillis = maxAgeMillis;
        // The constructor argument is appended to the decoded base name, so different suffixes
        // give different cache files.
        this.fileName += str;
    }

    private String getCachePath() {
        return new UriFile(context.getFilesDir().getAbsolutePath(), fileName).getAbsolutePath();
    }

    public boolean isCacheValid() {
        boolean ok = false;

        UriFile cacheFile = new UriFile(getCachePath());
        if (cacheFile.exists()) {
            long timestamp = PrefsStore.getInstance().getLong(context, StringDecoder.decode(""), 0);
            // Math.abs also accepts timestamps that lie ahead of the clock. With maxAgeMillis
            // 3600000, a save 1000 ms ago is valid, and so is a timestamp 1000 ms in the future. A
            // missing timestamp reads as 0, which fails for any realistic maxAge.
            ok = Math.abs(System.currentTimeMillis() - timestamp) < maxAgeMillis;
        }
        return ok;
    }

    public void saveCategories(List<AiClearCategory> list) {
        if (list != null && list.size() != 0) {
            AiClearCategory category = list.get(0);
            // Only the first category's o0OOOOoO collection is checked; a list whose first entry
            // has it empty is not saved at all.
            if (category.o0OOOOoO.size() != 0) {
                byte[] bytes = ParcelUtils.serializeParcelObjectList(list);
                if (bytes != null) {
                    FileUtils2.writeBytes(getCachePath(), bytes, false);
                    // The timestamp is recorded only after the write call, so a fresh time never
                    // points at bytes that were not written.
                    PrefsStore.getInstance().putLong(context, StringDecoder.decode(""), System.currentTimeMillis());
                }
            }
        }
    }

    public List<AiClearCategory> loadCategories() {
        if (isCacheValid()) {
            try {
                File cacheFile = new UriFile(getCachePath());
                if (cacheFile.exists()) {
                    byte[] bytes = FileUtils2.readBytes(cacheFile);
                    if (bytes != null) {
                        // The deserialized list is also kept in the categories field before being
                        // returned.
                        categories = ParcelUtils.unserializeParcelObjectList(bytes, 0, bytes.length, AiClearCategory.CREATOR);
                        return categories;
                    }
                }
            } catch (Exception e) {
                // Read or unparcel failures are printed and fall through to the null return, the
                // same result as an expired cache.
                e.printStackTrace();
            }
        }

        return null;
    }
}
