package com.obraren.toolmodularui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ModularFragmentTest {

    private static final String PATH = "/tool-appbase-service/api/fakeTabModule/getClientFakeTabModuleConfig";

    @Test
    public void serverModulesFillTheListAndAFailureShowsRetry() throws Exception {
        StubServer server = StubServer.start();
        server.answer(PATH, "{\"moduleInfo\":\"[{\\\"type\\\":991,\\\"titleOne\\\":\\\"Daily steps\\\"}]\"}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ModularFragment fragment = new ModularFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = activity.findViewById(R.id.modular_rv);

        assertTrue(awaitText(list, "Daily steps"));

        server.fail(PATH, 500, "down");
        fragment.requestData();
        assertTrue(awaitText(list, activity.getString(R.string.tool_retry)));
    }

    private static boolean awaitText(RecyclerView list, String text) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            if (contains(list, text)) return true;
            Thread.sleep(50);
        }
        return false;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
