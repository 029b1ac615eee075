package com.test.rommatch.util;

import android.content.Context;

import com.fenberen.ringshow.accessibilitysuper.model.PermissionRuleModel;

/**
 * Start of the repair kit: matches the ROM and loads its rules.
 */
public class RomMatchUtils {

    public static void init(Context context) {
        RomInfoManager.getInstance().init(context);
        PermissionRuleModel.getInstance().adaptRom(RomInfoManager.getInstance().getRomType());
    }
}
