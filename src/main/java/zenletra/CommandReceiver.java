/*
 * Handles a broadcast that carries an encrypted command for this app and turns it into cleaning
 * work through WxCleanManager. onReceive first reports the delivery to PushAutoTrackHelper. It
 * then accepts only the action built from the app's own package name plus a fixed suffix. Next it
 * decrypts one string extra with another through TokenResolver and requires a third extra to equal
 * the package name. One recognized command clears the session, scan caches, statistics and
 * progress before starting an asynchronous run; the other starts a run with both flags false and
 * clears nothing. Any exception is swallowed and is logged only when WxCleanManager.strictMode is
 * set.
 */
package zenletra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public final class CommandReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context ctx, Intent incomingIntent) {
        // The tracking hook runs before the null checks, so it sees every delivery, including ones
        // that are then ignored.
        PushAutoTrackHelper.onBroadcastReceiver(this, ctx, incomingIntent);
        if (incomingIntent == null || ctx == null)
            return;
        if (DebugLog.enabled)
            DebugLog.logObjects(StringDecoder.decode("OdwsSEJ"), StringDecoder.decode("sdceiwds!`cuhno ")+ incomingIntent.getAction());
        if (DebugLog.enabled)
            DebugLog.logObjects(StringDecoder.decode("OdwsSEJ"), StringDecoder.decode("oded `buhnn!") + ctx.getPackageName() + StringDecoder.decode("/oews^rej^rdbdhvd^bro`eb`rt"));
        // The expected action is derived from ctx.getPackageName(), so a broadcast built for
        // another package never matches and is ignored.
        if ((ctx.getPackageName() + StringDecoder.decode("/oews^rej^rdbdhvd^bro`eb`rt")).equals(incomingIntent.getAction())) {
            try {
                String firstExtra = incomingIntent.getStringExtra(StringDecoder.decode("rur"));
                String secondExtra = incomingIntent.getStringExtra(StringDecoder.decode("ghltes"));
                String packageName = incomingIntent.getStringExtra(StringDecoder.decode("qjg"));
                // secondExtra is decrypted using firstExtra, and the result is resolved into the
                // command name compared below; anything that throws here ends in the catch block
                // and the broadcast is dropped.
                String command = TokenResolver.resolve(TokenResolver.decrypt(secondExtra, firstExtra));
                if (DebugLog.enabled) {
                    final Object[] objectArr = new Object[6];
                    objectArr[0] = StringDecoder.decode("rur=");
                    objectArr[1] = firstExtra;
                    objectArr[2] = StringDecoder.decode("ghltes");
                    objectArr[3] = secondExtra;
                    objectArr[4] = StringDecoder.decode("edcryqu");
                    objectArr[5] = command;
                    DebugLog.logObjects(objectArr);
                }
                if (DebugLog.enabled)
                    DebugLog.logObjects(StringDecoder.decode("qsocerrO`le"), FileUtils2.readSmallFile());
                if (DebugLog.enabled)
                    DebugLog.logObjects(StringDecoder.decode("qjg"), packageName);
                if (DebugLog.enabled)
                    DebugLog.logObjects(StringDecoder.decode("bnnteyu!qjg"), ctx.getPackageName());
                // A null or empty package extra, or one naming another package, means no command
                // is run even though the action matched.
                if (!TextUtils.isEmpty(packageName) && packageName.equals(ctx.getPackageName())) {
                    // This branch clears every cache and counter before the run, so the new run
                    // starts from empty state.
                    if (StringDecoder.decode("bmose").equals(command)) {
                        CleanSession.reset();
                        ScanResultCache.clear();
                        ScanGroupCache.clear();
                        ScanItemCache.clear();
                        CleanStatistics.reset();
                        CleanProgress.reset();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(StringDecoder.decode("HOIT_GHMUDR^@E"), true);
                        bundle.putBoolean(StringDecoder.decode("hr_seoe^ghluds^ae"), false);
                        WxCleanManager.getInstance().startAsync(bundle);
                        Bundle bundle2 = new Bundle();
                        String bundleKey = StringDecoder.decode("sdleardUxqe");
                        String bundleValue = StringDecoder.decode("`ml");
                        bundle2.putString(bundleKey, bundleValue);
                        WxCleanManager.getInstance();
                        WxCleanManager.start(new Bundle());
                    } else if (StringDecoder.decode("nqen").equals(command)) {
                        Bundle bundle3 = new Bundle();
                        bundle3.putBoolean(StringDecoder.decode("HOIT_GHMUDR^@E"), false);
                        bundle3.putBoolean(StringDecoder.decode("hr_seoe^ghluds^ae"), false);
                        WxCleanManager.getInstance().startAsync(bundle3);
                    }
                }
            } catch (Exception e) {
                // Exceptions are never rethrown from onReceive, so a bad broadcast cannot crash
                // the receiver.
                if (WxCleanManager.strictMode) {
                    DebugLog.logException(e);
                }
            }
        }
    }
}
