package com.xm.ark.base.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.coin.controller.CoinController;
import com.xm.ark.support.functions.jindou_pendant.controller.JindouFloatController;
import com.xm.ark.support.functions.jindou_pendant.data.JindouFloatConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BaseNetControllerTest {

    /** A listener that keeps the data (got[0]) or the error message (got[1]). */
    private static <T> ICommonRequestListener<T> into(Object[] got) {
        return new ICommonRequestListener<T>() {
            public void onSuccess(T data) { got[0] = data; }
            public void onFail(String errorMessage) { got[1] = errorMessage; }
        };
    }

    private static Object[] await(Object[] got) throws InterruptedException {
        for (int i = 0; i < 200 && got[0] == null && got[1] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got;
    }

    @Test
    public void coinBalanceAndVideoRewardComeFromTheDataOfTheServersAnswer() throws Exception {
        StubServer server = StubServer.start();
        server.answer("/coin/userInfo", "{\"userCoin\":{\"coin\":120}}");
        server.answer("/jindou/reward", "{\"coin\":30}");
        Object[] user = new Object[2];
        CoinController.getInstance(RuntimeEnvironment.getApplication()).requestUserInfo(into(user));
        assertEquals(120, ((UserInfoBean) await(user)[0]).getUserCoin().getCoin());
        Object[] reward = new Object[2];
        JindouFloatController.getInstance().requestReward(into(reward));
        assertEquals(30, ((JindouFloatConfig) await(reward)[0]).getCoin());
    }

    @Test
    public void aFailureCodeOfTheServerEndsInOnFailWithItsMessage() throws Exception {
        StubServer.start().fail("/jindou/reward", 500, "no reward today");
        Object[] reward = new Object[2];
        JindouFloatController.getInstance().requestReward(into(reward));
        assertEquals("no reward today", await(reward)[1]);
    }
}
