package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obraren.tool.router.IUserService;
import com.obraren.tool.router.Router;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import server.StubServer;
import testsupport.ArouterRoutes;

/** The WeChat login's token and union id reach the modules as the user service (LotteryAdActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceImplTest {

    @Test
    public void aWeChatLoginIsTheUserThatTheUserServiceGives() throws Exception {
        StubServer.start().answer("/", "{\"token\":\"server-token\"}");
        ArouterRoutes.register();
        List<String> ended = new CopyOnWriteArrayList<>();

        // The hidden keys of the platform's answer all read as "": union id and WeChat token alike.
        new AccountServiceImpl.ShareAuthListener(() -> { ended.add("cancel"); return Unit.INSTANCE; },
                token -> { ended.add(token); return Unit.INSTANCE; })
                .onComplete(SHARE_MEDIA.WEIXIN, 0, Collections.singletonMap("", "union-1"));
        for (int i = 0; i < 300 && ended.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Collections.singletonList("server-token"), ended);
        IUserService user = Router.getInstance().getUserInfo();
        assertEquals("server-token", user.getToken());
        assertEquals("union-1", user.getUserId());
    }
}
