package com.xm.ark.debugtools.model.subitem;

import android.content.Context;

import java.util.List;

/**
 * The debug page's change row: its setting, which says what the row shows and does.
 */
public final class DebugModelItemChangeFac {
    private DebugModelItemChangeFac() {
    }

    public static class DebugModelItemChange {
        private final ISettingChange setting;

        public DebugModelItemChange(ISettingChange setting) {
            this.setting = setting;
        }

        public ISettingChange getIDebugModelItemSetting() {
            return setting;
        }

        public interface ISettingChange extends IDebugModelItemSetting {
            String changePageTitle();

            List<ExpandItem> defaultValue();

            String defaultChange();

            void onChangeValue(Context context, ExpandItem item);
        }
    }
}
