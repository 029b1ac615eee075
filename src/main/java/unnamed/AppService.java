package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * The file service that web pages use (ARouter provider): opens the file manager's screens and
 * counts files of a type, answering through the page's DSBridge handler.
 */
public interface AppService extends IProvider {
    void openOnUiThread(JSONObject data, CompletionHandler<String> handler);

    void updateStatus(Context context, boolean isSwitch);

    void closeActivityPanel(Activity activity);

    void setupOptions(Context context, Handler handler, boolean isFileOpen, boolean isPictureOpen,
            boolean isAudioOpen, boolean isWifiOpen);

    Class<?> getAnalysisActivityClass();

    Class<?> getMimeTypesActivityClass();

    void getMultimediaNumber(JSONObject data, CompletionHandler<String> handler);
}
