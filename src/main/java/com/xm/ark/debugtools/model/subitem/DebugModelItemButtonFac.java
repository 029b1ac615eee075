package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * The debug page's button row: its setting, which says what the row shows and does.
 */
public final class DebugModelItemButtonFac {
    private DebugModelItemButtonFac() {
    }

    public static class DebugModelItemButton {
        private final ISettingButton setting;

        public DebugModelItemButton(ISettingButton setting) {
            this.setting = setting;
        }

        public ISettingButton getIDebugModelItemSetting() {
            return setting;
        }

        public interface ISettingButton extends IDebugModelItemSetting {
            void onClick(Context context);
        }
    }
}
