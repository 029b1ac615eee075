/*
 * On each handled intent, starts an endless 2-second RxJava timer that sends a broadcast on every
 * tick from the main thread.
 */
package com.zensaza.toolwidgets.service

import android.app.IntentService
import android.content.ComponentName
import android.content.Intent
import android.os.Build

import com.blankj.utilcode.util.AppUtils
import com.obraren.step_obraren.StringDecoder

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class WidgetAnimService : IntentService(StringDecoder.decode("")) {

    /**
     * 发送广播更新widget
     */
    private fun sendAnimBroadcast(service: WidgetAnimService, l: Long?) {
        StringDecoder.decode("")
        StringDecoder.decode("")
        // The intent gets its action, then an explicit component from Android 8, and is then sent;
        // the tick counter l is never read.
        Intent().apply {
            action = StringDecoder.decode("")
        }.apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                component = ComponentName(AppUtils.getAppPackageName(),
                        StringDecoder.decode(""))
            }
        }.let {
            service.sendBroadcast(it)
        }
    }

    override fun onCreate() {
        super.onCreate()
    }

    override fun onHandleIntent(intent: Intent?) {

        // The subscription is not kept, so nothing disposes it. Its ticks run on RxJava
        // schedulers, so they keep coming after onHandleIntent returns and the IntentService stops
        // itself.
        Observable.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe {
                    sendAnimBroadcast(this, it)
                }
    }
}
