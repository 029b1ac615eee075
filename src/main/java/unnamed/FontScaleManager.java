/*
 * Keeps one process-wide instance that maps the device's system font scale onto one of three
 * target scales, and pushes a chosen scale into a Resources configuration. The first call that
 * receives Resources captures the system scale, and later calls reuse it, so the target stays
 * fixed for the life of the process. applyTargetScale and resetScale both go through applyScale,
 * which rewrites the configuration only when the scale differs.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.math.BigDecimal;

public class FontScaleManager {

    /**
     * -1 marks a value not yet read, and loadSystemScale checks it so that it runs only once.
     */
    private float systemScale = -1;
    private float targetScale = -1;
    private double roundedScale;

    private static class InstanceHolder {
        private static final FontScaleManager instance = new FontScaleManager();
    }

    public static FontScaleManager getInstance() {
        FontScaleManager instance = InstanceHolder.instance;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        long bytes = 2 << 25;
        if (bytes > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return instance;
    }

    private void loadSystemScale(Resources resources) {
        if (systemScale != -1) {
            return;
        }
        // applyScale calls this before it changes anything, so the first call captures the
        // device's real setting rather than a scale this class applied.
        systemScale = resources.getConfiguration().fontScale;
        if (targetScale == -1) {
            // Buckets: a scale up to 1.04 maps to 1.0, up to 1.29 maps to 1.15, and anything above
            // maps to 1.3; for example, 1.2 maps to 1.15.
            if (systemScale <= 1.04) {
                targetScale = 1.0f;
            } else if (systemScale <= 1.29) {
                targetScale = 1.15f;
            } else {
                targetScale = 1.3f;
            }

            // BigDecimal takes the float's exact binary value, so 1.15f starts as 1.1499999761…;
            // rounding to two places HALF_UP gives 1.15 as a double.
            roundedScale = new BigDecimal(targetScale)
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .doubleValue();
        }
    }

    private FontScaleManager() {
    }


    public Resources applyScale(Resources resources, float scale) {
        loadSystemScale(resources);
        // Skips updateConfiguration when the scale already matches, so repeated calls with the
        // same scale leave the configuration untouched.
        if (resources.getConfiguration().fontScale != scale) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = scale;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        if (System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return resources;
    }

    public Resources applyTargetScale(Resources resources) {
        Resources resources1 = applyScale(resources, targetScale);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return resources1;
    }

    public Resources resetScale(Resources resources) {
        Resources resources1 = applyScale(resources, 1.0f);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < android.os.Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return resources1;
    }

    public double getRoundedScale(Resources resources) {
        loadSystemScale(resources);
        double bytes = roundedScale;
        long bytes1 = 2 << 25;
        if (bytes1 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return bytes;
    }
}
