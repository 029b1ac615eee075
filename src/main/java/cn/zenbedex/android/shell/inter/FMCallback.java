package cn.zenbedex.android.shell.inter;

/**
 * Receives the fingerprint once collection ends.
 */
public interface FMCallback {
    void onEvent(String blackBox);
}
