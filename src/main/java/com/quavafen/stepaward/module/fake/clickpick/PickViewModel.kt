/*
 * Holds the state of a two-sided pick screen as observable integers. Five values hold View
 * visibility constants for a title and two option and badge pairs. A sixth holds a drawable
 * resource id for the result image. hideTitle, reset and updateVictory each set a group of these
 * values together, so the screen moves between states in one call.
 */
package com.quavafen.stepaward.module.fake.clickpick

import android.os.Build
import android.view.View
import com.quavafen.stepaward.R
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel

class PickViewModel : AbstractViewModel() {

    /**
     * The title, first, firstBadge, second and secondBadge values hold View.VISIBLE or View.GONE.
     * imageLive holds a drawable resource id.
     */
    private val titleLive = Live<Int>()
    private val firstLive = Live<Int>()
    private val firstBadgeLive = Live<Int>()
    private val secondLive = Live<Int>()
    private val secondBadgeLive = Live<Int>()
    private val imageLive = Live<Int>()

    /**
     * Each getter returns the same private instance, so every observer watches the one value that
     * the methods below update.
     */
    val title: Live<Int>
        get() {
            val live = titleLive
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return live
        }
    val first: Live<Int>
        get() {
            val live = firstLive
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return live
        }
    val firstBadge: Live<Int>
        get() {
            val live = firstBadgeLive
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return live
        }
    val second: Live<Int>
        get() {
            val live = secondLive
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
            return live
        }
    val secondBadge: Live<Int>
        get() {
            val live = secondBadgeLive
            for (i in 0 until 10) {
            }
            return live
        }
    val image: Live<Int>
        get() {
            val live = imageLive
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return live
        }

    /**
     * Hides the title and shows the first option with its badge. The second pair and the image
     * keep their current values.
     */
    fun hideTitle() {
        titleLive.value = View.GONE
        firstLive.value = View.VISIBLE
        firstBadgeLive.value = View.VISIBLE
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Shows the first pair and hides the second, but leaves the title and image as they are. A
     * screen shown again after hideTitle therefore still has no title.
     */
    fun reset() {
        firstLive.value = View.VISIBLE
        firstBadgeLive.value = View.VISIBLE
        secondLive.value = View.GONE
        secondBadgeLive.value = View.GONE
        for (i in 0 until 10) {
        }
    }

    /**
     * Hides the first pair, shows the second pair with its badge and sets the red result image.
     */
    private fun applyRedVictory() {
        imageLive.value = R.drawable.ic_click_red_victory
        firstLive.value = View.GONE
        firstBadgeLive.value = View.GONE
        secondBadgeLive.value = View.VISIBLE
        secondLive.value = View.VISIBLE
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * Sets the same visibilities as applyRedVictory. Only the image differs.
     */
    private fun applyBlueVictory() {
        imageLive.value = R.drawable.ic_click_blue_victory
        secondLive.value = View.VISIBLE
        secondBadgeLive.value = View.VISIBLE
        firstLive.value = View.GONE
        firstBadgeLive.value = View.GONE
        for (i in 0 until 10) {
        }
    }

    /**
     * Passing true shows the red result and false shows the blue one. Both choices show the second
     * pair and hide the first.
     */
    fun updateVictory(red: Boolean) {
        if (red) {
            applyRedVictory()
        } else {
            applyBlueVictory()
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }
}
