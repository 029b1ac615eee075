/*
 * Plain holder for a day count and a timestamp, both zero until set.
 */
package com.quavafen.stepaward.business.net.bean

class NotificationTime {
    var dayTimes: Int = 0
    var timestamp: Int = 0
}
