package com.fenberen.ringshow.accessibilitysuper.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.fenberen.ringshow.accessibilitysuper.util.PathUtil;
import com.test.rommatch.util.RomInfoManager;
import com.test.rommatch.util.RomMatchUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import unnamed.StyleNode;

@RunWith(RobolectricTestRunner.class)
public class PermissionRuleModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void download(String name, String content) throws IOException {
        File dir = PathUtil.getRomConfigDir();
        dir.mkdirs();
        try (FileWriter writer = new FileWriter(new File(dir, name))) {
            writer.write(content);
        }
    }

    @Test
    public void otherRomGetsTheBundledDefaultRules() {
        RomMatchUtils.init(app);

        assertEquals(RomInfoManager.ROM_OTHER, RomInfoManager.getInstance().getRomType());
        List<StyleNode> rules = PermissionRuleModel.getInstance().getRules();
        assertEquals(2, rules.size());
        StyleNode overlay = rules.get(0);
        assertEquals(37, overlay.getFlags());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        assertTrue(overlay.isPackageUri());
        assertEquals(Collections.singletonList("Allow display over other apps"), overlay.getSteps());
        assertNotEquals(0, overlay.getIconRes(app));
        assertEquals(31, rules.get(1).getFlags());
    }

    @Test
    public void vendorRomFallsBackToTheDefaultUntilItsConfigIsDownloaded() throws IOException {
        ShadowBuild.setManufacturer("HUAWEI");
        RomMatchUtils.init(app);
        assertEquals(RomInfoManager.ROM_HUAWEI, RomInfoManager.getInstance().getRomType());
        assertEquals(2, PermissionRuleModel.getInstance().getRules().size());

        download("901.json", "{\"children\": [{\"name\": \"Auto start\", \"flags\": 4,"
                + " \"action\": \"huawei.intent.action.HSM_BOOTAPP_MANAGER\", \"steps\": [\"StepAward\"]}]}");
        PermissionRuleModel.getInstance().adaptRom(RomInfoManager.ROM_HUAWEI);

        List<StyleNode> rules = PermissionRuleModel.getInstance().getRules();
        assertEquals(1, rules.size());
        assertEquals(4, rules.get(0).getFlags());
        assertEquals(0, rules.get(0).getIconRes(app));
    }

    @Test
    public void brokenConfigLeavesNoRules() throws IOException {
        RomMatchUtils.init(app);
        download("902.json", "{\"children\": [{\"name\": \"no flags\"}]}");

        PermissionRuleModel.getInstance().adaptRom(RomInfoManager.ROM_OTHER);

        assertNull(PermissionRuleModel.getInstance().getRules());
    }
}
