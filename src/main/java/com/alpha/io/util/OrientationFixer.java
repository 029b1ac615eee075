/*
 * Clears an activity's fixed screen orientation when its app targets API 26 or higher and a
 * reflective check on its styled attributes returns true. queryActivityInfoFlag builds a
 * TypedArray from the activity and passes it to a static ActivityInfo method found by reflection.
 * clearFixedOrientation then rewrites the ActivityInfo held in a private Activity field. Each step
 * swallows reflection failures, so on any error the orientation stays unchanged.
 */
package com.alpha.io.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;

import com.obraren.step_obraren.StringDecoder;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class OrientationFixer {

    public static void fixOrientation(Activity activity) {
        // targetSdkVersion >= 26 且反射检查成立时，清除固定的屏幕方向
        if (activity.getApplicationInfo().targetSdkVersion >= 26 && queryActivityInfoFlag(activity)) {
            clearFixedOrientation(activity);
        }
    }

    /**
     * 通过反射取得Activity的ActivityInfo，并将screenOrientation重置为SCREEN_ORIENTATION_UNSPECIFIED
     */
    private static void clearFixedOrientation(Activity activity) {
        try {
            Field field = Activity.class.getDeclaredField(StringDecoder.decode(""));
            field.setAccessible(true);
            // Reflection returns the activity's own ActivityInfo reference, so setting the field
            // in place changes the activity without a setter.
            ActivityInfo object = (ActivityInfo) field.get(activity);
            object.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 反射调用ActivityInfo静态方法的结果，失败时为false
     */
    private static boolean queryActivityInfoFlag(Activity activity) {
        boolean result = false;
        try {
            Class<?> attrsClass = Class.forName(StringDecoder.decode(""));
            Field attrsField = attrsClass.getDeclaredField(StringDecoder.decode(""));
            attrsField.setAccessible(true);
            // The static int[] field, read with a null receiver, supplies the attribute ids to
            // resolve against the activity's theme.
            TypedArray typedArray = activity.obtainStyledAttributes((int[]) attrsField.get(null));
            Method method = ActivityInfo.class.getDeclaredMethod(StringDecoder.decode(""), TypedArray.class);
            method.setAccessible(true);
            // Any failure before this point leaves result false, which also keeps
            // clearFixedOrientation from running.
            result = (boolean) method.invoke(null, typedArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
