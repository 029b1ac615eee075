/*
 * Keeps one shared receiver that listens for a broadcast whose action is decoded at run time,
 * reads the network type from NetworkUtil and notifies registered listeners when that type
 * changes. Listeners are added with addListener, register subscribes the shared instance and
 * replays any sticky intent at once, and unregister removes it. The last seen type is stored in
 * the instance, so repeated broadcasts that report the same type are ignored.
 */
package cn.zenbedex.android.device.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import cn.zenbedex.android.core.env.NetworkUtil;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 监听状态变化广播并通知监听器
 * 
 */
public class Probe extends BroadcastReceiver {

    /**
     * Raw list of Listener objects, reached from the static methods through the single instance.
     * Insertion order is the order in which listeners are notified.
     */
    private List receivers = new ArrayList();

    private static boolean registered = false;

    /**
     * Starts at -1 so that the first broadcast always dispatches.
     */
    private int lastState = -1;

    /**
     * 监听接口
     * 
     */
    public static interface Listener {
        /**
         * 状态变更回调函数
         */
        void onStateChanged();

        /**
         * 状态恢复可用回调函数
         */
        void onEnabled();

        /**
         * 处于禁用状态回调函数
         */
        void onDisabled();

    }

    /**
     * Holder class, so the single Probe is created on the first use of SettingsEntry.instance.
     */
    private static class SettingsEntry {
        private static final Probe instance = new Probe();
    }

    /**
     * 监听
     * 
     * @param listener
     *            添加监听实现
     */
    public static void addListener(Listener listener) {
        if (null == listener)
            return;
        // Duplicates are found with equals and skipped, so each listener is notified once per
        // event.
        if (!SettingsEntry.instance.receivers.contains(listener)) {
            SettingsEntry.instance.receivers.add(listener);
        }
    }

    /**
     * 注册广播
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(decode("341f1a060d161d5a501b014a5d1c1110507d1c11101b16070d0f0f0d1d160c1b191f1912", 95));
        // Senders must hold the decoded permission, and the null handler makes onReceive run on
        // the main thread. A returned sticky intent is processed at once to seed lastState.
        Intent intent = context.registerReceiver(SettingsEntry.instance, filter,
                decode("364d43021f54565e455b415b4740010d515c4f44464353461b1b51",14), null);
        if (null != intent)
            SettingsEntry.instance.onReceive(context, intent);
        registered = true;
    }

    /**
     * 反注册广播
     */
    public static void unregister(Context context) {

        if (!registered)
            return;
        context.unregisterReceiver(SettingsEntry.instance);
        registered = false;

    }

    /**
     * 广播
     */
    private void dispatch(Context context, int state) {

        if (lastState == state)
            return;

        // When the network is available, every listener gets onStateChanged, and also gets
        // onEnabled only if the previous type was 0. Otherwise every listener gets onDisabled. A
        // change from -1 to an available type therefore fires onStateChanged but not onEnabled.
        if (NetworkUtil.isNetworkAvailable(context)) {

            for (Iterator i = receivers.iterator(); i.hasNext();) {
                Listener listener = (Listener) i.next();
                if (null != listener)
                    listener.onStateChanged();
            }

            if (lastState == 0) {
                for (Iterator i = receivers.iterator(); i.hasNext();) {
                    Listener listener = (Listener) i.next();
                    if (null != listener)
                        listener.onEnabled();
                }
            }

        } else {
            for (Iterator i = receivers.iterator(); i.hasNext();) {
                Listener listener = (Listener) i.next();
                if (null != listener)
                    listener.onDisabled();
            }
        }

        lastState = state;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The tracking helper runs before the null check, so it also sees null intents. Any
        // Throwable from dispatch or from a listener is caught and ignored here.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (null == intent)
            return;
        try {
            String action = intent.getAction();
            if (decode("34707569627972353f746e2532737e7f3f12737e7f74796862606062727963747670767d",48).equals(action)) {
                dispatch(context, NetworkUtil.getNetworkType(context));
            }
        } catch (Throwable t) {
        }
    }
    
    // 解码混淆字符串
    private static  String  decode(String hex,int len)
    {
    	String val="";
		try
		 {
		 int length=hex.length()/2;
		 char[] array=hex.toCharArray();
		 byte[] val1=new byte[length];
		 for(int i =0;i<length;i++)
		 {
		 int k=i*2;
		 val1[i]=(byte)(("0123456789abcdef".indexOf(array[k]) << 4) | "0123456789abcdef".indexOf(array[k+1]));
		 }
		 int key=len ^ 0x4f;
		 val1[0]^=0x55;
		 byte len_byte=val1[0];
		 for(int i=1;i<length;i++)
		 {
			 val1[i] = (byte)(len_byte ^ val1[i] ^ key);
			 len_byte=val1[i]; 
		 }
		 val = new String(val1,"UTF-8"); 
		 }
	   catch(Exception e)
	   {
	    e.printStackTrace();
	   }
		return val;
    }
}
