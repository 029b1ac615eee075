/*
 * Adapts ProbeUtils.probeCollector to the Probe interface for a DataCollector stored by the public
 * factory, and execute declares Throwable, so any failure from ProbeUtils passes to the caller.
 */
package cn.zenbedex.android.device.probe;

import cn.zenbedex.android.engine.DataCollector;
import cn.zenbedex.android.device.probe.api.Probe;

/**
 * 探针模块：提供采集器信息
 */
final class CollectorProbe implements Probe {

    private  DataCollector collector;

    private CollectorProbe( DataCollector collector){
        this.collector = collector;
    }

    public static CollectorProbe create(DataCollector collector){
        return new CollectorProbe(collector);
    }

    /**
     * 获取采集器信息
     */
    @Override
    public Object execute() throws Throwable {
        return ProbeUtils.probeCollector(collector);
    }
}
