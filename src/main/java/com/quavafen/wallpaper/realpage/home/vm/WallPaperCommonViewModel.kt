/*
 * Holds one category's paged wallpaper list for the UI. loadRecords asks WallpaperRepository for a
 * page and passes it a PageLoadCallback bound to this ViewModel. On success the callback stores
 * the page count and advances the page counter. It then tags each record with the category name
 * and a background resource, and posts the page to the records LiveData. A per-category MMVK flag
 * tracks whether that category's first page has loaded.
 */
package com.quavafen.wallpaper.realpage.home.vm

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavafen.wallpaper.R
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.utils.MMVK
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.network.response.IResponse
import unnamed.AppConfig
import unnamed.WallpaperRepository

class WallPaperCommonViewModel : ViewModel() {

    /**
     * Each successful response replaces this value with only the newly loaded page's records, so
     * observers receive one page at a time rather than an accumulated list.
     */
    private val records = MutableLiveData<List<WallPaperSourceBean.RecordsBean>>()

    private val pageLoader: WallpaperRepository = WallpaperRepository()

    /**
     * Next page number, starting at 1; the callback bumps it by one per successful response
     * regardless of the pageNum passed to loadRecords.
     */
    private var page = 1

    /**
     * Set from the pages field of the latest successful response.
     */
    private var totalPages = 0

    private val loading = MutableLiveData(false)

    private val loadingState: LiveData<Boolean> = loading

    fun getPage(): Int {
        val page = this.page
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return page
    }

    fun setPage(page: Int) {
        this.page = page
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    fun getRecords(): MutableLiveData<List<WallPaperSourceBean.RecordsBean>> {
        val records = this.records
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return records
    }

    /**
     * The repository call is asynchronous; results arrive through PageLoadCallback, which mutates
     * this ViewModel's page, totalPages and records.
     */
    fun loadRecords(
        cid: Int,
        pageNum: Int,
        pageSize: Int,
        sort: Int,
        cName: String,
        resId: Int
    ) {
        /**
         * 记录一下当前的分类信息是否加载了第一页
         */
        val isFirstLoad =
            !MMVK.getBoolean(StringDecoder.decode("") + cid)
        // The same isFirstLoad value goes to the repository and the callback, so the stored flag
        // is written only when that first-load response succeeds.
        pageLoader.loadWallpapers(
            isFirstLoad,
            cid.toString(),
            pageNum,
            sort,
            resId,
            pageSize,
            PageLoadCallback(isFirstLoad, cid, this@WallPaperCommonViewModel, cName)
        )
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    fun setTotalPages(num: Int) {
        totalPages = num
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    class PageLoadCallback(
        private val firstLoad: Boolean,
        private val categoryId: Int,
        private val model: WallPaperCommonViewModel,
        private val categoryName: String
    ) : IResponse<WallPaperSourceBean> {
        override fun onSuccess(result: WallPaperSourceBean?) {
            handleResponse(result)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        fun handleResponse(bean: WallPaperSourceBean?) {
            // Once written, later loadRecords calls for this categoryId compute isFirstLoad as
            // false.
            if (firstLoad) {
                MMVK.putBoolean(StringDecoder.decode("") + categoryId, true)
            }
            // A null response or a null pages value throws NullPointerException here, before page
            // or records change.
            model.setTotalPages(bean?.pages!!)
            // For example, after the first success page goes from 1 to 2.
            model.setPage(model.getPage() + 1)
            bean.records.forEach {
                it.categoryName = categoryName
                // Records get the stroke drawable only when AppConfig.mode matches the decoded
                // value; any other mode yields -1.
                it.bgResources = when (AppConfig.mode) {
                    StringDecoder.decode("") -> {
                        R.drawable.stroke_rect_cnr14_black
                    }

                    else -> {
                        -1
                    }
                }
            }
            // postValue lets this run off the main thread; the LiveData delivers the value on the
            // main thread.
            model.getRecords().postValue(bean.records)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        /**
         * A failure leaves page, totalPages, records and the first-load flag unchanged.
         */
        override fun onFailure(code: String?, errMsg: String?) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }


}
