package unnamed;

/**
 * The sizes of one installed app in bytes: code, data and cache.
 */
public class AppSizeInfo {
    public String packageName;
    public long appSize;
    public long dataSize;
    public long cacheSize;
}
