package clear.sdk;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.aiclear.IAiClear;

public class AiClearFactory
{
    public static IAiClear createClearer(Context context)
    {
        return new i$5();
    }
}
