/*
 * Holds observable flags for a battery-optimization screen. Picking an option stores its key and
 * raises one of three per-option flags, while a power-state report either marks power as saved at
 * once or raises a completion flag five seconds later. This class only ever sets the flags to true
 * and never clears them.
 */
package com.quavafen.stepaward.module.battery

import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.utils.BackgroundExecutor

/**
 * Android 电池优化模块 ViewModel
 */
class BatteryOptimizationViewModel : AbstractViewModel() {

    val option1Selected: Live<Boolean> = Live()
    val option2Selected: Live<Boolean> = Live()
    val option3Selected: Live<Boolean> = Live()
    val pending: Live<Boolean> = Live()
    /**
     * Only onDelayElapsed sets this, after a report that power is not yet being saved.
     */
    val delayedFinished: Live<Boolean> = Live()
    val powerSaved: Live<Boolean> = Live()
    val selectedOption: Live<String> = Live()

    /**
     * The when takes only the first matching branch, so a key equal to several decoded constants
     * raises just the earliest flag; an unmatched key still updates selectedOption.
     */
    fun onOptionSelected(key: String) {
        selectedOption.value = key
        when (key) {
            StringDecoder.decode("") -> option1Selected.value = (true)
            StringDecoder.decode("") -> option2Selected.value = (true)
            StringDecoder.decode("") -> option3Selected.value = (true)
            StringDecoder.decode("") -> {
                // This option sets no flag.
            }
        }
    }

    /**
     * Each false report schedules its own delayed callback, so repeated false reports set
     * delayedFinished repeatedly.
     */
    fun onPowerStateChanged(saving: Boolean) {
        if (saving) {
            powerSaved.setValue((true))
        } else {
            // Not saving yet: report the delay as elapsed after five seconds.
            BackgroundExecutor.runDelayed(
                { onDelayElapsed() },
                5000
            )
        }
    }

    private fun onDelayElapsed() {
        delayedFinished.value = (true)
    }
}
