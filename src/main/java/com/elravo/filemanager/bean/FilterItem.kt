/*
 * Pairs a drawable resource id and a label string with a FilterType.
 */
package com.elravo.filemanager.bean

import androidx.annotation.DrawableRes

data class FilterItem(
    @DrawableRes val icon: Int,
    val str: String,
    val type: FilterType
)
