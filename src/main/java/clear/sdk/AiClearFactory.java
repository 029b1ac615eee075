/*
 * Provides AiClearer objects through one static method, which does not use its context argument.
 */
package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearer;

public class AiClearFactory
{
    public static AiClearer createClearer(Context context)
    {
        // Each call builds a new i$5 object and returns it as the AiClearer.
        return new i$5();
    }
}
