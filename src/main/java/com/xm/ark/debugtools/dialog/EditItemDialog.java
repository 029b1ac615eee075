package com.xm.ark.debugtools.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.EditText;

/**
 * Asks the user for a text; OK hands it on.
 */
public class EditItemDialog {
    private final AlertDialog dialog;
    private OnEditListener onEditListener;

    public interface OnEditListener {
        void onEdit(String text);
    }

    public EditItemDialog(Context context, String title) {
        EditText editText = new EditText(context);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (onEditListener != null) {
                        onEditListener.onEdit(editText.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    public void setOnEditListener(OnEditListener onEditListener) {
        this.onEditListener = onEditListener;
    }

    public void show() {
        dialog.show();
    }
}
