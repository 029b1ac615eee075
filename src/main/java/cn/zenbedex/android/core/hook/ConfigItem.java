package cn.zenbedex.android.core.hook;

public interface ConfigItem {
    void apply();
}
