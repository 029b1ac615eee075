package cn.zenbedex.android.shell.inter;

/**
 * A value read handed to the native layer, which calls invoke by name.
 */
public interface InvokeHandler {
    Object invoke();
}
