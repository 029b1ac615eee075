package com.obbevan.stepcounter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.obbevan.stepcounter.utils.DropUtils;
import com.obbevan.stepcounter.utils.SensorStepUtils;
import com.zensaza.toolwidgets.widgets.StepProgressWidget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.util.List;

import testsupport.ArouterRoutes;
import unnamed.AppManagerHolder;
import unnamed.IModuleStepService;
import unnamed.StepDataManager;

@RunWith(RobolectricTestRunner.class)
public class StepDropTest {

    @Test
    public void theWelfareTabsStepSyncCountsSensorStepsAndSendsTodaysToTheStepWidget() throws Exception {
        // the counter's singletons may hold an earlier test's app and sensor
        for (Field field : new Field[] {StepDataManager.class.getDeclaredField("instance"),
                SensorStepUtils.class.getDeclaredField("INSTANCE")}) {
            field.setAccessible(true);
            field.set(null, null);
        }
        Application app = RuntimeEnvironment.getApplication();
        ShadowSensorManager sensors = shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE));
        Sensor counter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(counter);

        StepDataManager.getInstance(app).sync(); // as FuLiFragment does
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {5000}).build());
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[] {5300}).build());

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.obraren.widget.refresh", last.getAction());
        assertEquals(StepProgressWidget.class.getName(), last.getComponent().getClassName());
        assertEquals(300, last.getIntExtra("stepNum", -1));
    }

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
