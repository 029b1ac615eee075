package cn.shuzilm.core;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DUConnectionTest {

    @Test
    public void connectingStoresTheServiceAndOpensTheLock() throws Exception {
        new DUConnection().onServiceConnected(null, new IDUService.Stub() { });
        assertNotNull(DUConnection.duService);
        assertTrue(Main.mLock.await(0));
    }
}
