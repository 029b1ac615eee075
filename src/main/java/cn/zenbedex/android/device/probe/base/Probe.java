package cn.zenbedex.android.device.probe.base;

/**
 * A device probe run by name run or get; each has a default that gives nothing.
 */
public interface Probe {

    default Object run() throws Throwable {
        return null;
    }

    default Object get() throws Throwable {
        return null;
    }
}
