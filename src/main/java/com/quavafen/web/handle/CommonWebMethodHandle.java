/*
 * Handles a web protocol action given as a JSON string: reads a route name and a params object,
 * and for one decoded route hands params to WebActionManager on the UI thread, which enables it
 * with two string values or disables it.
 */
package com.quavafen.web.handle;

import android.content.Context;
import android.text.TextUtils;

import com.xm.ark.base.utils.thread.ThreadUtils;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.web.BaseModuleProtocolHandle;

import org.json.JSONObject;

import unnamed.WebActionManager;

public class CommonWebMethodHandle extends BaseModuleProtocolHandle {

    /**
     * Always returns false, even when the route matched and work was posted, because the work runs
     * later on the UI thread; parse errors are caught and printed.
     */
    @Override
    public boolean doLaunchSelf(Context context, String rawAction) {
        try {
            JSONObject jsonObject = new JSONObject(rawAction);
            String routePattern = jsonObject.optString(StringDecoder.decode(""));
            JSONObject paramsJson = jsonObject.optJSONObject(StringDecoder.decode(""));
            if (TextUtils.isEmpty(routePattern)) {
                return false;
            }
            if (routePattern.equals(StringDecoder.decode(""))) {
                // A matching route without a params object does nothing.
                if (paramsJson != null) {
                    ThreadUtils.runInUIThread(() -> dispatchWebAction(paramsJson));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void dispatchWebAction(JSONObject params) {
        handleWebAction(params);
    }

    private void handleWebAction(JSONObject params) {
        // A missing flag defaults to false, which disables the manager.
        boolean enabled = params.optBoolean(StringDecoder.decode(""), false);
        if (enabled) {
            // optString returns an empty string for absent keys, so enable can receive empty
            // values.
            WebActionManager.getInstance().enable(
                    params.optString(StringDecoder.decode("")),
                    params.optString(StringDecoder.decode(""))
            );
        } else {
            WebActionManager.getInstance().disable();
        }
    }
}
