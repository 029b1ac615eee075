package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.net.bean.account.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginStorageTest {

    @Test
    public void signedInUserKeepsTheServersInfoUntilSigningOut() throws Exception {
        StubServer.start().answer("/" + ApiClient.PATH_USER_INFO, "{\"nickName\":\"Walker\",\"coin\":12}");
        LoginStorage.saveLoginInfo("t1", "wx-token", "union-1");
        Object[] got = new Object[1];
        ApiClient.requestUserInfo(new IResponse<UserInfo>() {
            public void onSuccess(UserInfo user) { got[0] = user; }
            public void onFailure(String code, String msg) { got[0] = code; }
        });
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(got[0] instanceof UserInfo);
        assertTrue(LoginStorage.isLoggedIn());
        assertEquals("t1", AppPrefs.getCachedToken());
        assertEquals("Walker", LoginStorage.getNickname());
        assertEquals(12, LoginStorage.getUser().getCoin());

        LoginStorage.logout();
        assertFalse(LoginStorage.isLoggedIn());
        assertNull(LoginStorage.getUser());
    }
}
