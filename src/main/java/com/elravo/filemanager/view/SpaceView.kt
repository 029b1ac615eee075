package com.elravo.filemanager.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** Empty space that takes room in a layout and draws nothing. */
class SpaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
