package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import cn.zenbedex.android.identity.ServiceBinder;

import unnamed.IIdentifierService;

/**
 * Reads identifiers from a bound remote service; until onServiceConnected sets the service, every
 * read returns null or false.
 */
public class ServiceClient extends ServiceBinder {

    // Hex-decodes the data, then undoes a chained XOR keyed by the given seed.
    private static String decode(String data, int seed) {
        try {
            int len2 = data.length() / 2;
            String abcdef = "0123456789abcdef";
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[len2];
            for (int i = 0; i < len2; i++) {
                int pos = i * 2;
                int n1 = abcdef.indexOf(chars[pos]);
                int n2 = abcdef.indexOf(chars[pos + 1]);
                byte b = (byte) (n1 << 4 | n2);
                bytes[i] = b;
            }

            byte key = (byte) (21 ^ seed);
            // Same scheme as ProviderReader.decode but with constants 54 and 21, so encoded
            // strings are not interchangeable between the two classes.
            bytes[0] = (byte) (bytes[0] ^ 54);
            byte last = bytes[0];
            for (int i = 1; i < len2; i++) {
                byte b = bytes[i];
                b = (byte) (last ^ b ^ key);
                bytes[i] = b;
                last = b;
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private IIdentifierService service;

    public ServiceClient(Context context, LogSinkCallback config) {
        super(context, config);
    }

    @Override
    @Nullable
    public String getFooter() {
        // Copying the field to a local keeps the null check and the call on the same object.
        IIdentifierService ts = service;
        if (ts != null) {
            try {
                // Any failure of the remote call is reported as null.
                return ts.getDeviceToken();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public String getBody() {
        IIdentifierService ts = service;
        if (ts != null) {
            try {
                return ts.getOaid();
            } catch (Throwable e) {
                return null;
            }
        }
        return null;
    }

    @Override
    @Nullable
    public String getDescription() {
        // This source supplies no Android ID.
        return null;
    }

    @Override
    public boolean isEnabled() {
        IIdentifierService ts = service;
        if (ts != null) {
            try {
                return ts.isLimitedTrackingEnabled();
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent(decode("57383d212a313a7d6a212033283d317c7835202a313677742925", 34));
        // Setting the package restricts resolution to that one app.
        intent.setPackage(decode("556c62232f6f6a767d666d2a2d717764757b7d", 117));
        return intent;
    }

    @Override
    protected void onBound(ComponentName componentName, IBinder iBinder) {
        // The listener is notified only after the field is set, so reads made from onReady see the
        // service.
        service = IIdentifierService.Stub.asInterface(iBinder);
        listener.accept(this);
    }

    @Override
    public String getTag() {
        return decode("706f4c5b5353", 78);
    }
}
