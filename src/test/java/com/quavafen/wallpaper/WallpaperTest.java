package com.quavafen.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Await.await;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.obraren.wallpapersdk.service.VideoWallpaperService;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.details.view.WallpaperItemCallback;
import com.quavafen.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyUserGuideView;
import com.quavafen.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.quavafen.wallpaper.realpage.home.vm.WallPaperCommonViewModel;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StubServer;
import testsupport.ArouterRoutes;
import testsupport.ShadowMMKV;
import testsupport.ShadowWallpapers;
import unnamed.ActionTarget;
import unnamed.WallpaperSettings;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.mmkv", shadows = {ShadowMMKV.class, ShadowWallpapers.class})
public class WallpaperTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", app.getFilesDir().getPath());
        ArouterRoutes.register();
        Utils.init(app);
    }

    /** What the page does on its set button for its first record, on the first option offered. */
    private static List<String> setFirstRecord(RecyclerView list) throws InterruptedException {
        List<String> outcome = new ArrayList<>();
        ((WallpaperItemCallback) list.getChildAt(0)).onItemBound(new ActionTarget() {
            public void onSuccess(WallPaperSourceBean.RecordsBean bean, File file) { outcome.add("set " + bean.getId()); }
            public void fail() { outcome.add("failed"); }
        }, false, 1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        await(() -> !outcome.isEmpty());
        return outcome;
    }

    private static WallPaperSourceBean.RecordsBean record(int id, int type, String source, boolean ad) {
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(id);
        record.setType(type);
        record.setSourceUrl(source);
        record.setAdType(ad);
        record.setCategoryName("风景");
        return record;
    }

    @Test
    public void theDetailsPageShowsTheListsRecordsAndSetsThePictureAsHomeWallpaper() throws Exception {
        File picture = new File(app.getCacheDir(), "sea.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        CategoryStats.updateRecords(Arrays.asList(record(1, 2, picture.getPath(), false),
                record(2, 0, "", true), record(3, 2, picture.getPath(), false)));
        LazyWallpaperActivity page = Robolectric.buildActivity(LazyWallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // what the page does on its set button once the (hidden-string) storage permission is held
        List<String> outcome = setFirstRecord(list);
        assertEquals("[set 1]", outcome.toString());
        assertNotNull(ShadowWallpapers.SET.get(WallpaperManager.FLAG_SYSTEM));
        assertNull(ShadowWallpapers.SET.get(WallpaperManager.FLAG_LOCK));
    }

    @Test
    public void theDetailsPagesVideoBecomesTheLiveWallpaperWithItsSound() throws Exception {
        File video = new File(app.getCacheDir(), "wave.mp4");
        Files.write(video.toPath(), new byte[16]);
        WallpaperSettings.setMute(true, app);
        CategoryStats.updateRecords(Arrays.asList(record(4, 1, video.getPath(), false)));
        LazyWallpaperActivity page = Robolectric.buildActivity(LazyWallpaperActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = page.findViewById(R.id.recycler_view);
        List<String> outcome = setFirstRecord(list);
        assertEquals("[set 4]", outcome.toString());
        assertEquals(video.getPath(), WallpaperSettings.getWallpaperPath(app));
        assertFalse(WallpaperSettings.isMuted(app));
        // no live wallpaper of the app runs yet: the system's live-wallpaper page opens on it
        Intent live = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, live.getAction());
        ComponentName service = live.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }

    @Test
    public void theDetailsPagesVideoPlaysAgainOnResumeAndAPageChangeOpensItsControlsAgain() throws Exception {
        File video = new File(app.getCacheDir(), "rain.mp4");
        Files.write(video.toPath(), new byte[16]);
        CategoryStats.updateRecords(Arrays.asList(record(5, 1, video.getPath(), false)));
        ActivityController<LazyWallpaperActivity> page = Robolectric.buildActivity(LazyWallpaperActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LazyDynamicWallpaperView item = (LazyDynamicWallpaperView)
                ((RecyclerView) page.get().findViewById(R.id.recycler_view)).getChildAt(0);
        assertTrue(item.getVideoPlayView().isPlayingBean(item.getData()));

        page.pause();
        assertFalse(item.getVideoPlayView().isPlayingBean(item.getData()));
        page.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(item.getVideoPlayView().isPlayingBean(item.getData()));

        item.findViewById(R.id.toggle_view).performClick();
        assertEquals(View.GONE, item.findViewById(R.id.extra_button).getVisibility());
        item.onPageChanged();
        assertEquals(View.VISIBLE, item.findViewById(R.id.extra_button).getVisibility());
        assertEquals(View.VISIBLE, item.findViewById(R.id.secondary_view).getVisibility());
    }

    @Test
    public void theGuideShowsItsThirdStepAfterTheSecondOnItsOwn() {
        LazyUserGuideView guide = new LazyUserGuideView(app);
        View next = guide.findViewById(R.id.next_button);
        next.performClick();
        next.performClick();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.step2_view).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertEquals(View.VISIBLE, guide.findViewById(R.id.step3_view).getVisibility());
    }

    @Test
    public void theDetailsPageDropsAdsAndLoadsTheNextPageOnlyNearTheEndAndBeforeTheLast() throws Exception {
        CategoryStats.updateRecords(new ArrayList<>(Arrays.asList(record(1, 2, "a", false),
                record(2, 0, "", true), record(3, 2, "b", false))));
        WallpaperViewModel model = new WallpaperViewModel(app, 1);
        model.filterAds(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), model.pageIndex.getValue());
        assertEquals(2, model.records.getValue().size());

        StubServer server = StubServer.start();
        server.answer("/tool-wallpaper-service/api/wallpaper/search",
                "{\"pages\":3,\"records\":[{\"id\":9,\"type\":2,\"sourceUrl\":\"c\"}]}");
        List<List<WallPaperSourceBean.RecordsBean>> pages = new ArrayList<>();
        model.records.observeForever(pages::add);
        pages.clear();
        model.loadPage("", 5, 20, 1, 1, 2, 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.isEmpty());

        model.loadPage("", 15, 20, 1, 1, 2, 20);
        await(() -> !pages.isEmpty());
        assertEquals(9, pages.get(0).get(0).getId());
        assertEquals("风景", pages.get(0).get(0).getCategoryName());

        // each answer moves on a page: page 2 next, and none after the last (3)
        pages.clear();
        model.loadPage("", 19, 20, 1, 1, 2, 20);
        await(() -> !pages.isEmpty());
        assertTrue(server.lastBody(), server.lastBody().contains("\"pageNum\":2"));
        pages.clear();
        model.loadPage("", 19, 20, 1, 1, 2, 20);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pages.isEmpty());
    }

    @Test
    public void eachGridLoadTakesTheNextPageAndTagsTheRecordsWithItsCategory() throws Exception {
        StubServer server = StubServer.start();
        server.answer("/tool-wallpaper-service/api/wallpaper/list",
                "{\"pages\":4,\"records\":[{\"id\":5,\"type\":1,\"sourceUrlSmall\":\"s\"}]}");
        WallPaperCommonViewModel model = new WallPaperCommonViewModel();
        model.loadRecords(12, model.getPage(), 20, 1, "动物", 1);
        await(() -> model.getRecords().getValue() != null);
        WallPaperSourceBean.RecordsBean loaded = model.getRecords().getValue().get(0);
        assertEquals("动物", loaded.getCategoryName());
        assertEquals(R.drawable.stroke_rect_cnr14_black, loaded.getBgResources());
        assertEquals(2, model.getPage());
        assertTrue(server.lastBody(), server.lastBody().contains("\"firstLoad\":true"));

        model.loadRecords(12, model.getPage(), 20, 1, "动物", 1);
        await(() -> model.getPage() == 3);
        assertTrue(server.lastBody(), server.lastBody().contains("\"firstLoad\":false")
                && server.lastBody().contains("\"pageNum\":2"));
    }
}
