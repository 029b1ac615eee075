/*
 * Reads the sticky battery broadcast into a BatteryInfo and converts its raw integer extras into
 * display strings. Capacity comes from a class and method looked up by reflection, with 0 as the
 * fallback, and the remaining charge is estimated from that capacity and the percentage.
 */
package com.quavafen.stepaward.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.BatteryManager
import com.quavafen.stepaward.base.bean.BatteryInfo
import com.obraren.step_obraren.StringDecoder

object BatteryUtil {

    /**
     * 根据传入上下文，获取电池信息
     * @param context 上下文
     * @return 返回以 BatteryInfo 实体类对象形式
     */
    fun getBatteryInfo(context: Context): BatteryInfo {
        val intentFilter = IntentFilter(StringDecoder.decode(""))
        // Registering a null receiver only returns the last matching sticky broadcast and
        // registers nothing; if there is none, this throws.
        val intent = context.registerReceiver(null, intentFilter) ?: throw NullPointerException(StringDecoder.decode(""))
        val battery = BatteryInfo()
        val status = intent.getIntExtra(StringDecoder.decode(""), -1)
        // A missing status extra defaults to -1 and takes the else branch.
        battery.state = if ((status == BatteryManager.BATTERY_STATUS_CHARGING //充电
                || status == BatteryManager.BATTERY_STATUS_FULL)) {
            StringDecoder.decode("")
        } else {
            StringDecoder.decode("")
        }
        // The integer is divided by 10 as a float, so 312 gives "31.2" and a missing extra gives
        // "-0.1".
        battery.temperature = (intent.getIntExtra(StringDecoder.decode(""), -1) / 10.toFloat()).toString() //温度
        // Dividing by 1000 as a float turns 4012 into "4.012".
        battery.voltage = (intent.getIntExtra(StringDecoder.decode(""), -1) / 1000.toFloat()).toString() //电压
        battery.percent = intent.getIntExtra(StringDecoder.decode(""), -1) //电量百分比
        battery.technology = intent.getStringExtra(StringDecoder.decode("")).toString() //电池类型
        battery.maxLevel = getBatteryCapacity(context) //总电量
        // Integer arithmetic: 80 percent of 4000 gives 80 * 4000 / 100 = 3200; if the capacity
        // lookup failed, this is "0".
        battery.currentLevel = (battery.percent * battery.maxLevel / 100).toString() //剩余电量
        return battery
    }

    /**
     * 通过反射获取电池容量，失败时返回 0
     */
    @SuppressLint("PrivateApi")
    fun getBatteryCapacity(context: Context): Int {
        val className = StringDecoder.decode("")
        var batteryCapacity = 0.0
        try {
            val classInstance = Class.forName(className).getConstructor(Context::class.java).newInstance(context)
            val batteryCapacityObject = Class.forName(className).getMethod(StringDecoder.decode("")
            ).invoke(classInstance) ?: throw NullPointerException(StringDecoder.decode(""))
            batteryCapacity = batteryCapacityObject as Double //强转类型
        } catch (e: Exception) {
            e.printStackTrace() //捕获异常并打印信息
        }
        // Any failure in the reflective calls or the cast leaves 0.0 here; toInt truncates, so
        // 3999.9 becomes 3999.
        return batteryCapacity.toInt()
    }
}
