/*
 * Groups image entries under one date string; items is mutable, so entries can be added in place.
 */
package com.elravo.filemanager.bean

data class DateGroup(
    val date: String,
    val items: MutableList<ImageFileInfo>
)
