package com.obbevan.stepcounter;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.obbevan.stepcounter.utils.DropUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ArouterRoutes;
import unnamed.AppManagerHolder;
import unnamed.IModuleStepService;

@RunWith(RobolectricTestRunner.class)
public class StepDropTest {

    @Test
    public void dropsComeInTensAndTheMedalChangesAtThirty() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArouterRoutes.register();
        IModuleStepService drops = AppManagerHolder.getInstance().getDropProvider();

        drops.addDrop(app);
        drops.addDrop(app);
        assertEquals(20, drops.getDropNum(app));
        assertEquals("水滴运动小白", drops.getMadelNameByDrop(app));
        assertEquals(DropUtils.getInstance(app).getMadelByDrop(29).getConstantState(),
                drops.getDropDrawable(app).getConstantState());

        drops.addDrop(app);
        assertEquals(30, drops.getDropNum(app));
        assertEquals("水滴运动达人", drops.getMadelNameByDrop(app));
        assertEquals(DropUtils.getInstance(app).getMadelByDrop(30).getConstantState(),
                drops.getDropDrawable(app).getConstantState());
    }
}
