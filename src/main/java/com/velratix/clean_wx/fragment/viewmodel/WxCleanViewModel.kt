/*
 * Runs a junk scan through PermissionGuideHelper and turns its callbacks into LiveData for the UI.
 * startScan registers one callback. A root node with id -1 is turned into a two-level expandable
 * list by buildGarbageRoot. Any other node updates one of six fixed category cards in
 * updateFileItem, which then reposts all six. Total size is posted formatted and also saved raw in
 * PrefsStore, and the list callback only signals completion. cleanByType hands a type id to
 * PermissionGuideHelper.startClean with a CleanCallback that holds this view model.
 */
package com.velratix.clean_wx.fragment.viewmodel

import android.app.Activity
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dfz.zenletra.PermissionGuideHelper
import com.velratix.clean_wx.R
import com.velratix.clean_wx.fragment.bean.WxCleanFileItem
import com.velratix.clean_wx.fragment.bean.WxOneLevelGarbageInfo
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.quavafen.stepaward.base.utils.EventTracker
import com.xm.ark.adcore.core.AdWorker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.utils.PrefsStore
import unnamed.FileSizeFormatter
import unnamed.GarbageNode

class WxCleanViewModel : AbstractViewModel() {
    var adWorker: AdWorker? = null

    var secondAdWorker: AdWorker? = null

    /**
     * Gets a new list holding the same six card objects, in fixed order, every time updateFileItem
     * runs.
     */
    val fileItemsLiveData: MutableLiveData<List<WxCleanFileItem>> = MutableLiveData()

    /**
     * Each card starts with id -1 and a placeholder size span; updateFileItem changes these
     * objects in place, so earlier posted lists see the changes too.
     */
    private var networkCacheItem: WxCleanFileItem =
        WxCleanFileItem(
            -1, 0, R.drawable.ic_wx_network_cache,
            StringDecoder.decode(""), StringDecoder.decode(""),
            buildSizeSpan(StringDecoder.decode(""), StringDecoder.decode(""),"")
        )
    private var imagesItem: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            0,
            R.drawable.ic_wx_images,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            buildSizeSpan(StringDecoder.decode(""), StringDecoder.decode(""),"")
        )
    private var videosItem: WxCleanFileItem =
        WxCleanFileItem(
            -1, 0, R.drawable.ic_wx_videos,
            StringDecoder.decode(""), StringDecoder.decode(""),
            buildSizeSpan(StringDecoder.decode(""), StringDecoder.decode(""),"")
        )
    private var filesItem: WxCleanFileItem =
        WxCleanFileItem(
            -1, 0, R.drawable.ic_wx_files,
            StringDecoder.decode(""), StringDecoder.decode(""),
            buildSizeSpan(StringDecoder.decode(""), StringDecoder.decode(""),"")
        )
    private var otherDataItem: WxCleanFileItem =
        WxCleanFileItem(
            -1, 0, R.drawable.ic_wx_other_data,
            StringDecoder.decode(""), StringDecoder.decode(""),
            buildSizeSpan(StringDecoder.decode(""), StringDecoder.decode(""),"")
        )
    /**
     * Unlike the other cards, this one is built with 1 as its second argument and puts text only
     * in the tag slot of its span; updateFileItem only ever changes its id.
     */
    private var appDetailsItem: WxCleanFileItem =
        WxCleanFileItem(
            -1,
            1,
            R.drawable.ic_wx_application_details,
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            buildSizeSpan("", "", StringDecoder.decode(""))
        )
    val finishedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the pair from FileSizeFormatter unchanged, the same pair that buildSizeSpan receives
     * as value and unit.
     */
    val totalSizeLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    val garbageListLiveData: MutableLiveData<ArrayList<MultiItemEntity>> = MutableLiveData()
    val summaryLiveData: MutableLiveData<Pair<String, String>> = MutableLiveData()
    /**
     * A single list reused for every rebuild, so observers of garbageListLiveData hold a reference
     * that is cleared and refilled by the next root node.
     */
    private val garbageList: ArrayList<MultiItemEntity> = ArrayList()

    /**
     * Example: children of sizes 300, 0 and 200 give two sub items and a junkSize of 500, which
     * replaces the garbage.size set just below.
     */
    private fun buildGarbageRoot(garbage: GarbageNode) {
        garbageList.clear()
        val zero = WxZeroLevelGarbageInfo()
        zero.title = StringDecoder.decode("")
        zero.icon = R.drawable.ic_wechatclean_funtion_easy
        zero.junkSize = garbage.size
        zero.subList = ArrayList()
        val list = ArrayList<WxOneLevelGarbageInfo>()
        var totalSize = 0L
        // Only children that actually hold data become sub items
        for (item in garbage.children) {
            if (item.size > 0) {
                val info = WxOneLevelGarbageInfo()
                info.appGarbageName = item.name
                info.isChecked = true
                info.totalSize = item.size
                info.id = item.id
                list.add(info)
            }
        }
        // Every info is marked checked above, so the sum covers all children with a positive size.
        for (info in list) {
            if (info.isChecked) {
                totalSize += info.totalSize
            }
            zero.addSubItem(info)
        }
        // Replaces the empty list assigned earlier with the filtered children.
        zero.subList = list
        zero.junkSize = totalSize
        garbageList.add(zero)
    }

    fun startScan() {
        EventTracker.trackEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        // Every update uses postValue, which LiveData accepts from any thread, so these callbacks
        // need not run on the main thread.
        PermissionGuideHelper.setCallback(object : PermissionGuideHelper.Callback {
            override fun onGarbageList(list: List<GarbageNode>) {
                // The list argument is ignored; only completion is signalled.
                finishedLiveData.postValue(true)
            }

            override fun onGarbageItem(garbage: GarbageNode) {
                // An id of -1 marks the root entry holding the per-app garbage
                if (garbage.id == -1) {
                    buildGarbageRoot(garbage)
                    garbageListLiveData.postValue(garbageList)
                } else {
                    updateFileItem(garbage)
                }
            }

            override fun onTotalSize(l: Long) {
                totalSizeLiveData.postValue(FileSizeFormatter.formatFileSize(l))
                // The raw byte count is saved, not the formatted pair.
                PrefsStore.put(StringDecoder.decode(""), l)
            }
        })
    }

    fun cleanByType(i: Int) {
        StringDecoder.decode("")
        StringDecoder.decode("") + i
        PermissionGuideHelper.startClean(
            i,
            CleanCallback(this)
        )
    }

    /**
     * A name matching no branch leaves every card unchanged, but the list of six is still posted.
     * If two branches match, only the first runs. The first branch compares against the card's
     * current title rather than a constant.
     */
    fun updateFileItem(garbage: GarbageNode) {
        StringDecoder.decode("")
        "${garbage.id}=${garbage.name}:${garbage.size}"
        // Computed for every node, even when no branch uses it.
        val pair = FileSizeFormatter.formatFileSize(garbage.size)
        when (garbage.name) {
            networkCacheItem.title -> {
                networkCacheItem.id = garbage.id
                networkCacheItem.totalSize = garbage.size
                networkCacheItem.desc =
                    buildSizeSpan(pair.first, pair.second, "")
            }

            StringDecoder.decode("") -> {
                imagesItem.id = garbage.id
                imagesItem.totalSize = garbage.size
                imagesItem.desc =
                    buildSizeSpan(pair.first, pair.second, "")
            }

            StringDecoder.decode("") -> {
                videosItem.id = garbage.id
                videosItem.totalSize = garbage.size
                videosItem.desc =
                    buildSizeSpan(pair.first, pair.second, "")
            }

            StringDecoder.decode("") -> {
                filesItem.id = garbage.id
                filesItem.totalSize = garbage.size
                filesItem.desc =
                    buildSizeSpan(pair.first, pair.second, "")
            }

            StringDecoder.decode("") -> {
                otherDataItem.id = garbage.id
                otherDataItem.totalSize = garbage.size
                otherDataItem.desc =
                    buildSizeSpan(pair.first, pair.second, "")
            }

            StringDecoder.decode("") -> {
                appDetailsItem.id = garbage.id
            }
        }
        // A fresh list each call gives observers a new list instance, though its elements are the
        // same mutable cards.
        val array: MutableList<WxCleanFileItem> = ArrayList()
        array.add(networkCacheItem)
        array.add(imagesItem)
        array.add(videosItem)
        array.add(filesItem)
        array.add(otherDataItem)
        array.add(appDetailsItem)
        fileItemsLiveData.postValue(array)
    }

    /**
     * Builds three appended segments with a colour each and no target view. An empty string, such
     * as the tag for size cards or the value and unit for the details card, adds nothing visible.
     */
    fun buildSizeSpan(value: String, unit: String, tag: String): SpannableStringBuilder {
        return SpanUtils.with(null)
            .append(value)
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(unit)
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(tag)
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()
    }

    fun showAd(activity: Activity?, group: ViewGroup) {
    }

    companion object
}
