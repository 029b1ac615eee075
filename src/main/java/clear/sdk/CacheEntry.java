package clear.sdk;

/**
 * One line of the timed cache file: a key and the time it was stored, separated by a tab.
 */
public class CacheEntry {
    public String key;
    public long timestamp;

    public static CacheEntry parse(String line) {
        if (line == null) {
            return null;
        }
        int tab = line.lastIndexOf('\t');
        if (tab <= 0) {
            return null;
        }
        try {
            CacheEntry entry = new CacheEntry();
            entry.key = line.substring(0, tab);
            entry.timestamp = Long.parseLong(line.substring(tab + 1).trim());
            return entry;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
