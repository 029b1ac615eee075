package com.quavafen.stepaward.business.ab.floatwindow;

import android.content.Context;
import android.content.SharedPreferences;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

/**
 * The A/B test of the floating red packet: its config ("group" and "times", see
 * {@link FloatWindowABBean#parse}) comes from the app's server; a config that was enabled once
 * counts as shown, so the window comes once per config.
 */
public final class FloatWindowAbManager {

    public interface Callback {
        void onResult(FloatWindowABBean bean);
    }

    static final String PATH_FLOAT_WINDOW = "api/abtest/float-window";
    private static final FloatWindowAbManager INSTANCE = new FloatWindowAbManager();
    private static final String PREFS = "float_window_ab";
    private static final String KEY_SHOWN = "shown";

    private SharedPreferences prefs;

    public static FloatWindowAbManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Answers the config, or null when the server has none. */
    public void requestFloatWindow(Callback callback) {
        NetworkClient.post(RequestFactory.buildUrl(PATH_FLOAT_WINDOW))
                .execute(new IResponse<String>() {
                    @Override
                    public void onSuccess(String data) {
                        callback.onResult(FloatWindowABBean.parse(data));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        callback.onResult(null);
                    }
                });
    }

    public boolean isShown(FloatWindowABBean bean) {
        return bean != null && prefs != null && bean.toJsonString().equals(prefs.getString(KEY_SHOWN, null));
    }

    public boolean isEnabled(FloatWindowABBean bean) {
        boolean enabled = bean != null && bean.getTimes() > 0;
        if (enabled && prefs != null) {
            prefs.edit().putString(KEY_SHOWN, bean.toJsonString()).apply();
        }
        return enabled;
    }
}
