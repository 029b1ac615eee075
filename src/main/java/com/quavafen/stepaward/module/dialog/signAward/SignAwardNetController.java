/*
 * Builds Volley requests for the sign-in service with the BaseNetController builder.
 * postSignRequest sends an empty JSON body by POST; requestSignDay puts the day number into the
 * URL and sends by GET. Both hand the caller's listeners straight to the request. An exception
 * while building is only printed, so neither listener is called.
 */
package com.quavafen.stepaward.module.dialog.signAward;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.xm.ark.base.net.BaseNetController;
import com.obraren.step_obraren.StringDecoder;

import org.json.JSONObject;

public class SignAwardNetController extends BaseNetController {
    protected SignAwardNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    void postSignRequest(Response.Listener<JSONObject> success,
                         Response.ErrorListener fail) {
        // getUrl joins the path part onto the controller's base address.
        String url = getUrl(StringDecoder.decode(""));
        try {
            JSONObject signCmd = new JSONObject();

            requestBuilder()
                    .Url(url)
                    .Json(signCmd)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void requestSignDay(int day, Response.Listener<JSONObject> success,
                        Response.ErrorListener fail) {
        // The day is appended as text to the second part; e.g. day 3 adds "3" to it.
        String url = getUrl(StringDecoder.decode(""), StringDecoder.decode("") + day);
        try {
            // An empty JSON object is attached even though the request is a GET.
            JSONObject signCmd = new JSONObject();

            requestBuilder()
                    .Url(url)
                    .Json(signCmd)
                    .Success(success)
                    .Fail(fail)
                    .Method(Request.Method.GET)
                    .build()
                    .request();
        } catch (Exception e) {
            // A failure here reaches neither listener, so callers get no response for this
            // request.
            e.printStackTrace();
        }
    }
}
