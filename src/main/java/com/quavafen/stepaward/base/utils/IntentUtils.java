package com.quavafen.stepaward.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quavafen.stepaward.base.activity.HuyiHostActivity;

/** Intents that open a {@code BaseHuyiActivity} page, by class name, in its host activity. */
public class IntentUtils {

    public static Intent buildIntent(Context context, String pageClassName) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent(context, HuyiHostActivity.class).putExtra(HuyiHostActivity.EXTRA_PAGE, pageClassName);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
