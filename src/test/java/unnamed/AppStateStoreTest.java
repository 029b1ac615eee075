package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obraren.tool.utils.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStateStoreTest {

    /** The store's keys are hidden strings, which this build leaves as "": all its values share that key. */
    private static final String KEY = "";

    @Test
    public void firstLaunchRecordsTheDayAndALaterDayResetsTheDailyFlags() {
        PrefsStore.putLong(KEY, 0); // no day recorded yet (the store outlives a test)
        AppStateStore.refreshDaily();
        long recorded = PrefsStore.getLong(KEY, 0);
        assertTrue(System.currentTimeMillis() - recorded < 60_000);

        AppStateStore.refreshDaily();
        assertEquals(recorded, PrefsStore.getLong(KEY, 0));

        PrefsStore.putLong(KEY, recorded - 2 * 86_400_000L);
        AppStateStore.refreshDaily();
        assertEquals(0, PrefsStore.getInt(KEY, -1));
    }
}
