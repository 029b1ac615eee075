/*
 * Wraps reflective class lookup, method lookup and method invocation so callers mostly get null
 * instead of an exception. getClassQuietly and getMethodQuietly produce the Method that
 * invokeMethod or invokeMethodQuietly then calls.
 */
package zenletra.sdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtils2 {
	private static final String TAG = AppContextHolder.isDebug() ? "ReflectUtils" : ReflectUtils2.class.getSimpleName();
	/**
	 * 调用指定的方法
	 *
	 * @param method 方法
	 * @param receiver 接收者
	 * @param args 参数列表
	 * @return 方法的返回值，无返回值为null
	 */
	public static Object invokeMethod(Method method, Object receiver, Object... args) {

		try {
			return method.invoke(receiver, args);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			// An exception thrown inside the invoked method arrives wrapped; its target is printed
			// and the method falls through to return null.
			System.out.println("此处接收被调用方法内部未被捕获的异常");
			e.getTargetException().printStackTrace();
		} catch (Throwable e) {
			if (AppContextHolder.isDebug()) {
				String message = "invokeMethod exception: " + e;
			}

			// Any other throwable, such as a NullPointerException from a null method, is rethrown;
			// invokeMethodQuietly turns it into null.
			throw e;
		}
		// Reached after one of the printed reflection failures; a void method's successful invoke
		// also yields null.
		return null;
	}

	/**
	 * 拦截异常
	 */
	public static Object invokeMethodQuietly(Method method, Object receiver, Object... args) {
		try {
			return invokeMethod(method, receiver, args);
		} catch (Throwable e) {
			return null;
		}
	}

	/**
	 * get class
	 */
	public static Class<?> getClassQuietly(String className) {
		Class<?> clas;
		try {
			clas = Class.forName(className);
		} catch (Throwable e) {
			if (AppContextHolder.isDebug()) {
				String message = "getClass className = (" + className + ") exception: " + e;
			}
			clas = null;
		}
		return clas;
	}
	/**
	 * 拦截异常
	 */
	public static Method getMethodQuietly(Class<?> clas, String methodName, Class<?>... paramCls) {
		Method method;
		try {
			// getMethod sees only public methods, inherited ones included; a null clas throws
			// NullPointerException, which is caught and turned into null.
			method = clas.getMethod(methodName, paramCls);
		} catch (Throwable e) {
			if (AppContextHolder.isDebug()) {
				String message = "getMethod methodName = (" + methodName + ") exception: " + e;
			}
			method = null;
		}
		return method;
	}
}
