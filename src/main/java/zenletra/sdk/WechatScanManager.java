package zenletra.sdk;

import android.content.Context;
import android.os.Environment;

import zenletra.CloudQueryManager;

/**
 * The native scan set up for WeChat (scan mode 0): its rule files and its storage root.
 */
public class WechatScanManager extends CloudQueryManager {
    public WechatScanManager(Context context) {
        super(context);
    }

    @Override
    public String getCloudRulePath(boolean cloudRule) {
        return cloudRule ? "wx_cloud_rule.dat" : "wx_rule.dat";
    }

    @Override
    public int getScanMode() {
        return 0;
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
        return "wx_cloud_query.dat";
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
