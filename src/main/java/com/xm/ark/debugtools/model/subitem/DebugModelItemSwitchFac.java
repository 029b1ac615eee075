package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * The debug page's switch row: its setting, which says what the row shows and does.
 */
public final class DebugModelItemSwitchFac {
    private DebugModelItemSwitchFac() {
    }

    public static class DebugModelItemSwitch {
        private final ISettingSwitch setting;

        public DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        public ISettingSwitch getIDebugModelItemSetting() {
            return setting;
        }

        public interface ISettingSwitch extends IDebugModelItemSetting {
            boolean defaultValue();

            boolean canClick();

            void onChangeValue(Context context, boolean value);
        }
    }
}
