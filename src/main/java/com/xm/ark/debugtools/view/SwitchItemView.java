/*
 * A row with a title and an on/off icon that flips a boolean setting. bindItem loads the setting's
 * default into the checked field and draws the matching icon. Each accepted tap on the switch area
 * inverts that field, redraws the icon and passes the new value to the setting. If the setting's
 * canClick returns false, the tap is refused with a toast and the state stays as it was.
 */
package com.xm.ark.debugtools.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.debugtools.R;
import com.xm.ark.debugtools.model.subitem.DebugModelItemSwitchFac.DebugModelItemSwitch;
import com.obraren.step_obraren.StringDecoder;

/**
 * 开关
 */
public class SwitchItemView extends LinearLayout {

    private Context context;

    private TextView titleView;

    private ImageView iconView;

    private DebugModelItemSwitch itemModel;

    private LinearLayout switchLayout;

    /**
     * The view's own copy of the switch state; this is the value sent to onChangeValue, and it is
     * not read again from the model on each tap.
     */
    private boolean checked = false;

    public SwitchItemView(Context context) {
        this(context, null);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        initData();
        bindClickListener();
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_switch_item, this);
        switchLayout = findViewById(R.id.ll_switch);
        titleView = findViewById(R.id.tv_item_title);
        iconView = findViewById(R.id.iv_item_button);
    }

    private void initData() {
    }

    private void bindClickListener() {
        // The whole switch layout is the tap target, not just the icon.
        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // canClick is read from the bound model before anything else, so bindItem must
                // have run before any tap.
                if (!itemModel.getIDebugModelItemSetting().canClick()) {
                    Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The state flips before the icon and the callback run, so both see the new value;
                // e.g. false becomes true, the open icon is drawn and true is sent.
                checked = !checked;
                iconView.setImageDrawable(checked ? context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
                if (itemModel != null) {
                    itemModel.getIDebugModelItemSetting().onChangeValue(getContext(), checked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void bindItem(DebugModelItemSwitch itemModel) {
        this.itemModel = itemModel;
        titleView.setText(itemModel.getIDebugModelItemSetting().showTitle());
        // Each bind overwrites the local state with the setting's defaultValue, whatever this view
        // toggled before.
        checked = itemModel.getIDebugModelItemSetting().defaultValue();
        iconView.setImageDrawable(checked ? context.getResources().getDrawable(R.drawable.icon_switch_open) : context.getResources().getDrawable(R.drawable.icon_switch_close));
    }
}
