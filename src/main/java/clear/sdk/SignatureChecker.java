/*
 * Checks the app's own signing certificates against values from the caller or from a token, and
 * keeps the latest auth id or XML-read value in the static sToken. verifyToken splits a token into
 * a type, an optional auth id, a hex expiry in seconds and a Base64 mark. It then builds a byte
 * string, depending on the type, from CryptoUtils.decodeBytes of each signature, the package name,
 * the auth id and the expiry, and hands that string and the mark to NativeFuncsImpl.f40015.
 * matchesSignature and checkBlockedSignature make the same native call. getSignatures supplies the
 * certificates to all of them.
 */
package clear.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Base64;

import com.qihoo.cleandroid.sdk.plugins.NativeFuncsImpl;
import com.obraren.step_obraren.StringDecoder;

import java.security.SignatureException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SignatureChecker {
    /**
     * Written by matchesSignature and verifyToken and read through getToken. It is null until one
     * of them has run.
     */
    private static String sToken;
    /**
     * Filled once in the static block. isBlocked matches strings against it with equals.
     */
    private static final String[] blockedHashes;
    public static String getToken()
    {
        return sToken;
    }

    //用来验证app的签名是否与传入的签名一致  returns:true.签名校验通过 false，签名校验不通过
    public static boolean matchesSignature(Context ctx, byte[] pkgsig) {
        // sToken is refreshed on every call, even when pkgsig is null. An exception from
        // findXmlAttribute is not caught here.
        sToken = SdkUtils.findXmlAttribute(ctx, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (pkgsig != null) {
            Signature[] appsigs = getSignatures(ctx);
            // Returns true as soon as any one signature passes the native check. A null pkgsig or
            // an empty signature list gives false.
            if (appsigs != null && appsigs.length > 0) {
                for (Signature sig : appsigs) {
                    byte[] appsig = sig.toByteArray();
                    if (NativeFuncsImpl.f40015(ctx, appsig, pkgsig)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * If one argument is null, the other array itself is returned, not a copy, and two nulls give
     * null. For example, lengths 3 and 2 give a 5-byte array holding A then B.
     */
    public static byte[] concat(byte[] A, byte[] B) {
        if (A == null) {
            return B;
        } else if (B == null) {
            return A;
        } else {
            byte[] C = new byte[A.length + B.length];
            System.arraycopy(A, 0, C, 0, A.length);
            System.arraycopy(B, 0, C, A.length, B.length);
            return C;
        }
    }

    /**
     * The expiry is a hex count of seconds: "5F5E1000" parses to 1600000000, so the token counts
     * as expired from that second on. An empty string never expires. Text that fails to parse
     * leaves expireTime at 0, which counts as expired.
     */
    private static boolean isExpired(String expireTimeStr) {
        boolean blocked = false;

        if (!TextUtils.isEmpty(expireTimeStr)) {
            long expireTime = 0;

            try {
                expireTime = Long.parseLong(expireTimeStr, 16);
            } catch (Exception e) {

            }

            if (System.currentTimeMillis() / 1000 >= expireTime) {
                String dateStr = new StringBuilder(StringDecoder.decode("")).append(new SimpleDateFormat(StringDecoder.decode("")).format(new Date(expireTime * 1000))).toString();
                blocked = true;
            }
        }

        return blocked;
    }


    /**
     * 校验 token 合法性
     *
     * @param context 上下文
     * @param token token
     * @return 1 - 通过，0 拒绝，2 过期
     */
    public static int verifyToken(Context context, String token) {
        // For types 1 and 3, the fields after the type are the expiry and then the Base64 mark.
        // For types 4, 5 and 6, they are the auth id, the expiry and the mark. Field 0 is never
        // read.
        String[] jsonArr = token.split(StringDecoder.decode(""));
        int type;
        try{
            type = Integer.valueOf(jsonArr[1]);
            // Only types 1, 3, 4, 5 and 6 pass. A missing or non-numeric type field also ends in a
            // SecurityException, because the catch wraps every Throwable, including the throw just
            // above.
            if (type != 1 && type != 3 && (type < 4 || type > 6)) {
                throw new SecurityException(StringDecoder.decode(""));
            }
        }catch(Throwable t){
            throw new SecurityException(StringDecoder.decode(""),t);
        }

        String authId;
        String date;
        String xmlMark;
        if (type == 1 || type == 3) {
            date = jsonArr[2];
            xmlMark = jsonArr[3];
            try {
                // Types 1 and 3 take sToken from the app's XML, while the other types store the
                // token's own auth id.
                sToken = SdkUtils.findXmlAttribute(context, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (Throwable t) {
                throw new SecurityException(StringDecoder.decode(""), t);
            }
            authId = null;
        } else {
            authId=jsonArr[2];
            date=jsonArr[3];
            xmlMark=jsonArr[4];
            sToken=authId;
        }

        // Expiry is checked before any signature work, so an expired token returns 2 even when its
        // mark would not match.
        if (isExpired(date)) {
            return 2;
        }

        // The mark is Base64 without line wraps. Invalid Base64 makes Base64.decode throw
        // IllegalArgumentException.
        byte[] xmlArr = Base64.decode(xmlMark.getBytes(), Base64.NO_WRAP);

        // Type 5 uses no signature and binds only the auth id, the package name and the expiry.
        // For example, auth id "a1", package "com.x" and expiry "5F5E1000" give the bytes of
        // "a1com.x5F5E1000". A mismatch throws instead of returning 0.
        if (type == 5) {
            byte[] md5RealPkgNames = concat(authId.getBytes(), context.getPackageName().getBytes());
            if (!TextUtils.isEmpty(date)) {
                md5RealPkgNames = concat(md5RealPkgNames, date.getBytes());
            }
            if (!NativeFuncsImpl.f40015(context, md5RealPkgNames, xmlArr)) {
                throw new SecurityException(StringDecoder.decode(""));
            }
            return 1;
        } else {
            Signature[] appsigs = getSignatures(context);
            if (appsigs == null || appsigs.length == 0) {
                // Every other type needs at least one signature. With none, a checked
                // SignatureException escapes through sneakyThrow.
                throw sneakyThrow(new SignatureException(new StringBuilder(StringDecoder.decode("")).append(context.getPackageName()).toString()));
            }
            // Each signature gets its own byte string. The first one the native check accepts
            // returns 1, and if none is accepted the method returns 0.
            for (Signature sig : appsigs) {
                byte[] concatRet = null;
                byte[] appsig = sig.toByteArray();

                // In these layouts D is CryptoUtils.decodeBytes of the signature, and the expiry
                // is appended only when it is non-empty. Type 1 is D plus the expiry, or the raw
                // signature bytes when there is no expiry. Type 3 is D plus the package. Type 4 is
                // the auth id plus D. Type 6 is the auth id plus D plus the package.
                if (type == 1) {
                    concatRet = appsig;
                    if (!TextUtils.isEmpty(date)) {
                        concatRet = concat(CryptoUtils.decodeBytes(concatRet), date.getBytes());
                    }
                } else if (type == 3) {
                    concatRet = concat(CryptoUtils.decodeBytes(appsig), context.getPackageName().getBytes());
                    if (!TextUtils.isEmpty(date)) {
                        concatRet = concat(concatRet, date.getBytes());
                    }
                } else if (type == 4) {
                    if (TextUtils.isEmpty(date)) {
                        concatRet = concat(authId.getBytes(), CryptoUtils.decodeBytes(appsig));
                    } else {
                        concatRet = concat(concat(authId.getBytes(), CryptoUtils.decodeBytes(appsig)), date.getBytes());
                    }
                } else if (type == 6) {
                    concatRet = CryptoUtils.decodeBytes(appsig);
                    concatRet = concat(concat(authId.getBytes(), concatRet), context.getPackageName().getBytes());
                    if (!TextUtils.isEmpty(date)) {
                        concatRet = concat(concatRet, date.getBytes());
                    }
                }

                if (NativeFuncsImpl.f40015(context, concatRet, xmlArr)) {
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Returns true at the first signature whose encodeBytes string is in blockedHashes. Before
     * stopping, it passes that signature's decodeBytes result to the native call with null as the
     * first input, and ignores what the call returns.
     */
    public static boolean checkBlockedSignature(Context ctx) {
        boolean blocked = false;
        Signature[] appsigs = getSignatures(ctx);
        if (appsigs != null && appsigs.length > 0) {
            for (Signature sig : appsigs) {
                byte[] appsig = sig.toByteArray();
                String md5String = CryptoUtils.encodeBytes(appsig);
                if (isBlocked(md5String)) {
                    byte[] md5 = CryptoUtils.decodeBytes(appsig);
                    NativeFuncsImpl.f40015(ctx, null, md5);
                    blocked = true;
                    break;
                }
            }
        }
        return blocked;
    }

    /**
     * Uses only the first signature. An empty string means there were no signatures or the lookup
     * failed, because the SecurityException from getSignatures is caught here.
     */
    public static String getSignatureHash(Context ctx) {
        try {
            Signature[] sigs = getSignatures(ctx);
            if (sigs != null && sigs.length > 0) {
                String md5 = CryptoUtils.encodeBytes(sigs[0].toByteArray());
                return md5;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * A linear exact-match scan that stops at the first equal entry.
     */
    private static boolean isBlocked(String md5) {
        boolean blocked = false;
        for (String str: blockedHashes) {
            if (md5.equals(str)) {
                blocked = true;
                break;
            }
        }
        return blocked;
    }

    private static Signature[] getSignatures(Context ctx) {
        try {
            // A missing package or a null PackageInfo both end in a SecurityException that carries
            // the original cause.
            PackageInfo pi = PackageInfoHelper.getPackageInfo(ctx.getPackageManager(), ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            return pi.signatures;
        } catch (Throwable e) {
            throw new SecurityException(StringDecoder.decode(""), e);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original checked exception reaches the caller
        // unwrapped. The RuntimeException return type only lets callers write throw in front of
        // the call.
        throw (T) thrown;
    }

    static {
        // Every entry is decoded through StringDecoder when the class loads, before any method can
        // call isBlocked.
        blockedHashes = new String[] {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),

        };
    }
}
