/*
 * A row that shows a setting's title and current value, with a button that opens a selection
 * dialog. bindItem must run before the first button tap, because that tap reads the bound model to
 * build the dialog. The dialog is created once, on the first tap, and reused after that. Its
 * selection callback gives the chosen entry to the setting and then rewrites the content text.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.dialog.SelectDialog;
import com.xm.ark.debugtools.model.subitem.DebugModelItemChangeFac.DebugModelItemChange;
import com.xm.ark.debugtools.model.subitem.ExpandItem;
import com.obraren.step_obraren.StringDecoder;

/**
 * 修改
 */
public class ChangeItemView extends LinearLayout {

    private TextView titleView;

    private TextView contentView;

    private TextView buttonView;

    /**
     * Built on the first tap and then kept, so its title and default come from the model bound at
     * that moment; binding again later does not rebuild it.
     */
    private SelectDialog dialog;

    private DebugModelItemChange itemModel;

    public ChangeItemView(Context context) {
        this(context, null);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChangeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views are found before setButtonText and bindClickListener use buttonView.
        initViews();
        setButtonText();
        bindClickListener();
    }

    private void setButtonText() {
        // The label is fixed and the same for every row; it does not come from the model.
        buttonView.setText(StringDecoder.decode(""));
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_change_item, this);
        titleView = findViewById(R.id.tv_item_title);
        contentView = findViewById(R.id.tv_item_content);
        buttonView = findViewById(R.id.tv_item_button);
    }

    private void bindClickListener() {
        buttonView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (dialog == null) {
                    final DebugModelItemChange.ISettingChange setting =
                            itemModel.getIDebugModelItemSetting();

                    dialog = new SelectDialog(getContext(), setting.changePageTitle(), setting.defaultValue());
                    dialog.setOnSelectListener(new SelectDialog.OnSelectListener() {
                        @Override
                        public void onSelect(ExpandItem item) {
                            // The setting is told about every selection, including a null one;
                            // only a non-null item updates the visible text.
                            setting.onChangeValue(getContext(), item);
                            if (item != null) {
                                // The content shows the item's title and its data on two lines,
                                // e.g. title "Test" with data "1" displays Test on the first line
                                // and 1 on the second.
                                contentView.setText(item.showTitle() + "\n" + item.data().toString());
                            }
                        }
                    });
                }
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindItem(DebugModelItemChange itemModel) {
        this.itemModel = itemModel;
        final DebugModelItemChange.ISettingChange setting = itemModel.getIDebugModelItemSetting();
        titleView.setText(setting.showTitle());
        // The first content is the setting's defaultChange text, which is separate from the
        // defaultValue the dialog is given.
        contentView.setText(setting.defaultChange());
    }
}
