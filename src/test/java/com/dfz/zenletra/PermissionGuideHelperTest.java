package com.dfz.zenletra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qihoo.cleandroid.cleanwx.sdk.model.CategoryInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.GarbageNode;
import zenletra.CategoryCallback;
import zenletra.ScanTask;
import zenletra.TaskRunner;
import zenletra.WxCleanController;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideHelperTest {
    private final List<List<GarbageNode>> lists = new ArrayList<>();
    private final List<GarbageNode> items = new ArrayList<>();
    private final List<Long> totals = new ArrayList<>();

    private final PermissionGuideHelper.Callback callback = new PermissionGuideHelper.Callback() {
        public void onGarbageList(List<GarbageNode> list) {
            lists.add(list);
        }

        public void onGarbageItem(GarbageNode garbage) {
            items.add(garbage);
        }

        public void onTotalSize(long size) {
            totals.add(size);
        }
    };

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static CategoryInfo category(int id, String title, long size, boolean safe) {
        CategoryInfo info = new CategoryInfo();
        info.id = id;
        info.o0oo00oO = title;
        info.totalSize = size;
        info.oO0Ooo = safe;
        return info;
    }

    @Test
    public void scanRunsThroughTheSdkAndEndsWithNothingFoundBehindTheRefusedLicence() throws Exception {
        PermissionGuideHelper.setCallback(callback);
        ShadowLooper.idleMainLooper();
        Thread.sleep(200);
        shadowOf(TaskRunner.backgroundHandler.getLooper()).idleFor(Duration.ofSeconds(1));
        ShadowLooper.idleMainLooper();

        assertFalse(lists.isEmpty());
        assertTrue(lists.get(lists.size() - 1).isEmpty());
        assertTrue(items.isEmpty());
        assertEquals(Long.valueOf(0), totals.get(totals.size() - 1));
    }

    @Test
    public void nativeCategoriesReachTheScreenAsATreeWithTheSafeOnesUnderTheRoot() throws Exception {
        PermissionGuideHelper.setCallback(callback);
        WxCleanController controller = (WxCleanController) field(null, PermissionGuideHelper.class, "controller");
        CategoryCallback nativeScan = (CategoryCallback) field(controller, WxCleanController.class, "cleanCallback");
        // what the native engine hands the presenter at the end of its walk
        nativeScan.onCategoriesLoaded(Arrays.asList(category(20, "Other", 50, false),
                category(5, "Cache", 300, true), category(6, "Images", 200, false), category(8, "Logs", 0, true)));

        List<GarbageNode> list = lists.get(lists.size() - 1);
        assertEquals(3, list.size());
        GarbageNode root = list.get(0);
        assertEquals(-1, root.id);
        assertEquals(Arrays.asList(5, 8), Arrays.asList(root.children.get(0).id, root.children.get(1).id));
        assertEquals(300, root.children.get(0).size);
        assertEquals("Images", list.get(1).name);
        assertEquals(20, list.get(2).id);
        assertEquals(list, items);
    }

    @Test
    public void cleanHandsTheScannedCategoryToTheSdkAndAnUnknownIdCleansNothing() {
        CategoryInfo cache = category(5, "Cache", 300, true);
        ScanTask.getInstance(0).categories = new ArrayList<>(Arrays.asList(cache));
        List<String> answers = new ArrayList<>();
        PermissionGuideHelper.CleanCallback done = (id, cleaned) -> answers.add(id + "=" + cleaned);

        PermissionGuideHelper.startClean(5, done);
        PermissionGuideHelper.startClean(7, done);

        assertEquals(300, cache.selectedSize);
        assertEquals(Arrays.asList("5=true", "7=false"), answers);
    }
}
