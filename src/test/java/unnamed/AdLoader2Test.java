package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.ext.AdWorkerExt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdLoader2Test {

    @Test
    public void unfilledLoadAndFailedShowReachTheScreensCallbacks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Object> calls = new ArrayList<>();
        AdWorkerExt worker = AdLoader2.createAdWorker(activity, "pos", null,
                () -> calls.add("loaded"), msg -> calls.add(msg), error -> calls.add(error));
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AdWorker.NO_FILL, calls.get(0));
        worker.show(activity);
        assertNotNull(calls.get(1));
        worker.destroy();
        worker.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, calls.size());
    }
}
