package testsupport;

import com.alibaba.android.arouter.core.LogisticsCenter;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;

/**
 * ARouter's route tables under Robolectric. On a device ARouter finds the generated
 * ARouter$$Root/Providers/Interceptors classes by scanning the APK's dex files, which a JVM host
 * lacks; this registers each one found in the classes folder through LogisticsCenter's private
 * register(String), as ARouter's register plugin does at build time, then lets ARouter finish
 * its start (the interceptor service). Call it once the Application has started.
 */
public final class ArouterRoutes {

    private static final String PACKAGE = "com.alibaba.android.arouter.routes";

    private ArouterRoutes() {
    }

    public static void register() throws Exception {
        Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
        register.setAccessible(true);
        URL folder = ArouterRoutes.class.getClassLoader().getResource(PACKAGE.replace('.', '/'));
        File[] files = folder == null ? new File[0] : new File(folder.toURI()).listFiles();
        for (File file : files) {
            String name = file.getName();
            if (name.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                register.invoke(null, PACKAGE + "." + name.substring(0, name.length() - ".class".length()));
            }
        }
        Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
        afterInit.setAccessible(true);
        afterInit.invoke(null);
    }
}
