/*
 * A row showing an editable setting's title and value, with a button that opens a text-edit dialog
 * and a long press on the value that copies it. bindItem sets the title, the value and the button
 * label. It must come before the first button tap, because that tap reads the model for the dialog
 * title. The dialog is created once and reused, and an edit appears in the row only if the
 * setting's onChangeValue accepts it by returning true.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.EditItemDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit;
import com.obraren.step_obraren.StringDecoder;

import unnamed.ClipboardUtils;

/**
 * 编辑
 */
public class EditItemView extends LinearLayout {

    private Context context;

    private TextView titleView;

    private TextView contentView;

    private TextView buttonView;

    /**
     * Created on the first tap with the title of the model bound at that time; later binds do not
     * change the title.
     */
    private EditItemDialog editDialog;

    /**
     * The edit callback also checks this, so with a null model the text stays as it is.
     */
    private DebugModelItemEdit itemModel;

    public EditItemView(Context context) {
        this(context, null);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initData();
        bindClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_edit_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
        // A long press on the value copies it; see copyContent.
        contentView.setOnLongClickListener(v -> copyContent(v));
    }

    private void initData() {
    }

    private void bindClickListener() {
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (editDialog == null) {
                    final String editDialogTitle = itemModel.getIDebugModelItemSetting()
                            .editDialogTitleShow();
                    editDialog = new EditItemDialog(context, editDialogTitle);
                    editDialog.setOnEditListener(new EditItemDialog.OnEditListener() {
                        @Override
                        public void onEdit(String text) {
                            // All three conditions must hold: a non-null text, a bound model, and
                            // true from onChangeValue. If the setting rejects an input by
                            // returning false, the row keeps its old value.
                            if (text != null && itemModel != null &&
                                    itemModel.getIDebugModelItemSetting().onChangeValue(getContext(), text)) {
                                contentView.setText(text);
                            }
                        }
                    });
                    // Both branches show the same dialog: the first tap creates it and each later
                    // tap opens it again.
                    editDialog.show();
                } else {
                    editDialog.show();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindItem(DebugModelItemEdit itemModel) {
        this.itemModel = itemModel;
        titleView.setText(itemModel.getIDebugModelItemSetting().showTitle());
        contentView.setText(itemModel.getIDebugModelItemSetting().defaultValue());
        buttonView.setText(itemModel.getIDebugModelItemSetting().rightButtonShow());
    }

    /**
     * Copies the value currently displayed and shows a toast. Returning false tells the framework
     * the long press was not consumed.
     */
    private boolean copyContent(View v) {
        final CharSequence text = contentView.getText();
        if (text != null) {
            ClipboardUtils.copyText(getContext(), text.toString());
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }
        return false;
    }
}
