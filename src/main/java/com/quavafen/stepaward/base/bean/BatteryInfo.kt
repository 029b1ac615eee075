package com.quavafen.stepaward.base.bean

/** What the battery reports: charge state, temperature, voltage, level in percent, type and capacity. */
class BatteryInfo {
    var state: String = ""
    var temperature: String = ""
    var voltage: String = ""
    var percent: Int = 0
    var technology: String = ""
    var maxLevel: Int = 0
    var currentLevel: String = ""
}
