/*
 * A title-less dialog that uses a dedicated style, leaves the content behind it undimmed, and can
 * show an optional message line.
 */
package com.quavafen.wallpaper.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.quavafen.wallpaper.R;

/**
 * 等待框
 */

public class LoadingDialog extends AppCompatDialog {
    private final TextView messageView;

    /**
     * 初始化
     *
     * @param context 上下文信息
     */
    public LoadingDialog(@NonNull final Context context) {
        super(context, R.style.NoBackGroundDialog);
        Window window = getWindow();
        // Clearing this flag stops the screen behind the dialog from being darkened.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Must come before setContentView, since window features can't be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.content);
    }

    public void setMessage(final String message) {
        // A null or empty message leaves the current text and visibility as they are, so this
        // cannot hide the message.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        }
    }
}
