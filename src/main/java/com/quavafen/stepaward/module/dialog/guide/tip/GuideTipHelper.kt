package com.quavafen.stepaward.module.dialog.guide.tip

import com.blankj.utilcode.util.Utils
import com.quavafen.stepaward.R
import unnamed.VideoTipManager

/**
 * The tip laid over a reward video while it plays (watch to the end to get the reward). Shown
 * when the ad shows, hidden when the video ends or the ad closes; the callers use several names.
 */
object GuideTipHelper {

    @JvmStatic
    fun show() {
        VideoTipManager.getInstance().show(Utils.getApp().getString(R.string.guide_video_tip), R.mipmap.icon_huyi_lottery_video_tip)
    }

    @JvmStatic
    fun hide() {
        VideoTipManager.getInstance().dismiss()
    }

    @JvmStatic
    fun markShown() = show()

    @JvmStatic
    fun onAdShown() = show()

    @JvmStatic
    fun dismiss() = hide()

    @JvmStatic
    fun onAdFinished() = hide()
}
