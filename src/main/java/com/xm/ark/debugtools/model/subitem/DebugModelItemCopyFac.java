package com.xm.ark.debugtools.model.subitem;

/**
 * The debug page's copy row: its setting, which says what the row shows and does.
 */
public final class DebugModelItemCopyFac {
    private DebugModelItemCopyFac() {
    }

    public static class DebugModelItemCopy {
        private final ISettingCopy setting;
        private UpdateListener updateListener;

        public DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        public ISettingCopy getIDebugModelItemSetting() {
            return setting;
        }

        public void setUpdateListener(UpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        /** Tells the row that the setting's value changed. */
        public void update() {
            if (updateListener != null) {
                updateListener.onUpdate();
            }
        }

        public interface UpdateListener {
            void onUpdate();
        }

        public interface ISettingCopy extends IDebugModelItemSetting {
            String defaultValue();
        }
    }
}
