package com.elravo.filemanager.bean

/** How a file list is shown. */
enum class ViewLayoutType {
    List, Grid
}
