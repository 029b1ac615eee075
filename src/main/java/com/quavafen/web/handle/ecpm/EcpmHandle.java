/*
 * Parses a JSON protocol string from the web layer and, for one recognised action, opens an ad
 * screen. The method reads an action name and rejects it when it is empty or the router config is
 * disabled. For the matching action it reads a nested params object and uses a boolean flag and a
 * platform name to choose between EcpmSplashAdActivity and LotteryAdActivity. It returns true when
 * that action was recognised, even if nothing was launched, and false otherwise.
 */
package com.quavafen.web.handle.ecpm;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.router.Router;
import com.obraren.tool.web.BaseModuleProtocolHandle;
import com.quavafen.web.handle.lottery.LotteryAdActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EcpmHandle extends BaseModuleProtocolHandle {

    private static final String key = StringDecoder.decode("");

    @Override
    public boolean doLaunchSelf(Context context, String params) {
        // A JSON parse failure leaves jsonObject null, so malformed params return false rather
        // than throwing.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (jsonObject == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("");
            }
            return false;
        }

        // optString yields an empty string when the key is absent, so a missing action is caught
        // by the isEmpty check below.
        String action = jsonObject.optString(StringDecoder.decode(""));

        if (TextUtils.isEmpty(action)) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("");
            }
            return false;
        }

        // While the router config is disabled, every action is refused before dispatch.
        if (!Router.getInstance().getConfig().isEnabled()) {

            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("");
            }

            return false;
        }

        if (action.equals(StringDecoder.decode(""))) {
            JSONObject jsonObjectParams = jsonObject.optJSONObject(StringDecoder.decode(""));

            // If the nested object or its required key is missing, nothing is launched but the
            // method still returns true, so the action counts as handled.
            if (jsonObjectParams != null && jsonObjectParams.has(StringDecoder.decode(""))) {
                // Both start methods are called with this context; from a non-Activity context the
                // action is consumed without launching anything.
                if (!(context instanceof Activity)) {
                    return true;
                }

                String spaceId = jsonObjectParams.optString(StringDecoder.decode(""));
                String platName = jsonObjectParams.optString(StringDecoder.decode(""));
                boolean spaceFloor = jsonObjectParams.optBoolean(StringDecoder.decode(""));
                // With the flag true, the platform name picks the splash screen or the lottery
                // screen, and any other name launches nothing; with the flag false the lottery
                // screen always opens.
                if (spaceFloor) {

                    if (platName.equalsIgnoreCase(StringDecoder.decode(""))) {

                        // The tips text comes from the params object and spaceId is passed as the
                        // ad id.
                        EcpmSplashAdActivity.start(context, jsonObjectParams.optString(StringDecoder.decode("")), spaceId);

                    }else if (platName.equalsIgnoreCase(StringDecoder.decode("")) || platName.equalsIgnoreCase(StringDecoder.decode(""))) {

                        LotteryAdActivity.start2(context, spaceId, false);

                    }

                } else {
                    LotteryAdActivity.start2(context, spaceId, false);
                }

            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("");
            }
            return true;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("");
        }
        // Any other action is left unhandled.
        return false;
    }
}
