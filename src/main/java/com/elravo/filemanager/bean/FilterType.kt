package com.elravo.filemanager.bean

/** What a row of the list's menu does: switch list/grid, sort, filter, or reload. */
enum class FilterType {
    ViewLayou, Sort, Filter, Refresh
}
