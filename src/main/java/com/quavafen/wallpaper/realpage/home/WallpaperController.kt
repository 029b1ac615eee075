/*
 * Lifecycle observer that keeps an activity reference and has empty resume and pause callbacks.
 */
package com.quavafen.wallpaper.realpage.home

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class WallpaperController(activity: AppCompatActivity) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {

    }

    var activity: AppCompatActivity = activity
    /**
     * Passed by value when the lazy HomeContext is created, so later changes to it do not reach
     * that object.
     */
    private var showCount = 0

    // 延迟创建弹窗显示处理器
    private val mDialogShowHandler by lazy { HomeContext(activity, showCount) }
}
