package com.elravo.filemanager.bean

/** One installed app in the app lists, with the storage it takes (code, data and cache). */
class AppInfoBean {
    var packageName: String = ""
    var appName: String = ""
    var isSystemApp: Boolean = false
    var appSize: Long = 0L
}
