package com.quavafen.stepaward.module.battery

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.quavafen.stepaward.R

/**
 * The power-saving scan: the launchable apps of the phone come up one row at a time; when the
 * list is done [startAnimation] hands on to onScanned, and a moment later to onFinished.
 */
class ListAnimationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private var running = false
    private val posted = mutableListOf<Runnable>()

    init {
        orientation = VERTICAL
    }

    fun startAnimation(onScanned: () -> Unit, onFinished: () -> Unit) {
        cancelAnimation()
        running = true
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val names = context.packageManager.queryIntentActivities(launcher, 0)
            .map { it.loadLabel(context.packageManager).toString() }
            .distinct()
            .take(MAX_ROWS)
        names.forEachIndexed { index, name -> later(ROW_MILLIS * index) { addRow(name) } }
        later(ROW_MILLIS * names.size) {
            onScanned()
            later(ROW_MILLIS) { onFinished() }
        }
    }

    fun cancelAnimation() {
        running = false
        posted.forEach { removeCallbacks(it) }
        posted.clear()
        removeAllViews()
    }

    private fun later(delayMillis: Long, action: () -> Unit) {
        val task = Runnable { if (running) action() }
        posted.add(task)
        postDelayed(task, delayMillis)
    }

    private fun addRow(name: String) {
        val row = TextView(context)
        row.text = name
        row.setTextColor(context.resources.getColor(R.color.sta_text_primary))
        row.alpha = 0f
        addView(row)
        row.animate().alpha(1f).setDuration(ROW_MILLIS / 2).start()
    }

    private companion object {
        const val MAX_ROWS = 6
        const val ROW_MILLIS = 300L
    }
}
