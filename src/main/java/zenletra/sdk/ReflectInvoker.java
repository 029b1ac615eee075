/*
 * Looks up a public static method by class name and parameter types and calls it reflectively,
 * returning its result, or null when lookup or invocation throws.
 */
package zenletra.sdk;

import java.lang.reflect.Method;

public class ReflectInvoker {
    public static Object invokeStatic(String className, String methodName, Class<?>[] arr, Object... args) {
        Object obj = null;
        try {
            Class<?> clzz = Class.forName(className);
            Method method = clzz.getMethod(methodName, arr);
            if (method != null) {
                method.setAccessible(true);
                obj = method.invoke(null, args);
            }
        } catch (Exception e) {

        }
        return obj;
    }
}
