package cn.zenbedex.android.device.probe;

public interface Probes {

    interface Probe {
        Object get() throws Throwable;
    }
}
