package unnamed;

import zenletra.ReflectUtils;

/**
 * Reads a declared field of an object, its class given by name; null when it cannot be read.
 */
public final class ReflectionHelper {
    private ReflectionHelper() {
    }

    public static Object getField(String className, Object target, String fieldName) {
        try {
            return ReflectUtils.getFieldValue(Class.forName(className), target, fieldName);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
