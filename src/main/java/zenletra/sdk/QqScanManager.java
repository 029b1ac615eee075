package zenletra.sdk;

import android.content.Context;
import android.os.Environment;

import zenletra.CloudQueryManager;

/**
 * The native scan set up for QQ (scan mode 1): its rule files and its storage root.
 */
public class QqScanManager extends CloudQueryManager {
    public QqScanManager(Context context) {
        super(context);
    }

    @Override
    public String getCloudRulePath(boolean cloudRule) {
        return cloudRule ? "qq_cloud_rule.dat" : "qq_rule.dat";
    }

    @Override
    public int getScanMode() {
        return 1;
    }

    @Override
    public String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    @Override
    public String getManualRuleText(boolean translated) {
        return "";
    }

    @Override
    public String getCloudQueryPath(boolean chinese) {
        return "qq_cloud_query.dat";
    }

    @Override
    public boolean isAppInSandbox() {
        return false;
    }

    @Override
    public boolean isSandboxReady() {
        return false;
    }
}
