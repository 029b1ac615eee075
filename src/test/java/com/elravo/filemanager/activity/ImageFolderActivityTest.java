package com.elravo.filemanager.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zp.z_file.content.ZFileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Pictures grouped by folder: each folder that holds pictures, with its count; a tap lists that folder. */
@RunWith(RobolectricTestRunner.class)
public class ImageFolderActivityTest {

    private static void write(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
    }

    @Test
    public void listsThePictureFoldersAndOpensOne() throws Exception {
        write("DCIM/Camera/a.jpg");
        write("DCIM/Camera/b.PNG");
        write("Pictures/c.webp");
        write("Download/notes.txt");

        ImageFolderActivity activity = Robolectric.buildActivity(ImageFolderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(com.elravo.filemanager.R.id.mimetypes_placeholder);
        @SuppressWarnings("unchecked")
        BaseQuickAdapter<ZFileBean, ?> adapter = (BaseQuickAdapter<ZFileBean, ?>) list.getAdapter();
        for (int i = 0; i < 200 && adapter.getData().isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(2, adapter.getData().size());
        ZFileBean camera = adapter.getData().get(0).getFileName().equals("Camera") ? adapter.getData().get(0) : adapter.getData().get(1);
        assertEquals(2, camera.getImageCount());
        assertEquals(8, camera.getOriginaSize());
        TextView total = activity.findViewById(com.elravo.filemanager.R.id.tv_image_count);
        assertEquals("3", total.getText().toString());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals("a row for each folder", 2, list.getChildCount());
        list.findViewHolderForAdapterPosition(adapter.getData().indexOf(camera)).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MimeTypesActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(camera.getFilePath(), started.getStringExtra(MimeTypesActivity.EXTRA_DIRECTORY));
    }
}
