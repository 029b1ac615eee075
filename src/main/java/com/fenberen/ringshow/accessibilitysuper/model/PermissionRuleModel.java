/*
 * Loads the per-ROM permission rule set and keeps it in one shared instance. adaptRom must run
 * first. It opens a downloaded JSON config for the ROM id, or the bundled asset when none is on
 * disk. It reads that config to a string, parses it with RuleParser and hands the parsed root to
 * RomInfoManager. getRules then exposes that root's children, and returns null until a parse has
 * produced a rule.
 */
package com.fenberen.ringshow.accessibilitysuper.model;

import android.content.res.AssetManager;

import com.fenberen.ringshow.accessibilitysuper.util.PathUtil;
import com.fenberen.ringshow.accessibilitysuper.util.StreamUtil;
import com.test.rommatch.util.RomInfoManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;

import unnamed.LogHelper;
import unnamed.RuleParser;
import unnamed.RuleRoot;
import unnamed.StyleNode;

public class PermissionRuleModel {

    /**
     * Created lazily by getInstance; the synchronized accessor stops two threads from each
     * building a copy.
     */
    private static PermissionRuleModel instance;

    private boolean ruleBeanExist = false;

    /**
     * Parsed root from the last adaptRom call; it takes whatever the parser returns, so a parse
     * that returns null sets it back to null.
     */
    private RuleRoot rule;

    private PermissionRuleModel() {
    }

    public static synchronized PermissionRuleModel getInstance() {
        if (instance == null) {
            instance = new PermissionRuleModel();
        }

        return instance;
    }

    public List<StyleNode> getRules() {
        if (rule == null) {
            return null;
        }

        return rule.getChildren();
    }

    /**
     * Opens romconfigs/<romId>.json from the APK assets, and tries one fixed default asset when
     * that file is missing. Other errors, and a failure of the default, are printed and yield
     * null, which adaptRom treats as having no config.
     */
    private InputStream openAssetConfig(int romId) {
        InputStream inputStream = null;
        AssetManager assetManager = RomInfoManager.getInstance().getContext().getResources().getAssets();
        try {
            inputStream = assetManager.open("romconfigs/" + romId + ".json");
        } catch (FileNotFoundException ex) {
            try {
                inputStream = assetManager.open("romconfigs/902" + ".json");
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
        return inputStream;
    }

    /**
     * Returns null rather than throwing when no downloaded file exists; for example, romId 5 looks
     * for 5.json in the config directory. Only an existing file is reported to RomInfoManager as
     * used, and that happens before the stream is opened.
     */
    private InputStream openDownloadedConfig(int romId) throws FileNotFoundException {
        File configFile = new File(PathUtil.getRomConfigDir(), romId + ".json");
        if (!configFile.exists()) {
            return null;
        } else {
            RomInfoManager.getInstance().markConfigUsed(romId + ".json");
            return new FileInputStream(configFile);
        }
    }

    public void adaptRom(int romId) {
        InputStream inputStream = null;
        String ruleFileContent = null;
        try {
            inputStream = openDownloadedConfig(romId);
            // A missing downloaded file falls back to the bundled asset.
            if (inputStream == null || inputStream.toString().isEmpty()) { // load built-in config
                LogHelper.logError("PermissionRuleModel", "---- download permission error ---------");
                inputStream = openAssetConfig(romId);
            }

            if (inputStream != null) {
                LogHelper.logInfo("PermissionRuleModel", "--------- adapt permission romId = " + romId);
                ruleFileContent = StreamUtil.readString(inputStream);
                // Parsing runs only on non-null content, and the rule is saved only when the
                // parser returns a root.
                if (ruleFileContent != null) {
                    RuleParser parser = new RuleParser();
                    rule = parser.parse(ruleFileContent);
                    if (rule != null) {
                        ruleBeanExist = true;
                        RomInfoManager.getInstance().saveRule(rule);
                    }
                }
                LogHelper.logInfo("PermissionRuleModel", "--------- isRuleBeanExist = " + ruleBeanExist);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

}
