/*
 * A row showing a title and a value, with a button that copies the shown value to the clipboard.
 * bindItem fills both texts from the model and registers an update listener, so later model
 * changes redraw the row through updateItem. The copy button reads whatever the content view shows
 * at that moment, so it copies the latest bound or updated value. It shows one toast when there is
 * nothing to copy and another after copying.
 */
package com.xm.ark.debugtools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemCopyFac.DebugModelItemCopy;
import com.obraren.step_obraren.StringDecoder;

import unnamed.ClipboardUtils;

/**
 * 拷贝
 */
public class CopyItemView extends LinearLayout {

    /**
     * The constructor context is kept for the toasts and for clipboard access.
     */
    private Context context;

    private TextView titleView;

    private TextView contentView;

    private TextView buttonView;

    public CopyItemView(Context context) {
        this(context, null);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CopyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        setButtonText();
        bindClickListener();
    }

    private void setButtonText() {
        buttonView.setText(StringDecoder.decode(""));
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_copy_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
    }

    private void bindClickListener() {
        buttonView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ShowToast")
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reads the displayed text rather than the model, so no model reference is needed
                // when the button is clicked.
                String content = contentView.getText().toString();
                // TextUtils.isEmpty treats null or zero-length content as nothing to copy; in that
                // case nothing reaches the clipboard.
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                } else {
                    ClipboardUtils.copyText(context, content);
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindItem(DebugModelItemCopy itemModel) {
        // The lambda captures this model, so each update reads the title and defaultValue again
        // from its setting.
        itemModel.setUpdateListener(() -> updateItem(itemModel));
        titleView.setText(itemModel.getIDebugModelItemSetting().showTitle());
        contentView.setText(itemModel.getIDebugModelItemSetting().defaultValue());
    }

    /**
     * Makes the same two assignments as bindItem, so an update leaves the row showing exactly what
     * a fresh bind would.
     */
    private void updateItem(DebugModelItemCopy itemModel) {
        titleView.setText(itemModel.getIDebugModelItemSetting().showTitle());
        contentView.setText(itemModel.getIDebugModelItemSetting().defaultValue());
    }
}
