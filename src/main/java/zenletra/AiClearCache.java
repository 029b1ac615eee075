package zenletra;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What the AI-clear screen shows of the last AI video scan: the category, the entries already
 * handled and the scan state.
 */
public final class AiClearCache {
    private static final AiClearCache instance = new AiClearCache();
    public AiClearCategory aiCategory;
    public final ScanResult scanResult = new ScanResult();
    public int state;

    public static AiClearCache getInstance() {
        return instance;
    }

    public static final class ScanResult {
        public final List<AiClearInfo> entries = new ArrayList<>();
    }
}
