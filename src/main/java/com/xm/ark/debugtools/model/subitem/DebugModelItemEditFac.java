package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

/**
 * The debug page's edit row: its setting, which says what the row shows and does.
 */
public final class DebugModelItemEditFac {
    private DebugModelItemEditFac() {
    }

    public static class DebugModelItemEdit {
        private final ISettingEdit setting;

        public DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        public ISettingEdit getIDebugModelItemSetting() {
            return setting;
        }

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String rightButtonShow();

            String editDialogTitleShow();

            /** @return whether the value was taken */
            boolean onChangeValue(Context context, String value);
        }
    }
}
