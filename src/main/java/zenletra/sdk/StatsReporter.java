/*
 * Records usage counters and short error reports in app-private storage. buildKey and
 * incrementCounter maintain integer counters in the "wx_qdas" preferences file. reportThrowable
 * turns an exception into a one-line JSON record through buildLogJson and appends it to a file
 * under the app's files directory. The preferences mode is fixed once, in a static block, from the
 * SDK level.
 */
package zenletra.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import zenletra.WxConstants;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 统计模块的sdk接口类
 *
 */
public class StatsReporter {

    /**
     * 类的log的TAG标识
     */
    private static final String TAG = "oOo0o00";

    /**
     * 存储模式，在API 11及以后的版本中，是MODE_MULTI_PROCESS，而在API 11之前是 MODE_PRIVATE
     */
    public static int storeMode = Context.MODE_PRIVATE;
    static {
        // From API 11 on, the multi-process flag is used so that preference values written by
        // another process of the app can be reread here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            storeMode = Context.MODE_MULTI_PROCESS;
        }
    }

    /**
     * 把ID和类型变为保存到SharedPreferences中用于计数的key名称。
     */
    public static String buildKey(String metricId, int taskId, int type) {
        // The metric id and task id are joined with no separator; for example, "abc", 7 and type 5
        // give "abc7_sc". Types 4 and 65535 share "_dt", and unlisted types return the bare id.
        String id = metricId + taskId;
        switch (type) {
            case 1:
                return id + "_st";
            case 2:
                return id + "_qt";
            case 3:
                return id + "_slt";
            case 4:
                return id + "_dt";
            case 5:
                return id + "_sc";
            case 6:
                return id + "_qc";
            case 7:
                return id + "_slc";
            case 8:
                return id + "_dc";
            case 9:
                return id + "_sp";
            case 10:
                return id + "_cq";
            case 11:
                return id + "_cs";
            case 20:
                return id + "_ot";
            case 65535:
                return id + "_dt";
            default:
                return id;
        }
    }

    /**
     * 在SharePreferencs中增加一个计数器的值,每次调用后，计数器的值加1
     *
     * @param ctx 上下文
     * @param key 用于存储计数器的值的key
     */
    public static void incrementCounter(Context ctx, String key) {
        // A missing key reads as 0, so the first call stores 1; apply() commits the write
        // asynchronously.
        SharedPreferences preferences = getPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();
        int count = preferences.getInt(key, 0);
        editor.putInt(key, count + 1);
        editor.apply();
    }

    /**
     * 获取统计模块保存信息用的SharePreferences
     *
     */
    public static SharedPreferences getPreferences(Context ctx) {
        return ctx.getSharedPreferences("wx_qdas",storeMode);
    }


    /**
     * Both text fields are URL-encoded as UTF-8, and logcat is added only when it is non-empty.
     * Any exception is logged, and the partly filled object is still returned, so the caller
     * always receives a non-null JSONObject.
     */
    private static JSONObject buildLogJson(String stacktrace,String logcat, String level, String activity, long time, String version) {
        JSONObject jsonObject = new JSONObject();
        try {
            if(!TextUtils.isEmpty(logcat)) {
                jsonObject.put("logcat", URLEncoder.encode(logcat,"utf-8"));
            }
            jsonObject.put("stacktrace", URLEncoder.encode(stacktrace,"utf-8"));
            jsonObject.put("time", time);
            jsonObject.put("level", level);
            jsonObject.put("activity", activity);
            clear.sdk.JsonUtil.putField(jsonObject,"vn",version);
            return jsonObject;
        } catch (JSONException e) {
            clear.sdk.Logger.error(TAG, "JSON", e);
        } catch (UnsupportedEncodingException e) {
            clear.sdk.Logger.error(TAG, "Unsupported", e);
        } catch (Throwable e) {
            clear.sdk.Logger.error(TAG, "", e);
        }
        return jsonObject;
    }

    /**
     * The report is the exception's toString followed by at most its first five stack frames, each
     * ending in CRLF. A null exception, or one with no frames, leaves the text empty and nothing
     * is written.
     */
    public static void reportThrowable(Context appContext, String activityName,Throwable e) {
        String result = "";
        if (e != null) {
            StackTraceElement[] elements = e.getStackTrace();
            if (elements != null && elements.length != 0) {
                StringBuffer sb = new StringBuffer();
                sb.append(e.toString());
                sb.append("\r\n");
                int max = 5;
                if(elements.length <= 5) {
                    max = elements.length;
                }
                for (int i = 0; i < max; i++) {
                    sb.append(elements[i].toString());
                    sb.append("\r\n");
                }
                result = sb.toString();
            }
        }
        if(!TextUtils.isEmpty(result)) {
            JSONObject logJson = buildLogJson(result, "", "e", activityName, System.currentTimeMillis(), WxConstants.getVersionName());
            List<String> jsons = new ArrayList<>();
            jsons.add(logJson.toString());
            // A file larger than 1024 bytes is deleted before this append, so the new record
            // starts a fresh file rather than letting it keep growing.
            File file = new SafFile(appContext.getFilesDir().getAbsolutePath(), "o_c_q_d_l_g_wx");
            if (file.exists() && file.length() > 1024L) {
                file.delete();
            }
            clear.sdk.FileUtils2.appendLines(appContext, jsons, "o_c_q_d_l_g_wx");
        }
    }
}
