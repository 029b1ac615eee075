package cn.zenbedex.android.core.probe;

/**
 * Holds reports in fields marked with CodeMarker; AppInfoCollector reads them.
 */
public class ProbeTarget {

    public static class ProbeReport {
        public Object data;
        public boolean enabled;
        public Object payload;
        public int type;

        public static ProbeReport from(ProbeReport other) {
            ProbeReport r = new ProbeReport();
            r.data = other.data;
            r.enabled = other.enabled;
            r.payload = other.payload;
            r.type = other.type;
            return r;
        }
    }
}
