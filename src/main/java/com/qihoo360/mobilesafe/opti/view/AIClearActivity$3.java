package com.qihoo360.mobilesafe.opti.view;

import android.view.View;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;

import java.util.List;

import clear.sdk.UriFile;
import zenletra.AiClearCache;
import zenletra.WxCleanManager2;

/**
 * The clean button of the AI-clear screen: deletes the listed videos not cleaned yet, records
 * them as cleaned, and shows what is left.
 */
final class AIClearActivity$3 implements View.OnClickListener {
    private final AIClearActivity activity;

    AIClearActivity$3(AIClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        WxCleanManager2.CategoryStats stats = activity.dataProvider.stats;
        if (activity.categoryType == 0 && stats.category != null) {
            List<AiClearInfo> cleaned = AiClearCache.getInstance().scanResult.entries;
            for (AiClearInfo info : stats.category.o0OOOOoO) {
                if (!cleaned.contains(info) && new UriFile(info.o0oooOoO).delete()) {
                    cleaned.add(info);
                    stats.category.oo0oO0 -= info.oo0oO0;
                }
            }
            stats.category.o0OOOOoO.removeAll(cleaned);
        }
        activity.refreshContent(true);
    }
}
