package zenletra;

import android.content.Context;

/**
 * Loads a native library for the WeChat-clean SDK; the host supplies it through WxConstants.
 */
public interface ArgsResolver {
    boolean resolve(Context context, String name, String suffix);
}
