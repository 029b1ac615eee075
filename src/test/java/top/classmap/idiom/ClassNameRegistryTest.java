package top.classmap.idiom;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.component.IActivityLifecycle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassNameRegistryTest {

    public static class Proxy implements IActivityLifecycle {
    }

    @Test
    public void proxiesComeFromLoadableClassesAndUnknownNamesAreNotMapped() {
        assertTrue(ClassNameRegistry.getProxy(Proxy.class.getName()) instanceof Proxy);
        assertNull(ClassNameRegistry.getProxy("no.such.Proxy"));
        assertNull(ClassNameRegistry.getClassName("no.such.Activity"));
        assertFalse(ClassNameRegistry.isOA(Robolectric.buildActivity(Activity.class).get()));
    }
}
