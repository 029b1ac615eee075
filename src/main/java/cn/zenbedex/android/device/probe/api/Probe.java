package cn.zenbedex.android.device.probe.api;

/**
 * A device probe. Its implementers answer under one of three names, so each has a default that
 * gives nothing.
 */
public interface Probe {

    default Object execute() throws Throwable {
        return null;
    }

    default Object invoke() throws Throwable {
        return null;
    }

    default Object probe() throws Throwable {
        return null;
    }
}
