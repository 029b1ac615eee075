package com.elravo.filemanager.bean

/** Sort order picked in the sort dialog. */
enum class SortType {
    Size, Date, Name
}
