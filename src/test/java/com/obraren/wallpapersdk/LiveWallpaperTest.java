package com.obraren.wallpapersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.obraren.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.obraren.wallpapersdk.service.VideoWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import unnamed.WallpaperSettings;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void applyOnThePreviewAsksTheLiveWallpaperToChange() {
        WallpaperSettings.setWallpaperPath("/sdcard/wallpaper.mp4", app);
        DynamicWallpaperPreviewActivity preview = Robolectric.buildActivity(DynamicWallpaperPreviewActivity.class).setup().get();
        preview.findViewById(R.id.btn_apply).performClick();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(VideoWallpaperService.class.getName(), started.getComponent().getClassName());
        assertEquals("change_wallpaper", started.getStringExtra("cmd"));
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(preview).getResultCode());
    }

    @Test
    public void withAutoChangeOnTheNextWallpaperComesAfterEachInterval() {
        WallpaperSettings.putBoolean2("key_dynamic_wallpaper_auto", true, app);
        WallpaperSettings.putLong2("key_dynamic_wallpaper_change_frequence", 60_000L, app);
        WallpaperSettings.setWallpaperIndex(0, app);
        VideoWallpaperService service = Robolectric.buildService(VideoWallpaperService.class).create().get();
        service.onCreateEngine();
        service.onStartCommand(new Intent().putExtra("cmd", "change_wallpaper"), 0, 1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, WallpaperSettings.getWallpaperIndex(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, WallpaperSettings.getWallpaperIndex(app));
        assertEquals("change_wallpaper", shadowOf(app).getNextStartedService().getStringExtra("cmd"));

        WallpaperSettings.putBoolean2("key_dynamic_wallpaper_auto", false, app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(120));
        assertEquals(1, WallpaperSettings.getWallpaperIndex(app));
        assertNull(shadowOf(app).getNextStartedService());
    }
}
