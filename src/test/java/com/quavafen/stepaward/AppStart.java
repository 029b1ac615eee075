package com.quavafen.stepaward;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;
import testsupport.ArouterRoutes;
import testsupport.ManifestProviders;

/**
 * The README's start command: starts the app under Robolectric as Android does (the manifest's
 * Application, then its launcher activity, then each activity that one starts) against the
 * stand-in server (stubs/server) with ARouter's route tables and the manifest's content providers
 * in place, runs the main looper through a few seconds of the app's time (the splash, the
 * server's answers), prints the resumed activity and the texts on its screen, and writes
 * target/start-screen.png. The server answers its root path, where the requests with hidden paths
 * go, with the example tab configuration of start/main_tabs.json. It is not one of the tests: run
 * it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        StubServer server = StubServer.start();
        try (InputStream tabs = AppStart.class.getResourceAsStream("/start/main_tabs.json")) {
            server.answer("/", new String(tabs.readAllBytes(), StandardCharsets.UTF_8));
        }
        ArouterRoutes.register();
        ManifestProviders.install();

        Intent launcher = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        Intent intent = launcher.setClassName(app, found.get(0).activityInfo.name);
        Activity resumed = null;
        for (int hop = 0; intent != null && hop < 8; hop++) {
            String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            Class<? extends Activity> type = activityClass(name);
            if (type == null) {
                System.out.println("Reached " + name + ", which is not built yet.");
                break;
            }
            System.out.println("Starting " + name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle(activity);
            if (!activity.isFinishing()) {
                resumed = activity;
            }
            intent = shadowOf(activity).getNextStartedActivity();
        }
        if (resumed == null) {
            System.out.println("No activity stayed resumed.");
            return;
        }
        View root = resumed.getWindow().getDecorView();
        System.out.println("Resumed activity: " + resumed.getClass().getName());
        System.out.println("Texts on screen: " + texts(root, new ArrayList<>()));
        screenshot(root, "target/start-screen.png");
    }

    /**
     * Runs the main looper through up to five seconds of clock, letting the server's answers
     * (other threads) come in, until the activity starts another one.
     */
    private static void settle(Activity activity) throws InterruptedException {
        for (int step = 0; step < 50 && shadowOf(activity).peekNextStartedActivity() == null; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) {
        try {
            return name == null ? null : (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    private static void screenshot(View root, String path) throws Exception {
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + path);
    }
}
