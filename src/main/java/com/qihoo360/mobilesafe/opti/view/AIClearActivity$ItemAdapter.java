package com.qihoo360.mobilesafe.opti.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qihoo.cleandroid.sdk.i.aiclear.AiClearCategory;
import com.qihoo.cleandroid.sdk.i.aiclear.AiClearInfo;
import com.qihoo.cleandroid.sdk.imageclassfier.entry.o0ooO0oO;

import java.io.File;

import zenletra.SizeFormatter;
import zenletra.TreeAdapter;
import zenletra.TreeNode;

/**
 * The rows of the AI-clear list: a group row with its title and size, and an item row with the
 * file name and size.
 */
final class AIClearActivity$ItemAdapter extends TreeAdapter {
    private final AIClearActivity activity;

    AIClearActivity$ItemAdapter(AIClearActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType) {
        TextView row = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    @Override
    public void onBindView(View view, TreeNode node) {
        String text = "";
        if (node.data instanceof AiClearCategory) {
            AiClearCategory category = (AiClearCategory) node.data;
            text = category.o0OOOOoO.size() + " · " + SizeFormatter.formatSize(category.oo0oO0);
        } else if (node.data instanceof AiClearInfo) {
            AiClearInfo info = (AiClearInfo) node.data;
            text = new File(info.o0oooOoO).getName() + " · " + SizeFormatter.formatSize(info.oo0oO0);
        } else if (node.data instanceof o0ooO0oO) {
            o0ooO0oO group = (o0ooO0oO) node.data;
            text = group.key + " · " + SizeFormatter.formatSize(group.o0OOOOoO);
        }
        ((TextView) view).setText(text);
    }
}
