/*
 * Holds a mutable global size limit that defaults to 10 * 1024 * 1024 = 10485760 bytes.
 */
package clear.sdk;

public class SizeLimits {
	public static long maxSizeBytes = 10 * 1024 * 1024;// 10Mb
}
