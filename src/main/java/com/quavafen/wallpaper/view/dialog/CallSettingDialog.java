package com.quavafen.wallpaper.view.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraren.step_obraren.StringDecoder;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.AccessibilityHelper;
import com.quavafen.wallpaper.utils.CategoryStats;
import com.quavafen.wallpaper.utils.MMVK;
import com.quavafen.wallpaper.wxshow.service.WxShowAccessibilityService;

import unnamed.ControlStateRecorder;

/**
 * What to do with the shown wallpaper: show it over incoming WeChat calls (the call-show service,
 * switched on in the accessibility settings) or set it as the wallpaper.
 */
public class CallSettingDialog extends DialogFragment {

    private final WallPaperSourceBean.RecordsBean record;

    public CallSettingDialog(WallPaperSourceBean.RecordsBean record) {
        this.record = record;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_call_setting, container, false);
        root.findViewById(R.id.tv_set_call_show).setOnClickListener(v -> setCallShow());
        root.findViewById(R.id.tv_set_wallpaper).setOnClickListener(v -> {
            dismiss();
            ControlStateRecorder.recordSetWallpaperClick(3);
        });
        return root;
    }

    private void setCallShow() {
        CategoryStats.setCurrentRecord(record);
        // the switch the call-show service reads
        MMVK.INSTANCE.putBoolean(StringDecoder.decode(""), true);
        if (!AccessibilityHelper.isServiceEnabled(requireContext(), WxShowAccessibilityService.class)) {
            startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
        }
        dismiss();
    }
}
