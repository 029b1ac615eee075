/*
 * Plain set of public scan settings; the constructor sets timeout to 500 and label to an empty
 * string, and every other field starts false, 0 or null. Callback is an empty interface that
 * serves as the callback field's type.
 */
package zenletra;

import java.util.List;

public final class ScanOptions
{
    public Callback callback;
    public boolean enabled;
    public List<String> items;
    public int level;
    public boolean verbose;
    public String name;
    public String label;
    public int count;
    public int timeout;
    
    public ScanOptions() {
        this.timeout = 500;
        this.verbose = false;
        this.label = "";
        this.items = null;
        this.count = 0;
        this.name = null;
        this.callback = null;
        this.level = 0;
    }
    
    public interface Callback
    {
    }
}
