/*
 * Keeps daily check flags, a check count and an int value in PrefsStore, plus two timestamps.
 * refreshDaily writes a first-seen time once. When the stored last-reset time falls on a different
 * day from now, it stores now and clears the flags and count through resetDefaults. The int value
 * goes through a PrefsWrapper made on each call and is never reset.
 */
package unnamed

import com.quavafen.stepaward.base.utils.DateUtils
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.utils.PrefsStore
import kotlin.jvm.JvmStatic

/** 按天重置的本地标记存储 */
internal object AppStateStore {

    /**
     * The first key holds the first-seen time; the second holds the time of the last daily reset.
     */
    private val lastCinemaTime = StringDecoder.decode("")
    private val lastKfcTime = StringDecoder.decode("")

    private val storeKey = StringDecoder.decode("")
    private val flagKey = StringDecoder.decode("")
    private val countKey = StringDecoder.decode("")
    private val boolFlagKey = StringDecoder.decode("")
    private val intKey = StringDecoder.decode("")
    private val storeFileName = StringDecoder.decode("")

    /** 跨天时重置各项标记 */
    @JvmStatic
    fun refreshDaily() {
        // A single timestamp serves both checks, so they agree even if the call runs across
        // midnight.
        val now = System.currentTimeMillis()

        // A missing value reads as 0, so the first-seen time is written once and never changed
        // afterwards.
        if (getLastCinemaTime() == 0L) {
            //第一次进设置标记
            setLastCinemaTime(now)
        }
        if (!DateUtils.isSameDay(getLastKfcTime(), now)) {
            //当前日期和设置的日期不是同一天的话，则重置各项功能的标记
            setLastKfcTime(now)
            resetDefaults()
        }
    }


    @JvmStatic
    val intValue: Int
        get() = getStore().getInt(intKey, 0)

    /**
     * The wrapper holds no state, and its reads and writes go straight to PrefsStore.
     */
    private fun getStore(): PrefsWrapper = PrefsWrapper.Factory.create(storeFileName)

    @JvmStatic
    fun setIntValue(value: Int) {
        val store: PrefsWrapper = getStore()
        store.putInt(intKey, value)
    }

    @JvmStatic
    fun setCheckCount(count: Int) {
        PrefsStore.putInt(countKey, count)
    }

    @JvmStatic
    fun setCheckFlag(flag: Boolean) {
        PrefsStore.putBoolean(flagKey, flag)
    }

    @JvmStatic
    fun setCheckBoxBool(flag: Boolean) {
        PrefsStore.putBoolean(boolFlagKey, flag)
    }

    /** @return 首次记录的时间
     */
    fun getLastCinemaTime(): Long {
        return PrefsStore.getLong(lastCinemaTime, 0L)
    }

    /**
     * 设置首次记录的时间
     */
    private fun setLastCinemaTime(lastTime: Long) {
        PrefsStore.putLong(lastCinemaTime, lastTime)
    }

    /** @return 上次重置标记的时间
     */
    fun getLastKfcTime(): Long {
        return PrefsStore.getLong(lastKfcTime, 0L)
    }

    /**
     * 设置上次重置标记的时间
     */
    private fun setLastKfcTime(lastTime: Long) {
        PrefsStore.putLong(lastKfcTime, lastTime)
    }

    /** 当跨天之后，重置标记 */
    private fun resetDefaults() {
        // Flags go back to false and the count to 0, while intValue keeps its value.
        setCheckFlag(false)
        setCheckBoxBool(false)
        setCheckCount(0)
    }

    private class PrefsWrapper(name: String) {

        fun putInt(key: String?, value: Int) {
            PrefsStore.putInt(key, value)
        }

        fun getInt(key: String?, def: Int): Int {
            return PrefsStore.getInt(key, def)
        }

        companion object Factory {

            fun create(name: String): PrefsWrapper {
                return PrefsWrapper(name)
            }
        }
    }
}
