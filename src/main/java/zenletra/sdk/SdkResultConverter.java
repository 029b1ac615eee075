package zenletra.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The translation list (category and item names) that the scanner's results are shown with,
 * kept for the process. An empty list is not taken.
 */
public class SdkResultConverter {
    private static final List<String> translations = new ArrayList<>();

    public SdkResultConverter(Context context) {
    }

    public boolean updateTranslations(ArrayList<String> lines) {
        synchronized (translations) {
            if (lines == null || lines.isEmpty()) {
                return false;
            }
            translations.clear();
            translations.addAll(lines);
            return true;
        }
    }

    public boolean applyTranslations(ArrayList<String> lines) {
        return updateTranslations(lines);
    }
}
