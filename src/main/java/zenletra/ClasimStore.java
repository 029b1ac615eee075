package zenletra;

import android.content.Context;

/**
 * Where the classifier service keeps its results: the classifier database.
 */
final class ClasimStore {
    final ClassifierDatabase database;

    ClasimStore(Context context) {
        this.database = ClassifierDatabase.getInstance(context);
    }
}
