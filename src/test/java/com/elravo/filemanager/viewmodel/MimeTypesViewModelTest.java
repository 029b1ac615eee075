package com.elravo.filemanager.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zp.z_file.content.ZFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

/** The file lists (audio, MIME types): pages of 180 of the loaded files, and a new query starting over. */
@RunWith(RobolectricTestRunner.class)
public class MimeTypesViewModelTest {

    static void await(Job job) throws InterruptedException {
        for (int i = 0; i < 500 && job.isActive(); i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadMoreHandsOnTheNextPageUntilTheFilesRunOut() throws Exception {
        MimeTypesViewModel viewModel = new MimeTypesViewModel();
        List<ZFileBean> files = new ArrayList<>();
        for (int i = 0; i < 400; i++) {
            files.add(new ZFileBean("f" + i, true, "/f" + i, "", "0", "1 B", 1, null, null, null, null, 0, null, 0));
        }
        viewModel.setAllData(files);

        await(viewModel.loadMore());
        List<ZFileBean> page = viewModel.getFiles().getValue();
        assertEquals(180, page.size());
        assertSame(files.get(180), page.get(0));

        await(viewModel.loadMore());
        page = viewModel.getFiles().getValue();
        assertEquals(40, page.size());
        assertSame(files.get(399), page.get(39));
        assertEquals(2, viewModel.getPage());

        // A new query starts from the first page; without a media store it finds nothing.
        await(viewModel.queryFiles(""));
        assertEquals(0, viewModel.getPage());
        assertTrue(viewModel.getFiles().getValue().isEmpty());
    }
}
