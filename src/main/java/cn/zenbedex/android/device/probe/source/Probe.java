package cn.zenbedex.android.device.probe.source;

public interface Probe {
    Object probe() throws Throwable;
}
