/*
 * Pairs an icon resource, title and type with a replaceable styled description.
 */
package com.elravo.filemanager.clean

import android.text.SpannableStringBuilder

class CleanItem(val icon:Int,val title:String,val type:String,var description:SpannableStringBuilder?)
