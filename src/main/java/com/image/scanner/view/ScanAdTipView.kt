/*
 * Frame layout that inflates the view_tip_scan layout into itself when constructed and can later
 * be dismissed through hide.
 */
package com.image.scanner.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.image.scanner.R

class ScanAdTipView : FrameLayout {
    private var context: Context?

    constructor(context: Context) : super(context) {
        this.context = context
        LayoutInflater.from(context).inflate(R.layout.view_tip_scan, this)
        initViews()
    }

    private fun initViews() {
    }

    /**
     * Stops any animation on the child with id iv, if that child exists, then collapses the whole
     * view so it takes no layout space.
     */
    fun hide() {
        findViewById<android.view.View>(R.id.iv)?.clearAnimation()
        visibility = GONE
    }
}
