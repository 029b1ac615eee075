package com.quavafen.web.handle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

/** The web page's protocol commands go down the handler chain until one takes them. */
@RunWith(RobolectricTestRunner.class)
public class ProtocolHandlersTest {

    /** The end of the chain: takes every command it is handed. */
    static class Last extends BaseModuleProtocolHandle {
        final List<String> got = new ArrayList<>();

        @Override
        public boolean doLaunchSelf(Context context, String url) {
            got.add(url);
            return true;
        }
    }

    @Test
    public void commandsTheHandlersDoNotKnowReachTheEndOfTheChain() {
        LaunchOwnerJumpProtocolHandle first = new LaunchOwnerJumpProtocolHandle();
        CommonWebMethodHandle second = new CommonWebMethodHandle();
        Last last = new Last();
        first.setNextLaunchHandle(second);
        second.setNextLaunchHandle(last);
        Context app = RuntimeEnvironment.getApplication();

        assertTrue(first.doLaunch(app, "{\"route\":\"unknown\",\"param\":{\"enable\":true}}"));
        assertTrue(first.doLaunch(app, "not json"));

        assertEquals(List.of("{\"route\":\"unknown\",\"param\":{\"enable\":true}}", "not json"), last.got);
    }

    @Test
    public void theLauncherFindsEveryHandlerThroughServiceLoader() {
        Set<String> loaded = StreamSupport.stream(ServiceLoader.load(BaseModuleProtocolHandle.class).spliterator(), false)
                .map(handle -> handle.getClass().getSimpleName()).collect(Collectors.toSet());

        assertTrue(loaded.containsAll(List.of("CommonWebMethodHandle", "LaunchOwnerJumpProtocolHandle",
                "SoftInputMethodHandle", "EcpmHandle")));
    }
}
