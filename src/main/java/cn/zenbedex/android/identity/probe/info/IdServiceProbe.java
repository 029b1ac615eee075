/*
 * Looks up identifier strings from a bound system service and serves them as this probe's body,
 * footer and description, with a system property as the header. Once the service connects, onBound
 * stores its proxy in a static field shared by every instance and notifies the listener. Until
 * that happens, each query returns null. On the first query, resolveId caches the package name and
 * a hex digest of the app's first signing signature in static fields. It then passes both, plus a
 * per-getter vendor argument, to the service.
 */
package cn.zenbedex.android.identity.probe.info;

import cn.zenbedex.android.identity.LogSinkCallback;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.zenbedex.android.core.env.IdRegistry;
import cn.zenbedex.android.core.env.EnvHelper;
import cn.zenbedex.android.identity.ServiceBinder;

import java.security.MessageDigest;

public class IdServiceProbe extends ServiceBinder {
    /**
     * Static, so one binding serves every instance; queryId checks it for null before resolveId
     * casts it.
     */
    private static IdInterface service = null;

    /**
     * Lowercase hex digest, computed lazily once per process; if no signatures are found it stays
     * unset and is retried on the next query.
     */
    private static String signatureHash;

    /**
     * Package-private because PackageInfoHandler reads it, so it must be filled in before that
     * handler runs, as the step order below ensures.
     */
    static String packageName = "";

    @SuppressLint("PackageManagerGetSignatures")
    static String resolveId(Context context, String vendor) {
        // Stays null on any failure, since every Throwable below is swallowed.
        String id = null;
        try {
            if (TextUtils.isEmpty(packageName)) {
                packageName = context.getPackageName();
            }

            if (TextUtils.isEmpty(signatureHash)) {
                PackageInfoHandler handler = new PackageInfoHandler(context);
                // The result is cast to PackageInfo; if it is null, the next line throws and the
                // catch turns that into a null id.
                PackageInfo info = (PackageInfo) EnvHelper.invokeKeys1(EnvHelper.KEYS_1[1], handler);
                Signature[] signatures = info.signatures;
                if (signatures != null && signatures.length > 0) {
                    String algorithm = decode("1301136a", 44);
                    byte[] signature = signatures[0].toByteArray();
                    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                    byte[] digest = messageDigest.digest(signature);
                    StringBuilder builder = new StringBuilder();
                    for (byte b : digest) {
                        // OR-ing with 0x100 forces three hex digits so substring(1,3) keeps a
                        // leading zero: byte 0x0a gives "10a" then "0a", byte -1 gives "1ff" then
                        // "ff".
                        builder.append(Integer.toHexString(0x100 | (b & 0xff)).substring(1, 3));
                    }
                    signatureHash = builder.toString();
                }
            }

            String serviceId = ((IdInterface.Stub.Proxy) service).queryValue(packageName, signatureHash, vendor);
            // An empty service reply is normalised to null so callers test only one "no id" value.
            id = TextUtils.isEmpty(serviceId) ? null : serviceId;
        } catch (Throwable ignored) {
        }

        return id;
    }

    // Decodes a hex string whose bytes are XOR-chained with the given key.
    private static String decode(String data, int key) {
        try {
            // Two hex chars per byte; a trailing odd char is ignored, and empty input makes
            // bytes[0] throw, which the catch turns into "".
            int length = data.length() / 2;
            char[] chars = data.toCharArray();
            byte[] bytes = new byte[length];

            for (int index = 0; index < length; ++index) {
                int offset = index * 2;
                // Only lowercase hex is found; any other char gives indexOf -1 and corrupts the
                // byte.
                int high = "0123456789abcdef".indexOf(chars[offset]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[offset + 1]) | high);
            }

            byte mask = (byte) (key ^ 0x36);
            bytes[0] = (byte) (bytes[0] ^ 0x40);
            byte previous = bytes[0];

            // Each byte is XORed with the previous decoded byte and the mask, so a wrong byte
            // corrupts every later one; with key 0x36 the mask is 0 and only the chaining remains.
            for (int index = 1; index < length; ++index) {
                bytes[index] = (byte) (previous ^ bytes[index] ^ mask);
                previous = bytes[index];
            }

            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private String readDefaultId() {
        // The property name is decoded on every call.
        return IdRegistry.getProperty(decode("324814194249505d1f0d4642544f535415144a554a484857", 99));
    }

    public IdServiceProbe(Context context, LogSinkCallback config) {
        super(context, config);
    }

    @Override
    public boolean isEnabled() {
        // Enabled means the service returned a non-empty body, so this runs a full query each time
        // it is called.
        return !TextUtils.isEmpty(getBody());
    }

    @Override
    public String getBody() {
        return queryId(this.context, decode("0f0a0c1d", 38));
    }

    @Override
    @Nullable
    public String getHeader() {
        return this.readDefaultId();
    }

    String queryId(Context context, String vendor) {
        // No binder yet, so no query is made and the signature cache is left untouched.
        if (service == null) {
            return null;
        } else {
            return resolveId(context, vendor);
        }
    }

    @Override
    protected Intent createIntent() {
        Intent intent = new Intent();
        // Explicit component plus action, both decoded each time an intent is built.
        intent.setComponent(new ComponentName(
                decode("23242a6b6e2534253d397669373d232f25", 30),
                decode("23414f0e0b405140585c130c5258464a40072a604c4657504252677b5a4952474b", 123)));
        intent.setAction(decode("21180d071c1b5a571618595c1706170f0b445b050f111d17507b050f110b0c1701160c0d1e05101c", 44));
        return intent;
    }

    @Override
    public String getTag() {
        return decode("0f283728", 1);
    }

    @Override
    public String getFooter() {
        return queryId(this.context, decode("01181001", 58));
    }

    @Override
    public String getDescription() {
        return queryId(this.context, decode("04565b4a", 113));
    }

    @Override
    protected void onBound(ComponentName name, IBinder binder) {
        // The proxy is stored before the listener runs so that getters called from the listener
        // already see a bound service.
        service = IdInterface.Stub.asInterface(binder);
        listener.accept(this);
    }

}
