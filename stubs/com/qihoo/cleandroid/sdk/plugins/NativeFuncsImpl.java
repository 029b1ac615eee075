package com.qihoo.cleandroid.sdk.plugins;

import android.content.Context;

import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.SdkService;

/**
 * Stand-in for the 360 clean SDK's native function library (libraries not served). Only the
 * members the project calls. The file digests (f40004 to f40008) are MD5 through
 * java.security; the keyed ciphers and the licence check (f40015) are native and are not
 * rebuilt: ciphers answer "unavailable" (0 handle, null bytes) and the licence check always
 * refuses. The privileged file-list service is never active or authorized.
 */
public final class NativeFuncsImpl implements SdkService {
    private static NativeFuncsImpl instance;
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, MessageDigest> digests = new HashMap<>();

    private NativeFuncsImpl() {
    }

    public static synchronized NativeFuncsImpl getInstance(Context context) {
        if (instance == null) {
            instance = new NativeFuncsImpl();
        }
        return instance;
    }

    public void init() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public boolean isAuthorized() {
        return false;
    }

    @Override
    public byte[] fetchBytes(String identifier, int flag) {
        return null;
    }

    @Override
    public void setActive(boolean active) {
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public void setFlag(boolean flag) {
    }

    /** Opens a streaming digest; 0 when none can be had. */
    public static long f40004() {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            long handle = handles.incrementAndGet();
            synchronized (digests) {
                digests.put(handle, md);
            }
            return handle;
        } catch (Exception e) {
            return 0;
        }
    }

    public static void f40005(long handle, byte[] buf, int off, int len) {
        synchronized (digests) {
            MessageDigest md = digests.get(handle);
            if (md != null) {
                md.update(buf, off, len);
            }
        }
    }

    public static byte[] f40006(long handle) {
        synchronized (digests) {
            MessageDigest md = digests.get(handle);
            return md == null ? null : md.digest();
        }
    }

    public static void f40007(long handle) {
        synchronized (digests) {
            digests.remove(handle);
        }
    }

    public static byte[] f40008(byte[] data, int off, int len) {
        long handle = f40004();
        if (handle == 0) {
            return null;
        }
        f40005(handle, data, off, len);
        byte[] out = f40006(handle);
        f40007(handle);
        return out;
    }

    /** Native keyed cipher: not available here. */
    public static byte[] f40010(byte[] key, int mode, byte[] data, int off, int len) {
        return null;
    }

    /** Native decrypting stream: no handle. */
    public static long f40011(byte[] key) {
        return 0;
    }

    public static int f40012(long handle, byte[] in, int inOff, int len, byte[] out, int outOff) {
        return 0;
    }

    public static int f40013(long handle, byte[] out, int outOff) {
        return 0;
    }

    public static void f40014(long handle) {
    }

    /** Licence server check: always refuses. */
    public static boolean f40015(Context context, byte[] data, byte[] mark) {
        return false;
    }

    public static long f40017(boolean flag) {
        return 0;
    }

    public static int f40018(long handle, byte[] in, int inOff, int len, byte[] out, int outOff) {
        return 0;
    }

    public static int f40019(long handle, byte[] out, int outOff) {
        return 0;
    }

    public static void f40020(long handle) {
    }

    /** Native keyed digest: not available here. */
    public static byte[] f40021(byte[] data, byte[] key) {
        return null;
    }
}
