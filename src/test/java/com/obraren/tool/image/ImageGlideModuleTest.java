package com.obraren.tool.image;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageGlideModuleTest {

    @Test
    public void glideTakesTheAppModulesBitmapPool() {
        Context context = RuntimeEnvironment.getApplication();
        long expected = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(3f).setBitmapPoolScreens(2f).build().getBitmapPoolSize();

        assertEquals(expected, Glide.get(context).getBitmapPool().getMaxSize());
    }
}
