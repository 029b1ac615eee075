package unnamed;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.model.PermissionRuleModel;
import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionFixManager;

import java.util.Collections;
import java.util.List;

/**
 * Fixes one permission with the current ROM's rule for it: opens its settings page and, when the
 * accessibility service is on, clicks through it. The listener gets 2 when the permission is in
 * place afterwards, else 1 (also when the ROM has no rule for it).
 */
public class FixRunner {

    public interface ResultListener {
        void onResult(int result);
    }

    private final Context context;
    private final FixConfig config;
    private ResultListener resultListener;

    public FixRunner(Context context, FixConfig config) {
        this.context = context;
        this.config = config;
    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    public void start() {
        StyleNode rule = null;
        List<StyleNode> rules = PermissionRuleModel.getInstance().getRules();
        for (int i = 0; rules != null && rule == null && i < rules.size(); i++) {
            if (rules.get(i).getFlags() == config.getType()) {
                rule = rules.get(i);
            }
        }
        if (rule == null) {
            report(1);
            return;
        }
        new PermissionFixManager(context, Collections.singletonList(rule), new PermissionFixManager.FixCallback() {
            @Override
            public void onSinglePermissionFixStart(StyleNode node) {
            }

            @Override
            public void onSinglePermissionFixed(StyleNode node, boolean success, int permissionId) {
            }

            @Override
            public void onActionExecute(int action) {
            }

            @Override
            public void onFixFinished(boolean allFixSuccess) {
                report(allFixSuccess ? 2 : 1);
            }
        }).start();
    }

    private void report(int result) {
        if (resultListener != null) {
            resultListener.onResult(result);
        }
    }
}
