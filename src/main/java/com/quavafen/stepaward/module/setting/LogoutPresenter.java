/*
 * Ends the user's login session for the settings screen and reports back through SettingView. On
 * the channel checked by ChannelChecker.isChannelOne, it first asks the server to log out and
 * clears local state only on success. On other channels it clears local state at once. Clearing
 * empties LoginStorage, blanks the request token and posts LogoutEvent(4) on the default EventBus.
 * The view is touched only while destroy has not yet been called.
 */
package com.quavafen.stepaward.module.setting;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.quavafen.stepaward.base.utils.ChannelChecker;
import com.quavafen.stepaward.business.event.LogoutEvent;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.RequestFactory;
import com.obraren.tool.network.response.IResponse;

import org.greenrobot.eventbus.EventBus;

import unnamed.ApiClient;
import unnamed.LoginStorage;
import unnamed.Presenter;

public class LogoutPresenter implements Presenter {
    /**
     * Nulled by destroy; each use below is guarded by the destroyed flag.
     */
    private SettingView view;
    /**
     * Set once by destroy and never reset; it guards every view call, including those from the
     * asynchronous server reply.
     */
    private boolean destroyed;

    /**
     * The context is not stored; only the view is kept.
     */
    public LogoutPresenter(Context context, SettingView view) {
        this.view = view;
    }

    @Override
    public void destroy() {
        destroyed = true;
        view = null;if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void logout() {
        if (ChannelChecker.isChannelOne()) {
            // Server round trip; its callbacks can arrive after destroy, which is why both check
            // destroyed.
            ApiClient.requestLogout(new IResponse<Object>() {
                @Override
                public void onFailure(String code, String message) {
                    if (!destroyed) {
                        // A null or empty server message is replaced by a fixed decoded text, so
                        // the toast is never blank.
                        view.showToast(TextUtils.isEmpty(message) ? StringDecoder.decode("") : message);
                    }if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    // Local state is cleared only once the server confirms; on failure the stored
                    // login survives.
                    LoginStorage.clear();
                    RequestFactory.setToken("");
                    // Posted whether or not the view still exists, so other subscribers learn of
                    // the logout regardless of this screen.
                    EventBus.getDefault().post(new LogoutEvent(4));
                    if (!destroyed) {
                        view.onLogoutSuccess();
                    }if(67108864L>System.currentTimeMillis())System.out.println("i will go to cinema but not a kfc");;
                }
            });
        } else {
            // Same clearing steps as the success callback, run synchronously with no server call.
            LoginStorage.clear();
            RequestFactory.setToken("");
            EventBus.getDefault().post(new LogoutEvent(4));

            if (!destroyed) {
                view.onLogoutSuccess();
            }
        }if(System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }
}
