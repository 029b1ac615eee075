package cn.zenbedex.android.device.probe;

import android.content.Context;

import cn.zenbedex.android.device.probe.Probes.Probe;

final class CodedProbe implements Probe {
    private final Context context;
    /**
     * Set once at construction and only read by resolve, which picks the collector.
     */
    private int code;

    private CodedProbe(Context context, int code) {
        this.context = context;
        this.code = code;
    }

    static CodedProbe create(Context context, int code) {
        return new CodedProbe(context, code);
    }

    /**
     * Returns the value selected by the code; any other code gives an empty string.
     */
    public String resolve() {
        // Starts empty so unmatched codes yield an empty string, never null.
        String result = "";
        if (code == 121) {
            result = ProbeUtils.collectSimInfo(context);
        } else if (code == 308) {
            result = ProbeUtils.collectBootInfo();
        }
        return result;
    }

	/**
	 * Declares Throwable as the interface permits, though resolve throws nothing checked.
	 */
	@Override
    public Object get() throws Throwable {
        return resolve();
    }
}
