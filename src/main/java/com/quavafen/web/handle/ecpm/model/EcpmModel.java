package com.quavafen.web.handle.ecpm.model;

import android.content.Context;

import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

/**
 * Asks the server for its time: the eCPM pages stamp the encrypted eCPM with it, so that the web
 * page's server can tell a fresh report from a replayed one. onSuccess gets the time as a Long.
 */
public class EcpmModel {

    static final String PATH_TIMESTAMP = "api/common/timestamp";

    private final Context context;

    public EcpmModel(Context context) {
        this.context = context.getApplicationContext();
    }

    public void request(IResponse response) {
        RequestFactory.buildRequest(PATH_TIMESTAMP).execute(new IResponse<Long>() {
            @Override
            public void onSuccess(Long timestamp) {
                response.onSuccess(timestamp);
            }

            @Override
            public void onFailure(String code, String msg) {
                response.onFailure(code, msg);
            }
        });
    }

    public void requestTimestamp(IResponse response) {
        request(response);
    }
}
