/*
 * Lists audio files as a list or a four-column grid, with filtering, sorting, layout switching and
 * multi-file deletion. A background scan delivers the file list to the view model, and every
 * display path ends in filterList, which hands the adapter a new list that passes the stored size
 * and time bounds. The view model holds the layout choice, the delete-mode flag, the bounds and
 * the full unfiltered list; the adapter holds only what is shown. A delete-mode flag gates the
 * first press of the delete button, and deletion runs off the UI thread before posting its results
 * back.
 */
package com.elravo.filemanager.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.adapter.AudioListAdapter
import com.elravo.filemanager.adapter.FiltratePopWindowAdapter
import com.elravo.filemanager.bean.FilterItem
import com.elravo.filemanager.bean.FilterType
import com.elravo.filemanager.bean.SortType
import com.elravo.filemanager.bean.ViewLayoutType
import com.elravo.filemanager.databinding.ActivityAudioListBinding
import com.elravo.filemanager.dialog.BaseLoadingDialog
import com.elravo.filemanager.dialog.ConfirmDeletionDialog
import com.elravo.filemanager.dialog.DetailsDialog
import com.elravo.filemanager.dialog.FilterDialog
import com.elravo.filemanager.dialog.SelectViewLayoutDialog
import com.elravo.filemanager.dialog.SortDialog
import com.elravo.filemanager.extensions.openFile
import com.elravo.filemanager.viewmodel.MimeTypesViewModel
import com.quavafen.stepaward.base.utils.DateFormatUtils
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.stepaward.base.utils.SizeFormatter
import com.quavafen.stepaward.base.view.MediaEmptyView
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.BackgroundExecutor
import com.obraren.tool.utils.ImmersiveHelper
import com.zp.z_file.async.ZDocumentDateFileAsync
import com.zp.z_file.content.ZFileBean
import kotlin.jvm.internal.Ref
import java.io.File
import java.util.ArrayList

/**
 * 音乐列表
 */
class AudioListActivity : AbstractActivity<ActivityAudioListBinding>(), View.OnClickListener {

    /**
     * Replaced with a fresh instance whenever the layout switches, so listeners are re-attached
     * through setupAdapter each time rather than kept on one object.
     */
    private var adapter: AudioListAdapter? = null

    // 筛选、视图布局等适配器
    private var filtrateAdapter: FiltratePopWindowAdapter? = null
    // 删除确认弹窗
    private var confirmDeletionDialog: ConfirmDeletionDialog? = null
    // 详情
    private var detailsDialog: DetailsDialog? = null
    // 视图布局选择弹窗
    private var selectViewLayoutDialog: SelectViewLayoutDialog? = null

    /**
     * Shown in onCreate and dismissed only inside the scan callback in loadData.
     */
    private val loadingDialogLazy by lazy { BaseLoadingDialog(this) }
    /**
     * Obtained through ViewModelProvider, so layout type, delete mode, filter bounds and the full
     * file list outlive this activity instance across configuration changes.
     */
    private val viewModelLazy by lazy { ViewModelProvider(this).get(MimeTypesViewModel::class.java) }
    /**
     * The popup and its content view are built on the first showFiltratePop call and reused
     * afterwards.
     */
    private var popupView: View? = null
    private var popupWindow: PopupWindow? = null

    /**
     * Supplies the view binding used as `binding` throughout, for example for llAll, tvDelete and
     * ivMore.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityAudioListBinding {
        return ActivityAudioListBinding.inflate(inflater)
    }

    /**
     * Starts with no list; data arrives later when loadData's callback calls filterList, which
     * fills whichever adapter this step created.
     */
    override fun initView() {

        // 判断列表还是网格展示效果
        if (viewModelLazy.getViewLayoutType() == ViewLayoutType.List) {
            showListLayout(null)
        } else {
            showGridLayout(null)
        }

        findViewById<ImageView>(R.id.iv_more)?.setOnClickListener {
            showFiltratePop(viewModelLazy.getFilterItems())
        }
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_delete)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_all)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cancel_delete)!!.setOnClickListener(this)
    }

    /**
     * Handles the select-all row, the delete button and the cancel button; each branch keeps the
     * delete-mode flag in the view model and the adapter in step.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ll_all) {
            if (!viewModelLazy.isDeleteMode()) {
                enterDeleteMode()
            }
            // If the adapter has no data the select-all state is left untouched, even though
            // delete mode may just have been entered.
            val list = adapter?.data ?: return
            // Toggles the row, then copies its new state onto every shown item, so one tap selects
            // all and the next clears all.
            binding.llAll.isSelected = !binding.llAll.isSelected
            val isSelected = binding.llAll.isSelected
            list.indices.forEach { list[it].isDelete = isSelected }
            adapter?.notifyDataSetChanged()
        } else if (v?.id == R.id.tv_delete) {
            EventTracker.track(StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
            // The first press only switches on checkboxes; the same button must be pressed again
            // to reach the confirmation.
            if (!viewModelLazy.isDeleteMode()) {
                enterDeleteMode()
                return
            }

            // 删除弹窗展示
            if (confirmDeletionDialog == null) {
                confirmDeletionDialog = ConfirmDeletionDialog(this)
                confirmDeletionDialog?.setConfirmCallback {
                    // Disables these buttons while the deletion runs; deleteSelectedFiles
                    // re-enables them on the UI thread when it finishes.
                    binding.ivMore.isEnabled = false
                    binding.tvDelete.isEnabled = false
                    // 耗时操作需要放在线程中
                    BackgroundExecutor.runInBackground {
                        deleteSelectedFiles()
                    }
                }
            }
            confirmDeletionDialog?.show()

        } else if (v?.id == R.id.tv_cancel_delete) {

            // Leaves each item's isDelete flag as it was, so entering delete mode again shows the
            // same selection.
            viewModelLazy.setDeleteMode(false)
            adapter?.changeDeleteMode(viewModelLazy.isDeleteMode())
            findViewById<TextView>(R.id.tv_cancel_delete)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.iv_more)!!.visibility = View.VISIBLE
            adapter?.notifyDataSetChanged()
        }
    }

    override fun initData() {
        loadData()
    }

    /**
     * The status bar colour is set before super.onCreate, and the loading dialog is shown right
     * after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // 沉浸式状态栏
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("")))
        super.onCreate(savedInstanceState)
        loadingDialogLazy.show()

    }

    /**
     * Scans for files with the five decoded arguments; the callback stores the full result,
     * applies the saved bounds, shows the total count and clears the select-all row.
     */
    private fun loadData() {
        ZDocumentDateFileAsync(this) { fileList ->
            loadingDialogLazy.dismiss()
            viewModelLazy.setAllData(fileList)
            // 每次加载数据后进行筛选
            filterList(
                fileList as ArrayList<ZFileBean>?,
                viewModelLazy.getMinSize(),
                viewModelLazy.getMaxSize(),
                viewModelLazy.getMinTime()
            )
            // Counts the full scan result, not the filtered list, and shows 0 when the result is
            // null.
            findViewById<TextView>(R.id.tv_list_size)?.text =
                StringDecoder.decode("") + (fileList?.size ?: 0)
            binding.llAll.isSelected = false
        }.start(
            arrayOf(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )

    }

    // 对列表进行筛选大小或者时间
    private fun filterList(list: ArrayList<ZFileBean>?, min: Long?, max: Long?, time: Long?) {
        // A null list leaves the adapter and the delete button unchanged.
        if (list == null) return
        val arrayList = ArrayList<ZFileBean>()

        // Each bound is optional and all inclusive; with min 1000 and max 5000, sizes 800 and 6000
        // are dropped while 1000, 3000 and 5000 are kept.
        list.forEach { zFileBean ->
            var canAdd = true
            min?.let {
                if (zFileBean.originaSize < it) {
                    canAdd = false
                }
            }
            max?.let {
                if (zFileBean.originaSize > it) {
                    canAdd = false
                }
            }
            time?.let {
                // originalDate is scaled by 1000 before comparing, so a date of 100 becomes 100000
                // and is dropped when the minimum time is 150000; the value must parse as a whole
                // number.
                if (zFileBean.originalDate.toLong() * 1000 < time) {
                    canAdd = false
                }
            }
            if (canAdd) {
                arrayList.add(zFileBean)
            }
        }
        // The adapter always gets a new list, so later in-place sorts or removals act on this
        // copy, not on the caller's list.
        adapter?.setNewData(arrayList)
        // Re-enables the delete button that sort, filter, layout and refresh paths disable before
        // they start.
        binding.tvDelete.isEnabled = true
    }

    /**
     * Later calls only swap in the new item list; the listeners set on first creation stay in
     * force.
     */
    private fun showFiltratePop(list: ArrayList<FilterItem>) {

        if (popupWindow == null) {
            popupWindow = PopupWindow(this, null, R.style.Transparent_Dialog)
            popupView =
                LayoutInflater.from(this).inflate(R.layout.pop_filtrate_layout, null)
            popupWindow?.contentView = popupView
            popupWindow?.width =
                ViewGroup.LayoutParams.WRAP_CONTENT
            // 设置弹出窗口的高度
            popupWindow?.height =
                ViewGroup.LayoutParams.WRAP_CONTENT
            popupView?.findViewById<RecyclerView>(R.id.recycler_view)?.layoutManager = LinearLayoutManager(this)
            filtrateAdapter = FiltratePopWindowAdapter(list)
            popupView?.let {
                it.findViewById<RecyclerView>(R.id.recycler_view)?.adapter = filtrateAdapter
            }

            // 弹窗条目点击
            filtrateAdapter?.setOnItemClickListener { adapter, _, position ->
                val dataList = adapter.data as ArrayList<FilterItem>? ?: return@setOnItemClickListener
                when (dataList[position].type) {
                    FilterType.ViewLayou -> {
                        // The layout dialog is created once; its listener rebuilds the adapter
                        // around the data currently shown, so the filtering and sort order carry
                        // over.
                        if (selectViewLayoutDialog == null) {
                            selectViewLayoutDialog = SelectViewLayoutDialog(this)
                            selectViewLayoutDialog?.setViewLayoutListener {
                                binding.tvDelete.isEnabled = false
                                var myAdapter =
                                    this.adapter
                                val adapterList =
                                    myAdapter?.data as ArrayList<ZFileBean>?
                                when (it) {
                                    ViewLayoutType.List -> {
                                        viewModelLazy.setViewLayoutType(ViewLayoutType.List)
                                        showListLayout(adapterList)
                                    }
                                    ViewLayoutType.Grid -> {
                                        viewModelLazy.setViewLayoutType(ViewLayoutType.Grid)
                                        showGridLayout(adapterList)
                                    }
                                    else -> {

                                    }
                                }
                                binding.tvDelete.isEnabled = true
                            }
                        }
                        selectViewLayoutDialog?.show()
                    }
                    FilterType.Sort -> {
                        showSortDialog()
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )
                    }
                    FilterType.Filter -> {
                        // Filtering starts from the full list kept in the view model, so bounds
                        // can widen again and not only narrow the shown list.
                        viewModelLazy.getAllData()?.let {
                            showFilterDialog(it as ArrayList<ZFileBean>)
                        }
                        EventTracker.track(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode("")
                        )

                    }
                    FilterType.Refresh -> {
                        binding.tvDelete.isEnabled = false
                        // Clears the display first; loadData refills it with a new scan and
                        // re-applies the saved bounds.
                        this.adapter?.setNewData(null)
                        loadData()
                    }
                }

                popupWindow?.dismiss()
            }

            popupWindow?.let {
                it.isFocusable = true
                it.isTouchable = true
                it.isOutsideTouchable = true
            }
        } else {
            filtrateAdapter?.setNewData(list)
        }
        // The negative offsets shift the popup left and up from the anchor icon.
        popupWindow?.showAsDropDown(findViewById<ImageView>(R.id.iv_more),
            -resources.getDimension(R.dimen.base_dp_92).toInt(),
            -resources.getDimension(R.dimen.base_dp_25).toInt()
        )
    }

    // 展示列表
    private fun showListLayout(list: ArrayList<ZFileBean>?) {
        // Builds a new adapter that starts in the current delete mode, so checkboxes stay visible
        // across a layout switch.
        findViewById<RecyclerView>(R.id.recyclerview)!!.layoutManager = LinearLayoutManager(this)
        adapter = AudioListAdapter(
            list,
            R.layout.item_audio_layout,
            ViewLayoutType.List,
            viewModelLazy.isDeleteMode()
        )
        setupAdapter()
    }

    // 筛选弹窗
    private var filterDialog: FilterDialog? = null

    /**
     * The dialog and its two listeners are set up only once, on the first call.
     */
    private fun showFilterDialog(list: ArrayList<ZFileBean>) {
        if (filterDialog == null) {
            filterDialog = FilterDialog(this)
            // Reset clears all three bounds and rescans, so the full list shows again.
            filterDialog?.setResetListener {
                binding.tvDelete.isEnabled = false
                viewModelLazy.setMinTime(null)
                viewModelLazy.setMaxSize(null)
                viewModelLazy.setMinSize(null)
                loadData()
            }
            // Each bound is stored so that later sorts, reloads and deletions apply the same
            // filter, then the list is filtered right away.
            filterDialog?.setConfirmListener { min, max, time ->
                binding.tvDelete.isEnabled = false
                viewModelLazy.setMinSize(min)
                if (min != null) {
                    val minSizeText = StringDecoder.decode("") + SizeFormatter.formatSize(min)
                }
                viewModelLazy.setMaxSize(max)
                if (max != null) {
                    val maxSizeText = StringDecoder.decode("") + SizeFormatter.formatSize(max)
                }
                viewModelLazy.setMinTime(time)
                if (time != null) {
                    val minTimeText = StringDecoder.decode("") +
                        DateFormatUtils.formatTime(time, StringDecoder.decode(""))
                }
                filterList(list, min = min, max = max, time = time)
            }
        }
        filterDialog?.show()
    }

    // 展示网格展示
    private fun showGridLayout(list: ArrayList<ZFileBean>?) {
        // Same as showListLayout, but with a four-column grid and the grid item layout.
        findViewById<RecyclerView>(R.id.recyclerview)!!.layoutManager = GridLayoutManager(this, 4)
        adapter = AudioListAdapter(
            list,
            R.layout.item_grid_audio_layout,
            ViewLayoutType.Grid,
            viewModelLazy.isDeleteMode()
        )
        setupAdapter()
    }


    // 排序
    private var sortDialog: SortDialog? = null

    // 展示排序
    private fun showSortDialog() {
        // Each option sorts the shown list in place in ascending order, then passes it through
        // filterList so the adapter receives a fresh filtered copy.
        if (sortDialog == null) {
            sortDialog = SortDialog(this)
            sortDialog?.setSortListener {
                binding.tvDelete.isEnabled = false
                when (it) {
                    SortType.Size -> {
                        var list = (adapter?.data
                            ?: return@setSortListener) as ArrayList<ZFileBean>
                        // Smaller files first; equal sizes keep their order, since the sort is
                        // stable.
                        list.sortWith { o1, o2 ->
                            if (o1.originaSize > o2.originaSize) 1
                            else if (o1.originaSize < o2.originaSize) -1
                            else 0
                        }
                        filterList(list,
                            min = viewModelLazy.getMinSize(),
                            max = viewModelLazy.getMaxSize(),
                            time = viewModelLazy.getMinTime())
                    }
                    SortType.Date -> {
                        var list = (adapter?.data
                            ?: return@setSortListener) as ArrayList<ZFileBean>
                        // Ascending by originalDate according to its own compareTo.
                        list.sortWith { o1, o2 ->
                            if (o1.originalDate.compareTo(o2.originalDate) > 0) 1
                            else if (o1.originalDate.compareTo(o2.originalDate) < 0) -1
                            else 0
                        }
                        filterList(list,
                            min = viewModelLazy.getMinSize(),
                            max = viewModelLazy.getMaxSize(),
                            time = viewModelLazy.getMinTime())
                    }
                    SortType.Name -> {
                        var list = (adapter?.data
                            ?: return@setSortListener) as ArrayList<ZFileBean>
                        // String.compareTo compares character codes, so the order is
                        // case-sensitive: "Zed" comes before "apple".
                        list.sortWith { o1, o2 ->
                            if (o1.fileName.compareTo(o2.fileName) > 0) 1
                            else if (o1.fileName.compareTo(o2.fileName) < 0) -1
                            else 0
                        }
                        filterList(list,
                            min = viewModelLazy.getMinSize(),
                            max = viewModelLazy.getMaxSize(),
                            time = viewModelLazy.getMinTime())
                    }
                    else -> {

                    }
                }

            }
        }
        sortDialog?.show()
    }

    // 适配
    private fun setupAdapter() {
        adapter?.setEmptyView(MediaEmptyView(this))
        adapter?.setOnDetailsClickListener { position ->

            if (detailsDialog == null) {
                detailsDialog = DetailsDialog(this)
            }
            // The position comes from the adapter, so the bean is looked up in the list currently
            // shown.
            var bean = adapter?.data?.get(position)
            detailsDialog?.showDetails(bean?.fileName,
                bean?.date,
                bean?.size,
                bean?.filePath)
            detailsDialog?.show()
        }
        adapter?.setOnCheckClickListener { position ->
            var data =
                adapter?.data?.get(position)
            // Flips the selection only when the item and its flag are non-null, then redraws that
            // row alone.
            data?.isDelete?.let { it->
                adapter?.data?.get(position)?.isDelete = !it
            }
            adapter?.notifyItemChanged(position)
        }
        // Returns true only when this press switched delete mode on, so the press is consumed just
        // once.
        adapter?.setOnItemLongClickListener { _, _, _ ->
            if (!viewModelLazy.isDeleteMode()) {
                enterDeleteMode()
                return@setOnItemLongClickListener true
            }
            false
        }
        // Tapping a row opens the file at its path.
        adapter?.setOnItemClickListener { _, _, position ->
            val zFileBean = adapter?.getItem(position) ?: return@setOnItemClickListener
            this.openFile(zFileBean.filePath, false)
        }

        findViewById<RecyclerView>(R.id.recyclerview)!!.adapter = adapter
    }

    // 进入删除模式
    private fun enterDeleteMode() {
        if (!viewModelLazy.isDeleteMode()) {
            // 如果不是删除模式
            viewModelLazy.setDeleteMode(true)
            adapter?.changeDeleteMode(viewModelLazy.isDeleteMode())
            adapter?.notifyDataSetChanged()
            findViewById<TextView>(R.id.tv_cancel_delete)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.iv_more)!!.visibility = View.GONE
        }
    }

    // 删除选中的文件
    private fun deleteSelectedFiles() {
        // Counts the selected items whether or not their deletion succeeds; deleteFiles holds only
        // the successes.
        val deletedTags = Ref.IntRef()
        // Works on the adapter's shown list, so only visible selected items are deleted.
        var list = adapter?.data as ArrayList<ZFileBean>? ?: return
        val deleteFiles = ArrayList<ZFileBean>()
        list.forEach { item ->
            item?.let { it ->
                if (it.isDelete == true) {
                    deletedTags.element += 1
                    // Every selected item is attempted; a failure is not retried, and the item
                    // simply stays out of deleteFiles.
                    val file = File(it.filePath)
                    val delete = FileUtils.delete(file)
                    // The broadcast is sent for each selected path whether or not the delete
                    // succeeded.
                    val mountUri =
                        Uri.parse(StringDecoder.decode("") + it.filePath)
                    val intent =
                        Intent(StringDecoder.decode(""))
                    intent.data = mountUri
                    this.sendBroadcast(intent)
                    if (delete) {
                        deleteFiles.add(it)
                    }
                }
            }
        }
        // For example, 3 selected with 2 deleted gives a count of 3 and a size of 2: the toast
        // shows 2, and those 2 items leave both the shown list and the full list.
        BackgroundExecutor.runOnUiThread {
            binding.ivMore.isEnabled = true
            binding.tvDelete.isEnabled = true
            // Nothing was selected, so no list changes.
            if (deletedTags.element == 0) {
                ToastUtils.showShort(StringDecoder.decode(""))
            } else {
                if(deleteFiles.isNotEmpty()){
                    ToastUtils.showShort(deleteFiles.size.toString() + StringDecoder.decode(""))
                    list.removeAll(deleteFiles)
                    // Also removes the items from the full list, so a later filter from the dialog
                    // does not bring deleted files back.
                    viewModelLazy.getAllData()?.removeAll(deleteFiles)
                    findViewById<TextView>(R.id.tv_list_size)?.text =
                        StringDecoder.decode("") + list.size
                }else{
                    ToastUtils.showShort(StringDecoder.decode(""))
                }
                // Re-filtering gives the adapter a new list, which also redraws the rows when
                // every deletion failed.
                this.filterList(list,
                    min = viewModelLazy.getMinSize(),
                    max = viewModelLazy.getMaxSize(),
                    time = viewModelLazy.getMinTime())
            }
        }

    }

}
