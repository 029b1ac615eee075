/*
 * Keeps process-wide guide and new-user state in static fields and persists the guide flags
 * through key-value stores. requestNewUserStatus first preloads an ad and then fetches guide
 * reward info. From that reply it sets IS_NEW_USER, HAD_WITHDRAW, the finish-guide flag and the
 * user group. While the guide is unfinished, it also preloads more ads and stores a function type
 * taken from the plaque configs. The static mNewUserListener is told the outcome on failure and on
 * a non-null reply. The other methods record whether the app is in front, hold a progress count,
 * and send analytics events.
 */
package com.quavafen.stepaward.module.dialog.guide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.quavafen.stepaward.base.utils.TimeUtils2;
import com.quavafen.stepaward.base.utils.UserConfigHelper;
import com.quavafen.stepaward.business.net.bean.account.PlaqueConfig;
import com.quavafen.stepaward.business.net.bean.guide.GuideRewardInfo;
import com.quavafen.stepaward.business.utils.PreferenceUtils;
import com.quavafen.stepaward.business.utils.ErrorLogger;
import com.quavafen.stepaward.module.main.model.MainRequests;
import com.xm.ark.statistics.StatisticsHelper;
import com.obraren.step_obraren.StringDecoder;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.FeatureFlags;
import com.obraren.tool.utils.PrefsStore;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppPrefs;
import unnamed.AdLoader2;

public class GuideRewardUtils {

    public static boolean IS_NEW_USER = false;
    public static boolean HAD_WITHDRAW = true;

    /**
     * Delay in milliseconds: 20000 in debug mode, otherwise 1000 * 60 * 5 = 300000, which is five
     * minutes.
     */
    private static final long delay = FeatureFlags.isDebugMode() ? 20000 : 1000 * 60 * 5;
    /**
     * Volatile because backToApp and leaveApp may write it from different threads.
     */
    private static volatile boolean isBackApp;


    /**
     * Set through setProgress and sent as a property of every withdraw event.
     */
    private static int sProgressCount;

    public static NewUserListener mNewUserListener;

    public static void setIsFinishGuide(boolean isFinishGuide) {
        PrefsStore.putBoolean(StringDecoder.decode(""), isFinishGuide);
    }

     public static boolean isFinishGuide() {
        // The default is true, so with nothing stored the guide counts as finished until a server
        // reply writes the real value.
        return PrefsStore.getBoolean(StringDecoder.decode(""), true);
    }

    public static boolean isWatchedNewUserAd() {
        return PreferenceUtils.getBoolean(StringDecoder.decode(""), false);
    }

    public static void setWatchedNewUserAd(boolean isWatchedNewUserAd) {
        PreferenceUtils.putBoolean(StringDecoder.decode(""), isWatchedNewUserAd);
    }

    public static void setProgress(int progressCount) {
        sProgressCount = progressCount;
    }


    public static void requestNewUserStatus() {
        proLoadAd();
        MainRequests.requestGuideReward(new IResponse<GuideRewardInfo>() {
            @Override
            public void onSuccess(GuideRewardInfo guideRewardInfo) {
                // A null reply returns before the listener is called, so listeners get no callback
                // in that case.
                if (guideRewardInfo == null) {
                    ErrorLogger.logError(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                // The account's ctime decides the new-user flag, and the same value is also saved
                // for later reads.
                IS_NEW_USER = TimeUtils2.isNewUser(guideRewardInfo.getCtime());
                PrefsStore.putLong(StringDecoder.decode(""), guideRewardInfo.getCtime());
                // Any positive withdraw sum counts as having withdrawn, while 0 leaves the flag
                // false.
                HAD_WITHDRAW = guideRewardInfo.getWithdrawSum() > 0;

                setIsFinishGuide(guideRewardInfo.notNew());

                UserConfigHelper.INSTANCE.setUserGroup(guideRewardInfo.getUserGroup());
                String log = StringDecoder.decode("") + GuideRewardUtils.isFinishGuide();
                String log1 = StringDecoder.decode("") + guideRewardInfo.getUserGroup();
                // This reads back the value just written from notNew(), so only users the server
                // marks as new go down this branch.
                if (!isFinishGuide()) {
                    preLoadNewUserAd();

                    MainRequests.requestPlaqueConfigs(new IResponse<List<PlaqueConfig>>() {
                        @Override
                        public void onSuccess(List<PlaqueConfig> configs) {
                            // Every config with module type 9 writes to the same key, so when
                            // several match, the last one in the list wins. An empty list writes
                            // nothing.
                            if (configs.size() > 0) {
                                for (int i = 0; i < configs.size(); i++) {
                                    PlaqueConfig c = configs.get(i);
                                    if (c.getModuleType() == 9) {
                                        PrefsStore.putValue(StringDecoder.decode(""), c.getFunctionType());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(String s, String s1) {
                            // If the config request fails, the fixed value 901 is stored under the
                            // key instead.
                            PrefsStore.putValue(StringDecoder.decode(""), 901);
                        }
                    });
                }

                if (mNewUserListener != null) {
                    mNewUserListener.onNewUserStatusChanged(IS_NEW_USER);
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                ErrorLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + errorMsg);
                // On failure the listener gets whatever IS_NEW_USER already held, which is false
                // unless an earlier reply set it.
                if (mNewUserListener != null) {
                    mNewUserListener.onNewUserStatusChanged(IS_NEW_USER);
                }
            }
        });
    }

    private static void proLoadAd() {
        // Preload an ad position depending on the user's group
        if (!UserConfigHelper.INSTANCE.getUserGroups().isEmpty()) {
            if (UserConfigHelper.INSTANCE.isNewUserGroup()) {
                AdLoader2.INSTANCE.loadAd(StringDecoder.decode(""));
            } else {
                AdLoader2.INSTANCE.loadAd(StringDecoder.decode(""));
            }
        }
    }


    private static void preLoadNewUserAd() {
        AdLoader2.INSTANCE.loadAd(StringDecoder.decode(""));
        AdLoader2.INSTANCE.loadAd(StringDecoder.decode(""));


    }


    private static boolean isReviewing() {
        // Returns true if either AppPrefs flag is set.
        return AppPrefs.getSceneEnabled() || AppPrefs.getLoadedFlag();
    }

    public static void backToApp() {
        isBackApp = true;
    }

    public static void leaveApp(Activity activity) {
        // The flag is cleared first, so it is updated whether or not the guide condition returns
        // early.
        isBackApp = false;
        if (!isFinishGuide() && !isReviewing()) {
            return;
        }
    }

    public static void statisticsBackPress(Context context) {
        JSONObject args = new JSONObject();
        try {
            args.put(StringDecoder.decode(""), StringDecoder.decode(""));
            StatisticsHelper.getInstance(context).trackEvent(StringDecoder.decode(""), args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static int getsProgressCount() {
        return sProgressCount;
    }

    public static void statisticsWithdraw(Context context, String rawAmount) {
        JSONObject args = new JSONObject();
        try {
            // The amount goes in as the raw string, unparsed, next to the current progress count.
            args.put(StringDecoder.decode(""), rawAmount);
            args.put(StringDecoder.decode(""), getsProgressCount());
            StatisticsHelper.getInstance(context).trackEvent(StringDecoder.decode(""), args);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
