package zenletra;

/**
 * Told of a category's items when a query of the WeChat/QQ scanner answers; the native side calls
 * back, the Java side declares no method.
 */
public interface QueryCallback {
}
