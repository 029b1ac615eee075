/*
 * Obtains identifier values by binding to a remote service and calling it through
 * IdentifierInterface. createIntent and onBound override ServiceBinder. Once onBound receives the
 * binder, it stores the proxy, notifies the listener and then starts a companion service. Until
 * then isEnabled returns false and every getter returns null. After that, each getter forwards one
 * remote call and turns any failure into null.
 */
package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.ServiceBinder;

import unnamed.IdentifierInterface;

public class ServiceProbe extends ServiceBinder {

    /**
     * Remote proxy, null until onBound runs; isEnabled and the getters check it on every call.
     */
    private IdentifierInterface service;

    public ServiceProbe(Context context, LogSinkCallback registry) {
        super(context, registry);
    }

    @Override
    public String getTag() {
        return decode("54262a",  12);
    }

    /**
     * Same hex decoding and chained XOR as ProviderProbe.decode, but the first byte is XORed with
     * 25 and later bytes with offset ^ 52. Malformed input prints the stack trace and returns "".
     */
    private static String decode(String str, int offset) {
        try {
            int resultLength = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] resultBytes = new byte[resultLength];
            for (int i = 0; i < resultLength; i++) {
                resultBytes[i] = (byte) (("0123456789abcdef".indexOf(charArray[i * 2]) << 4) | "0123456789abcdef".indexOf(charArray[(i * 2) + 1]));
            }
            int temp = offset ^ 52;
            resultBytes[0] = (byte) (resultBytes[0] ^ 25);
            byte lastByte = resultBytes[0];
            for (int i = 1; i < resultLength; i++) {
                resultBytes[i] = (byte) (lastByte ^ resultBytes[i] ^ temp);
                lastByte = resultBytes[i];
            }
            return new String(resultBytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    @Override
    protected Intent createIntent() {
        // Explicit intent made of a fixed action, package and class, plus an extra carrying this
        // app's package name.
        Intent intent = new Intent(decode("7a606e2f207b772c2f727e23236e7b716a6d2c20676b667c772d317a7b6873666a", 88));
        intent.setClassName(decode("7a313f7e7e343030777e232f",  9),
                decode("7a000e4f4f050101464f121e43511a1b0813060a476f321e24213b3a1b0813060a",  56));
        intent.putExtra(decode("7a4c42030c575b00035e520f1e5153534c031e5b4c494f4c48",  116),
                context.getPackageName());
        return intent;
    }


    @Override
    protected void onBound(ComponentName name, IBinder binder) {
        // The listener is told only after the field is set, so getters called from that callback
        // already see the service.
        service = IdentifierInterface.Stub.asInterface(binder);
        listener.accept(this);
        // The companion service is started after the listener callback, so a slow or failing start
        // cannot delay the notification.
        startHelperService();
    }


    private void startHelperService() {
        try {
            Intent intent = new Intent(decode("7a737d3c3368643f3c616d30307d6862797e3f22786a6c79252269687b607579",  75));
            intent.setClassName(decode("7a5c521313595d5d1a134e42",  100),
                    decode("7a2e2061612b2f2f68613c306d7f3435263d282469411c3008051d1435263d2824",  22));
            intent.putExtra(decode("7a2f21606f343863603d316c7d3230302f607d382f2a2c2f2b",  23), context.getPackageName());
            // From API 26 (Android O) the platform restricts starting background services, so
            // startForegroundService is used there. Any failure, including a refused start, is
            // swallowed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context.startService(intent);
            } else {
                context.startForegroundService(intent);
            }
        } catch (Throwable ignored) {}
    }


    @Override
    public boolean isEnabled() {
        if (service == null) {
            return false;
        }
        try {
            // A remote exception or a dead binder gives false instead of propagating.
            return service.isSupported();
        } catch (Throwable t) {
            return false;
        }
    }

    @Nullable
    @Override
    public String getBody() {
        try {
            // The result is null both when unbound and when the remote call throws, so callers
            // cannot tell the two apart.
            return service == null ? null : service.getIdentifier();
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getDescription() {
        try {
            return service == null ? null : service.getAaid();
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    @Override
    public String getFooter() {
        try {
            return service == null ? null : service.getVaid();
        } catch (Throwable t) {
            return null;
        }
    }

}
