package com.quavafen.stepaward.base.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The fixed-width image view takes its height from the proportions of the image it shows. */
@RunWith(RobolectricTestRunner.class)
public class AdaptationImageViewTest {

    @Test
    public void aNewImageFromALoaderSetsTheHeightByItsOwnProportions() {
        AdaptationImageView view = new AdaptationImageView(RuntimeEnvironment.getApplication());
        int width = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        view.measure(width, height);
        assertEquals(100, view.getMeasuredHeight());

        view.setImageDrawable(new BitmapDrawable(view.getResources(), Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        view.measure(width, height);
        assertEquals(200, view.getMeasuredHeight());
    }
}
