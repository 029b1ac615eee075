package zenletra;

import java.lang.reflect.Field;

/**
 * Reads a declared field of an object through reflection; null when it cannot be read.
 */
public final class ReflectUtils {
    private ReflectUtils() {
    }

    public static Object getFieldValue(Class<?> clazz, Object target, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(target);
        } catch (Exception e) {
            return null;
        }
    }
}
