/*
 * Sets up the app process: onCreate records lite mode, prepares the thread-pool bridge and calls
 * initialize. initialize stores the Context in the static sContext, which every package check, the
 * unique-id lookup and the font-scale code read. It then passes a channel and a device unique id
 * to WxConstants, SdkOptions and ClearSdkGate, and starts that SDK with an authenticator. When a
 * package name is present, it also applies the font-scale setting and fills the public package
 * flags. The id comes from an M2 value, a stored preference or a freshly hashed random UUID, in
 * that order.
 */
package com.qihoo360.mobilesafe.env;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import zenletra.AppEnv;
import zenletra.AppUtils;
import zenletra.ArgsResolver;
import zenletra.FeatureFlags;
import zenletra.M2Helper;
import zenletra.ModeChecker;
import zenletra.NativeLibLoader2;
import zenletra.PrefsHelper;
import zenletra.ScanModeUtil;
import zenletra.SdkInitializer;
import zenletra.ThemeUtils;
import zenletra.ThreadPoolBridge;
import zenletra.WxConstants;
import zenletra.sdk.NativeHashUtils;

import com.qihoo.cleandroid.sdk.SdkOptions;

import java.util.ArrayList;
import java.util.UUID;

import unnamed.AuthListener;
import unnamed.AuthProvider;
import unnamed.ClearSdkGate;
import unnamed.SdkAuthenticator;
import unnamed.ServiceLocator;

public class ZenleTraApp extends Application
{
    /**
     * Read by applyFontScale: true keeps the system font scale within 1.0 to 1.2, false pins it to
     * 1.0. initialize sets it false when the pref_clean_main preferences are null, and otherwise
     * to their stored flag, which defaults to true.
     */
    public static boolean clampFontScale;
    /**
     * The three package flags below are set only at the end of initialize, so they read false
     * before it runs or when it returns early on an empty package name.
     */
    public static boolean isBlankPackage;
    /**
     * Filled lazily by isInLitePackageList; the capacity of 4 matches the four entries it adds.
     */
    private static final ArrayList<String> litePackages;
    private static final String TAG;
    public static boolean mIs360LiteChannel;
    public static boolean mIsChannel;
    /**
     * Assigned first thing in initialize; while it is null the package checks return false, and
     * getReinitializedContext returns it as is.
     */
    private static Context sContext;

    /**
     * Builds the Application around an existing Context by attaching it as the base, so Context
     * calls such as getResources work without a framework attach.
     */
    public ZenleTraApp(final Context context) {
        this.attachBaseContext(context);
    }

    public ZenleTraApp() {
    }

    /**
     * Order matters here. sContext is assigned before any package check or getUniqueId call, since
     * both read it. The mode is set before SdkInitializer.init, and setAuthCode runs before
     * initSdk, which reads the gate's authListener and authCode fields. Exceptions from
     * SdkInitializer.init and from the auth config calls are swallowed so startup continues.
     */
    public static void initialize(final Context context) {
        ZenleTraApp.sContext = context;
        clear.sdk.SdkConfig2.getInstance().context = context;
        final boolean liteMode = ModeChecker.isLiteMode(context);
        AppUtils.setMode(liteMode, ZenleTraApp.sContext);
        try {
            SdkInitializer.init();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        AppEnv.setContext(context);
        AppEnv.markInitialized();
        String s = null;
        // Picks the channel: empty for the lite security package and for the one other package
        // named here, otherwise ThemeUtils.getChannel(). The labeled breaks only serve to skip the
        // getChannel branch.
        Label_0097: {
            if (isMobileSecurityLitePackage()) {
                s = "";
            }
            else {
                Label_0084: {
                    if (getCurrentPackageName() != null) {
                        if ("com.leeryou.dragonking".equals(getCurrentPackageName())) {
                            break Label_0084;
                        }
                    }
                    s = ThemeUtils.getChannel();
                    break Label_0097;
                }
                s = "";
            }
        }
        // getUniqueId is called three times in this method. The first call saves a generated id in
        // preferences, so later calls read the same value unless M2 supplies one.
        WxConstants.setUniqueId(getUniqueId());
        WxConstants.setDeviceInfo("", s);
        WxConstants.appId = "1006";
        WxConstants.liteAppId = "2006";
        // The resolver loads a native library named by joining the two strings it receives.
        WxConstants.setArgsResolver((ArgsResolver)new ArgsResolver() {
            @Override
            public final boolean resolve(final Context context, final String s, final String s2) {
                return NativeLibLoader2.loadLibrary(context, s + s2);
            }
        });
        SdkOptions.setUniqueId(getUniqueId());
        SdkOptions.setChannel(s);
        // The listener hands out an empty AuthProvider only when that interface is requested,
        // matched by class name, and null for any other class.
        ClearSdkGate.setAuthCode(s, (AuthListener)new AuthListener() {
            @Override
            public final Object resolve(final Class<?> clazz) {
                if (clazz.getName().equals(AuthProvider.class.getName())) {
                    return new AuthProvider() {};
                }
                return null;
            }
        });
        ClearSdkGate.initSdk(ZenleTraApp.sContext, SdkAuthenticator.authenticate(ZenleTraApp.sContext, ClearSdkGate.authListener, ClearSdkGate.authCode));
        try {
            ClearSdkGate.getAuth(ZenleTraApp.sContext).setConfig("unique_id", getUniqueId());
            ClearSdkGate.getAuth(ZenleTraApp.sContext).setConfig("set_saf_switch", "1");
        }
        catch (Exception ex2) {}
        // With no package name, the font scale, the service registration and the package flags are
        // all skipped.
        if (TextUtils.isEmpty(context.getApplicationContext().getPackageName())) {
            return;
        }
        final SharedPreferences prefs = PrefsHelper.getPrefs(ZenleTraApp.sContext, "pref_clean_main");
        ZenleTraApp.clampFontScale = prefs != null && prefs.getBoolean("", true);
        applyFontScale(ZenleTraApp.sContext);
        try {
            ServiceLocator.register("news", "EmbedView");
        }
        catch (Exception ex3) {}
        ZenleTraApp.isBlankPackage = isBlankPackage();
        ZenleTraApp.mIsChannel = isAppPackage();
        ZenleTraApp.mIs360LiteChannel = isMobileSecurityLitePackage();
        // Forwards the lite-mode flag reflectively; failures are ignored
        try {
            ScanModeUtil.class.getMethod("", Boolean.TYPE).invoke(null, liteMode);
        }
        catch (Throwable t) {}
    }

    public static boolean isAppPackage() {
        return getCurrentPackageName() != null && "com.qihoo.cleandroid_lite".equals(getCurrentPackageName());
    }

    public static boolean isFeatureEnabled() {
        return FeatureFlags.enabled;
    }

    static {
        TAG = ZenleTraApp.class.getSimpleName();
        litePackages = new ArrayList<String>(4);
    }

    private static String getCurrentPackageName() {
        if (ZenleTraApp.sContext != null) {
            return ZenleTraApp.sContext.getApplicationContext().getPackageName();
        }
        return null;
    }

    /**
     * Resolution order: a non-empty M2 value, then the id stored under pref_sdk_unique_id in
     * pref_clean, then a new id. The new id hashes a random UUID's bytes with NativeHashUtils,
     * writes them as lowercase hex and saves the result so the next call finds it. Any exception
     * yields the fixed string default_m2.
     */
    private static String getUniqueId() {
        try {
            final String m2 = M2Helper.getM2();
            if (!TextUtils.isEmpty((CharSequence)m2)) {
                return m2;
            }
            final SharedPreferences prefs = PrefsHelper.getPrefs(getReinitializedContext(), "pref_clean");
            final String string = prefs.getString("pref_sdk_unique_id", "");
            if (!TextUtils.isEmpty((CharSequence)string)) {
                return string;
            }
            final byte[] hash = NativeHashUtils.transformBytes(UUID.randomUUID().toString().getBytes());
            String s;
            if (hash != null) {
                final StringBuilder sb = new StringBuilder(hash.length * 2);
                for (int i = 0; i < hash.length; ++i) {
                    // Each byte becomes two hex digits, high nibble first, and & 0xF drops the
                    // sign bits. For example, byte -93 (0xA3) gives (-93 >> 4) & 0xF = 10, so 'a',
                    // and -93 & 0xF = 3, so '3', which makes "a3".
                    sb.append("0123456789abcdef".charAt(hash[i] >> 4 & 0xF));
                    sb.append("0123456789abcdef".charAt(hash[i] & 0xF));
                }
                s = sb.toString();
            }
            else {
                s = null;
            }
            prefs.edit().putString("pref_sdk_unique_id", s).apply();
            return s;
        }
        catch (Exception ex) {
            return "default_m2";
        }
    }

    /**
     * Re-reads lite mode from sContext and applies it through AppUtils and ScanModeUtil before
     * returning sContext, so getUniqueId reads its preferences with the current mode set.
     */
    public static Context getReinitializedContext() {
        final boolean liteMode = ModeChecker.isLiteMode(ZenleTraApp.sContext);
        AppUtils.setMode(liteMode, ZenleTraApp.sContext);
        try {
            ScanModeUtil.class.getMethod("", Boolean.TYPE).invoke(null, liteMode);
        }
        catch (Throwable t) {}
        return ZenleTraApp.sContext;
    }

    public static boolean isBlankPackage() {
        return getCurrentPackageName() != null && "".equals(getCurrentPackageName());
    }

    /**
     * With clampFontScale set, the scale is held within 1.0 to 1.2: 1.3 becomes 1.2, 0.85 becomes
     * 1.0 and 1.1 is left alone. Otherwise any scale other than 1.0 becomes 1.0. The value is
     * written into the Configuration object that the Resources return.
     */
    public static void applyFontScale(final Context context) {
        final Resources resources = context.getResources();
        final Configuration configuration = resources.getConfiguration();
        final float fontScale = configuration.fontScale;
        if (ZenleTraApp.clampFontScale) {
            if (fontScale > 1.2f) {
                configuration.fontScale = 1.2f;
                resources.updateConfiguration(null, null);
            }
            else if (fontScale < 1.0f) {
                configuration.fontScale = 1.0f;
                resources.updateConfiguration(null, null);
            }
        }
        else if (fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(null, null);
        }
    }

    public static boolean isMobileSecurityLitePackage() {
        return getCurrentPackageName() != null && "com.mobilesecurity.lite".equals(getCurrentPackageName());
    }

    /**
     * True when the current package is in litePackages; false while sContext is null.
     */
    public static boolean isInLitePackageList() {
        if (getCurrentPackageName() != null) {
            // Filled lazily on first use
            if (ZenleTraApp.litePackages.size() == 0) {
                ZenleTraApp.litePackages.add("");
                ZenleTraApp.litePackages.add("com.qihoo.cleandroid_lite");
                ZenleTraApp.litePackages.add("");
                ZenleTraApp.litePackages.add("com.mobilesecurity.lite");
            }
            return ZenleTraApp.litePackages.contains(getCurrentPackageName());
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Re-applies the font-scale rule after every configuration change, since the new
        // configuration carries the system's unclamped font scale.
        applyFontScale(ZenleTraApp.sContext);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Mode is set before ThreadPoolBridge and initialize run, and initialize sets it again
        // from the same check. AppEnv receives this Application as its context once more after
        // initialize.
        AppUtils.setMode(ModeChecker.isLiteMode((Context)this), (Context)this);
        ThreadPoolBridge.initMethods(this.getClassLoader(), "ZenleTra");
        initialize(this);
        AppEnv.setContext((Context)this);
    }
}
