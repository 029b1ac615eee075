package com.quavafen.stepaward.base.view

/** Style of the file recovery card; only the normal one exists. */
enum class Type {
    Normal
}
