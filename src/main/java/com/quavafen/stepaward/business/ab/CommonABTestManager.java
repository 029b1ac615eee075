package com.quavafen.stepaward.business.ab;

import android.os.Handler;
import android.os.Looper;

import com.obraren.tool.network.NetworkClient;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;
import com.quavafen.stepaward.business.ab.bean.ListGroupingConfigInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The A/B test groups of this device, fetched once from the app's server. A request for one test
 * answers with the test's place in the list and its group (desc); (-1, "") when the server has
 * none for that code or could not be reached.
 */
public final class CommonABTestManager {

    public interface ABTestCallback {
        void onResult(int index, String code);
    }

    static final String PATH_AB_TESTS = "api/abtest/list";

    private static List<ListGroupingConfigInfo> configs;
    private static final List<Object[]> waiting = new ArrayList<>();
    private static boolean loading;

    private CommonABTestManager() {
    }

    public static void init() {
        load();
    }

    public static void requestABTest(int code, ABTestCallback callback) {
        List<ListGroupingConfigInfo> loaded = configs;
        if (loaded != null) {
            new Handler(Looper.getMainLooper()).post(() -> answer(loaded, code, callback));
            return;
        }
        waiting.add(new Object[]{code, callback});
        load();
    }

    private static void load() {
        if (loading || configs != null) {
            return;
        }
        loading = true;
        NetworkClient.post(RequestFactory.buildUrl(PATH_AB_TESTS))
                .execute(new IResponse<List<ListGroupingConfigInfo>>() {
                    @Override
                    public void onSuccess(List<ListGroupingConfigInfo> data) {
                        done(data == null ? new ArrayList<>() : data);
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        done(null);
                    }
                });
    }

    /** Keeps the list (a failure keeps none, so the next request asks again) and answers the waiting. */
    private static void done(List<ListGroupingConfigInfo> data) {
        loading = false;
        configs = data;
        List<Object[]> answers = new ArrayList<>(waiting);
        waiting.clear();
        for (Object[] request : answers) {
            answer(data == null ? new ArrayList<>() : data, (Integer) request[0], (ABTestCallback) request[1]);
        }
    }

    private static void answer(List<ListGroupingConfigInfo> list, int code, ABTestCallback callback) {
        for (int i = 0; i < list.size(); i++) {
            ListGroupingConfigInfo info = list.get(i);
            if (info != null && info.getCode() == code) {
                callback.onResult(i, info.getDesc() == null ? "" : info.getDesc());
                return;
            }
        }
        callback.onResult(-1, "");
    }
}
