package cn.zenbedex.android.core.hook.configitem;

/**
 * Creates a helper by class name; null when the class is not in this build or cannot be made.
 */
public class Factory {

    public static Object create(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            return null;
        }
    }
}
