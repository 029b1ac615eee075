package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.FileObserver;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileEventObserverTest {

    /** As the file manager's watch tree (FileChangeManager) joins them: each folder's observer hands its events to the root's. */
    @Test
    public void aWatchedFoldersEventReachesTheRootObserverWithItsFullPath() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "watched");
        assertTrue(dir.isDirectory() || dir.mkdirs());
        BlockingQueue<String> seen = new LinkedBlockingQueue<>();
        FileEventObserver root = new FileEventObserver() {
            @Override
            public void dispatchEvent(int event, String leaf, String path) {
                if (event == FileObserver.CREATE) seen.add(leaf + " " + path);
            }
        };
        FileEventObserver folder = new FileEventObserver(dir.getAbsolutePath());
        folder.setParent(root);
        folder.startWatching();
        try {
            assertTrue(new File(dir, "app.apk").createNewFile());
            assertEquals("app.apk " + dir.getAbsolutePath() + File.separator + "app.apk", seen.poll(10, TimeUnit.SECONDS));
        } finally {
            folder.stopWatching();
        }
    }
}
