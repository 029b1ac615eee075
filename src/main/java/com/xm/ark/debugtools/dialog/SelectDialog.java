package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.xm.ark.debugtools.model.subitem.ExpandItem;

import java.util.List;

/**
 * Lets the user pick one of a list of choices.
 */
public class SelectDialog {
    private final AlertDialog dialog;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(ExpandItem item);
    }

    public SelectDialog(Context context, String title, List<ExpandItem> items) {
        CharSequence[] titles = new CharSequence[items == null ? 0 : items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = items.get(i).showTitle();
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(titles, (d, which) -> {
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(items.get(which));
                    }
                })
                .create();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void show() {
        dialog.show();
    }
}
