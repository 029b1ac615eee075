/*
 * Holds process-wide SDK settings in one lazily created instance and builds service objects for
 * callers through the SdkAuthorization interface. setConfig is the main entry point: it records
 * each non-null name/value pair in an instance map. It then compares the name against a fixed
 * series of keys and writes the value into an instance field, a static flag here, or a static
 * field of another class. Some flags are read and swapped under the class lock, while others are
 * plain static writes. createService builds nothing until userId has been set through setConfig,
 * and most services it creates receive whatever the public context field holds at call time.
 */
package clear.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.obraren.step_obraren.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.AuthListener;
import unnamed.ErrorListener;
import unnamed.Logger2;
import unnamed.PreferencesSource;
import unnamed.SdkAuthorization;
import unnamed.SdkService;
import unnamed.TextCodec;

/**
 * Only one instance exists per class loader: the constructor is private and callers go through
 * getInstance.
 */
public class SdkConfig2 implements SdkAuthorization {
    private static final String logTag = "";


    public static boolean exportEnabled;

    /**
     * Created on first demand inside getInstance while holding the class lock, then reused for the
     * life of the process.
     */
    private static SdkConfig2 instance;
    public Context context;
    private String primaryValue = StringDecoder.decode("");
    private String secondaryValue;
    public AuthListener provider;
    private String customKey;
    private String fallbackValue = StringDecoder.decode("");
    private String tertiaryValue = StringDecoder.decode("");
    public static boolean rooted;
    public static boolean rewritePaths;
    /**
     * Starts with capacity 4 and the one entry seeded by the constructor; setConfig adds every
     * accepted pair, and a repeated name replaces the earlier value.
     */
    private HashMap<String, String> settings = new HashMap<>(4);
    /**
     * Built lazily by getStringValue or lookupString and then shared by both, so it keeps the
     * context that was set when it was first needed.
     */
    private ConfigReader helper = null;

    @Deprecated
    private String legacyValue;
    /**
     * Gains one entry for each setConfig call with its key, and is reset to null by a matching
     * sentinel value; getPackageList hands out copies of it.
     */
    private static ArrayList<String> whitelistPackages;
    private static ArrayList<String> blacklistPackages;
    private static String channel = StringDecoder.decode("");
    private static String defaultChannel = StringDecoder.decode("");
    private static String accountId = "";
    /**
     * Recomputed each time setChannelValue runs, by comparing the normalized channel with a fixed
     * constant while ignoring case.
     */
    public static boolean channelIsDefault = true;
    /**
     * These flags are swapped by the exchange methods under the class lock, and volatile makes the
     * new value visible to other threads.
     */
    private static volatile boolean allowNetwork = true;
    private static volatile boolean allowCollect = true;
    private static boolean allowLog = true;
    private static boolean allowUpload = true;

    private static int retryCount = 0;
    private static volatile boolean sdkPaused = false;
    private static volatile boolean sdkSuspended = false;
    public static boolean modeA = false;
    public static boolean modeB = false;
    public static boolean modeC = false;
    public static boolean flagDisabled = false;
    public static boolean flagOff = false;
    public static boolean flagOn = true;
    /**
     * Stays null until the first isSwitchOn call fills it from PrefsStore; after that the stored
     * preference is not read again.
     */
    public static Boolean cachedEnabled = null;
    public static boolean flagTrue = true;
    public static boolean flagEnabled = true;
    public static boolean flagActive = true;
    public static volatile boolean collectEnabled = true;
    public static volatile boolean flagPending = false;
    public static volatile boolean flagReady = true;
    public static volatile boolean flagSet = true;
    public static boolean flagFirst = true;
    public static boolean flagSecond = true;
    public static boolean flagThird = true;
    public static boolean flagFourth = true;
    public static boolean flagFifth = true;
    public static boolean debugEnabled = false;
    public static boolean flagSixth = true;
    public static volatile boolean flagSeventh = true;
    public static int maxRetries = 6;
    /**
     * 86400000 ms equals 24 * 60 * 60 * 1000, one day, unless setConfig supplies another value.
     */
    public static long intervalMillis = 86400000;
    /**
     * createService throws while this is null or empty, so a setConfig call for its key must come
     * first.
     */
    public static String userId = null;
    public static boolean flagEighth = false;
    public static boolean flagNinth = false;
    public static boolean flagTenth = false;
    public static boolean flagEleventh = false;
    public static boolean flagRaw = false;
    public static String region = StringDecoder.decode("");
    public static ErrorListener listener = null;

    private SdkConfig2() {
        settings.put(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    /**
     * The lock is taken on every call, not only on the first. Concurrent first callers therefore
     * still receive the same object.
     */
    public static SdkConfig2 getInstance() {
        synchronized (SdkConfig2.class) {
            if (instance == null) {
                instance = new SdkConfig2();
            }
            return instance;
        }
    }

    /**
     * A null name selects the source's default preferences. Any other name selects the named file.
     */
    public SharedPreferences getSharedPreferences(String name) {
        Object handler = null;
        if (provider != null) {
            handler = provider.resolve(PreferencesSource.class);
        }

        // The fallback is used only when there is no provider or the provider resolves nothing. If
        // the provider returns an object that is not a PreferencesSource, the method returns null.
        if (handler == null) {
            handler = new PrefsProvider(this.context);
        }

        SharedPreferences result = null;
        if (handler instanceof PreferencesSource) {
            PreferencesSource h = (PreferencesSource) handler;
            if (name == null) {
                result = h.getDefaultPreferences();
            } else {
                result = h.getSharedPreferences(name);
            }
        }

        return result;
    }


    @Override
    public Object createService(Class<?> name) {
        if (TextUtils.isEmpty(userId)) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            throw new SecurityException(StringDecoder.decode(""));
        }

        Object result = null;

        // Class.getName gives the binary name, so a nested class is matched in its outer$inner
        // form.
        String action = name.getName();
        if (action.equals(StringDecoder.decode(""))) {
            result = new ServiceHolder();
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new LoaderHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new TimedBuffer(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ContextOwner(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ContextHolder2(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new StoreHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ReservedHolder();
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new DataHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new CacheManagerHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ProcessManagerHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ManagerHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ProfessionalAppHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new AiClearServiceImpl(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new TrashBinManager(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new TrashClearHelper(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new AppSizeProvider(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new DelegateHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new ContextHelperHolder(context);
        } else if (action.equals(StringDecoder.decode(""))) {
            // This branch returns a shared instance. Every other branch constructs a new object on
            // each call.
            result = EventCache.getInstance();
        } else if (action.equals(StringDecoder.decode(""))) {
            result = new WorkerHolder(context);
        }

        // A class name that matches none of the keys yields null rather than an exception.
        return result;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Reads through ConfigReader.getPrimaryValue, while lookupString reads through
     * getSecondaryValue on the same helper object.
     */
    public String getStringValue(String key, String defaultValue) {
        if (helper == null) {
            helper = new ConfigReader(context);
        }
        return helper.getPrimaryValue(key, defaultValue);
    }

    public String lookupString(String key, String detaultValue) {
        if (helper == null) {
            helper = new ConfigReader(this.context);
        }
        return helper.getSecondaryValue(key, detaultValue);
    }

    public SdkService getNativeFuncs() {
        return NativeFuncsImpl.getInstance(this.context);
    }

    /**
     * e must be non-null, because the logging line dereferences it before any try block runs.
     */
    public static void reportError(int op, int k, int error, Throwable e) {
        Logger2.log(1, logTag, StringDecoder.decode("") + e.getStackTrace(), StringDecoder.decode(""));

        try {
            String errorNo = ErrorReporter.formatCode(op, k, error);
            // Uses the singleton's context. If formatting or reporting fails, the error is printed
            // and swallowed so the listener below still gets notified.
            Tracker.report(SdkConfig2.getInstance().context, errorNo, e);
        } catch (Throwable error1) {
            error1.printStackTrace();
        }

        // The static listener is copied to a local first, so a reassignment between the null check
        // and the call cannot cause a null call.
        ErrorListener l = SdkConfig2.listener;
        if (l != null) {
            try {
                l.onError(op, k, error, e);
            } catch (Throwable error1) {
                error1.printStackTrace();
            }
        }
    }

    /**
     * Defaults to false when the preference is absent. Because the result is cached, a preference
     * changed later is not seen until cachedEnabled is cleared.
     */
    public boolean isSwitchOn() {
        if (cachedEnabled == null) {
            boolean isEnabled = PrefsStore.getInstance().getBoolean(StringDecoder.decode(""), false);
            cachedEnabled = isEnabled;
        }
        return cachedEnabled;
    }

    /**
     * Returns the previous value. For example, when allowLog is true, exchangeLogFlag(false)
     * returns true and leaves the flag false.
     */
    public static boolean exchangeLogFlag(boolean value) {
        boolean result;
        synchronized (SdkConfig2.class) {
            result = allowLog;
            allowLog = value;
        }
        return result;
    }

    /**
     * Stores the normalized form, so later reads through getChannel see TextCodec's output rather
     * than the raw argument.
     */
    private static void setDefaultChannel(String channel) {
        synchronized (SdkConfig2.class) {
            defaultChannel = TextCodec.normalize(channel);
        }
    }

    public static boolean exchangeUploadFlag(boolean value) {
        boolean result;
        synchronized (SdkConfig2.class) {
            result = allowUpload;
            allowUpload = value;
        }
        return result;
    }

    public static void setCollectEnabled(boolean value) {
        synchronized (SdkConfig2.class) {
            collectEnabled = value;
        }
    }

    public static boolean isCollectEnabled() {
        synchronized (SdkConfig2.class) {
            return collectEnabled;
        }
    }

    public static void setSuspended(boolean value) {
        synchronized (SdkConfig2.class) {
            sdkSuspended = value;
        }
    }

    public static void setPaused(boolean value) {
        synchronized (SdkConfig2.class) {
            sdkPaused = value;
        }
    }

    public static boolean exchangeNetworkFlag(boolean value) {
        boolean result;
        synchronized (SdkConfig2.class) {
            result = allowNetwork;
            allowNetwork = value;
        }
        return result;
    }

    /**
     * Returns a copy, so callers cannot change the stored list. The result is null before any
     * entry is added or after the sentinel reset.
     */
    public static ArrayList<String> getPackageList() {
        if (whitelistPackages != null) {
            return new ArrayList<String>(whitelistPackages);
        }
        return null;
    }

    private static void setAccountId(String value) {
        synchronized (SdkConfig2.class) {
            accountId = value;
        }
    }

    /**
     * The explicit channel wins unless it is null or empty. For example, with channel "" and
     * defaultChannel "x", the result is "x".
     */
    public static String getChannel() {
        synchronized (SdkConfig2.class) {
            if (!TextUtils.isEmpty(channel)) {
                return channel;
            } else {
                return defaultChannel;
            }
        }
    }

    private static void setChannelValue(String value) {
        synchronized (SdkConfig2.class) {
            channel = TextCodec.normalize(value);
            channelIsDefault = StringDecoder.decode("").equalsIgnoreCase(channel);
        }
    }


    // Stores the named value and applies it to the matching setting
    @Override
    public void setConfig(String name, String value) {
        // A pair with a null side is dropped completely: it is neither stored in settings nor
        // applied.
        if (name == null || value == null) {
            return;
        }
        // The pair is stored before the key checks, so a name that matches no key is still kept in
        // the map.
        settings.put(name, value);
        // The log-level branch below sets this flag, so the setting applies to later calls, not to
        // the call that changes it.
        if (AppConfig.enabledFlag) {
            Logger2.log(2, logTag, StringDecoder.decode("") + name + StringDecoder.decode("") + value, StringDecoder.decode(""));
        }

        if (name.equals(StringDecoder.decode(""))) {
            legacyValue = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            TrashBinManager.setCustomRoot(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            TrashBinManager.setRecycleDir(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            TrashBinManager.setRetentionMillis(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            secondaryValue = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            primaryValue = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            region = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            customKey = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            fallbackValue = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            tertiaryValue = value;
        } else if (name.equals(StringDecoder.decode(""))) {
            // An empty channel value is ignored and the previous channel is kept.
            if (!TextUtils.isEmpty(value)) {
                setChannelValue(value);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            if (!TextUtils.isEmpty(value)) {
                setDefaultChannel(value);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            // The flag turns on only when the value equals one constant. An empty value or any
            // other string turns it off.
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(""))) {
                exchangeNetworkFlag(false);
            } else {
                exchangeNetworkFlag(true);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            // Written directly rather than through an exchange method, so no previous value is
            // produced.
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(""))) {
                allowCollect = false;
            } else {
                allowCollect = true;
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            // At most one of modeA, modeB and modeC is left true, and an unrecognised value clears
            // all three.
            if (StringDecoder.decode("").equals(value)) {
                modeB = false;
                modeA = true;
                modeC = false;
            } else if (StringDecoder.decode("").equals(value)) {
                modeA = false;
                modeB = false;
                modeC = true;
            } else if (StringDecoder.decode("").equals(value)) {
                modeB = true;
                modeA = false;
                modeC = false;
            } else {
                modeA = false;
                modeC = false;
                modeB = false;
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            // The sentinel value clears the list and returns at once. Any other value is appended,
            // and repeated values are kept because ArrayList.add does not check for duplicates.
            if (value.equals(StringDecoder.decode(""))) {
                whitelistPackages = null;
                return;
            }
            if (whitelistPackages == null) {
                whitelistPackages = new ArrayList<>();
            }
            whitelistPackages.add(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            if (value.equals(StringDecoder.decode(""))) {
                blacklistPackages = null;
                return;
            }
            if (blacklistPackages == null) {
                blacklistPackages = new ArrayList<>();
            }
            blacklistPackages.add(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            // A non-numeric value throws NumberFormatException to the caller, after the pair has
            // already been stored in settings.
            retryCount = Integer.parseInt(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(""))) {
                exchangeLogFlag(false);
            } else {
                exchangeLogFlag(true);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(""))) {
                exchangeUploadFlag(false);
            } else {
                exchangeUploadFlag(true);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            // Pause and suspend follow the same rule: on only for one exact value, off otherwise.
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(""))) {
                setPaused(false);
            } else {
                setPaused(true);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            if (TextUtils.isEmpty(value) || !value.equals(StringDecoder.decode(""))) {
                setSuspended(false);
            } else {
                setSuspended(true);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            // One constant forces rooted to true. Any other value recomputes it from
            // SignatureChecker using the current context.
            if (StringDecoder.decode("").equals(value)) {
                SdkConfig2.rooted = true;
            } else {
                SdkConfig2.rooted = SignatureChecker.checkBlockedSignature(context);
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            SdkConfig2.exportEnabled = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            // An empty value resets the account id to the empty string instead of keeping the old
            // one.
            if (!TextUtils.isEmpty(value)) {
                setAccountId(value);
            } else {
                setAccountId("");
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            flagOn = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagTrue = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagEnabled = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            // Log level: 1, 2 or 0 when disabled; level 2 turns on verbose logging
            if (StringDecoder.decode("").equals(value)) {
                Logger2.level = 1;
            } else if (StringDecoder.decode("").equals(value)) {
                Logger2.level = 2;
            } else {
                Logger2.level = 0;
            }
            // Both AppConfig flags receive the same result, so level 1 or 0 switches off the
            // setConfig logging above for later calls.
            AppConfig.enabledFlag = AppConfig.verboseFlag = (Logger2.level == 2);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagActive = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagReady = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            // Long.valueOf throws NumberFormatException on text that is not a decimal long,
            // leaving the interval unchanged.
            IntervalConfig.interval = Long.valueOf(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            setCollectEnabled(StringDecoder.decode("").equals(value));
        } else if (name.equals(StringDecoder.decode(""))) {
            flagPending = StringDecoder.decode("").equals(value);
        } else if (StringDecoder.decode("").equals(name)) {
            // Setting this value is what allows createService to return services instead of
            // throwing.
            userId = value;
        } else if (StringDecoder.decode("").equals(name)) {
            flagRaw = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagSet = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagDisabled = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagFirst = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagSecond = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagThird = StringDecoder.decode("").equals(value);
            // FeatureToggle mirrors flagThird, so the two stay equal after this call.
            FeatureToggle.enabled = flagThird;
        } else if (name.equals(StringDecoder.decode(""))) {
            flagFourth = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagSeventh = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagFifth = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            debugEnabled = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagSixth = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            maxRetries = Integer.valueOf(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            intervalMillis = Long.valueOf(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagEighth = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagNinth = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            // The value is stored in SdkConfig and then read back through isFeatureFlag, so
            // CoreServiceHolder receives whatever SdkConfig holds after the write.
            SdkConfig.setFeatureFlag(StringDecoder.decode("").equals(value));
            CoreServiceHolder.setEnabled(SdkConfig.isFeatureFlag());
        } else if (name.equals(StringDecoder.decode(""))) {
            flagOff = StringDecoder.decode("").equals(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            flagTenth = StringDecoder.decode("").equals(value);
            // ServiceToggle mirrors flagTenth in the same way.
            ServiceToggle.enabled = flagTenth;
        } else if (name.equals(StringDecoder.decode(""))) {
            // Long.parseLong throws on malformed text, so the timeout stays at its previous value.
            TimeoutConfig.defaultTimeout = Long.parseLong(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            // Build.VERSION_CODES.S is API level 31. On older devices this key is accepted into
            // settings but has no other effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flagEleventh = StringDecoder.decode("").equals(value);
                CoreServiceHolder.setMode(CoreServiceHolder.getFlag());
            }
        } else if (name.equals(StringDecoder.decode(""))) {
            TimeoutConfig.elapsedMillis = Long.parseLong(value);

        } else if (name.equals(StringDecoder.decode(""))) {
            // The cache age and cache directory override are static, so they affect
            // TimedCacheLoader everywhere in the process.
            TimedCacheLoader.maxAgeMillis = Long.parseLong(value);
        } else if (name.equals(StringDecoder.decode(""))) {
            TimedCacheLoader.cacheDirOverride = value;
        }
    }

}
