package com.elravo.filemanager.viewmodel;

import static com.elravo.filemanager.viewmodel.MimeTypesViewModelTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;
import com.elravo.filemanager.bean.DateGroup;
import com.elravo.filemanager.bean.ScreenShotBatch;
import com.elravo.filemanager.database.ImageFile;
import com.elravo.filemanager.database.ImageFileDao;
import com.elravo.filemanager.database.XmRoomDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Smart pictures: kept pictures grouped by their key, all but the first of a group pre-selected, and deletion. */
@RunWith(RobolectricTestRunner.class)
public class SmartPictureViewModelTest {

    private ImageFileDao dao;

    @Before
    public void setUp() {
        Utils.getApp();
        dao = XmRoomDatabase.getInstance(RuntimeEnvironment.getApplication()).imageFileDao();
        dao.clearAll();
        dao.clearSimilar();
        dao.clearScreenShots();
    }

    private ImageFile keep(String path, int type, long size, long modified, String key) {
        ImageFile file = new ImageFile(path, type, size, "", key, modified);
        file.setFilterKey(key);
        dao.insert(file);
        return file;
    }

    @Test
    public void screenshotsAreGroupedByDayWithAllButTheFirstSelected() throws Exception {
        keep("/s/a.png", 3000, 100, 30, "2024-05-02");
        keep("/s/b.png", 3000, 200, 20, "2024-05-02");
        keep("/s/c.png", 3000, 400, 10, "2024-05-01");
        keep("/s/other.png", 1000, 800, 40, "k");

        SmartPictureViewModel viewModel = new SmartPictureViewModel();
        await(viewModel.queryAllImageFiles(3000));

        List<DateGroup> groups = viewModel.getGroupsLiveData().getValue();
        assertEquals(2, groups.size());
        DateGroup day = groups.get(0);
        assertEquals("2024-05-02", day.getDate());   // newest day first, as the rows are read
        assertEquals("/s/a.png", day.getItems().get(0).getFilePath());
        assertFalse(day.getItems().get(0).getSelected());
        assertTrue(day.getItems().get(1).getSelected());
        assertEquals(1, viewModel.getSelectedCount());
        assertEquals(200, viewModel.getSelectedSize());
        assertEquals(1, viewModel.getCurrentPage());
    }

    @Test
    public void similarAndSameSizeCardsCountOnlyGroupsOfTwoOrMore() throws Exception {
        keep("/p/1.jpg", 1000, 1024, 1, "hashA");
        keep("/p/2.jpg", 1000, 1024, 2, "hashA");
        keep("/p/3.jpg", 1000, 4096, 3, "hashB");
        keep("/p/4.jpg", 2000, 2048, 4, "2048");
        keep("/p/5.jpg", 2000, 2048, 5, "2048");

        SmartPictureViewModel viewModel = new SmartPictureViewModel();
        await(viewModel.querySimilarPicture());

        ScreenShotBatch similar = viewModel.getSimilarPicturesLiveData().getValue();
        assertEquals("/p/1.jpg", similar.getCoverPath());
        assertEquals(ConvertUtils.byte2FitMemorySize(2048, 1), similar.getTotalFileSize());
        assertEquals(1, similar.getList().size());
        assertEquals(2, similar.getList().get(0).size());
        ScreenShotBatch same = viewModel.getSimilarOthersLiveData().getValue();
        assertEquals(ConvertUtils.byte2FitMemorySize(4096, 1), same.getTotalFileSize());
        assertEquals(1, same.getList().size());
        assertTrue(viewModel.getSimilarPictureLoaded());
    }

    @Test
    public void deletingRemovesTheFilesAndTheirEntries() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File picture = new File(dir, "dup.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        ImageFile kept = keep(picture.getPath(), 2000, 3, 1, "3");

        SmartPictureViewModel viewModel = new SmartPictureViewModel();
        await(viewModel.deleteImageFiles(Collections.singletonList(kept)));

        assertFalse(picture.exists());
        assertEquals(0, dao.countByPath(picture.getPath(), 2000));
        assertEquals("1", viewModel.getMessageLiveData().getValue());
    }
}
