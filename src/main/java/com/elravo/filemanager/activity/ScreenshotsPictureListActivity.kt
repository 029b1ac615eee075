/*
 * Shows date-grouped image files from SmartPictureViewModel in a paged list and lets the user
 * select some of them and delete them after a confirmation dialog. initData subscribes to the
 * groups and message LiveData and requests the first page, and the adapter's load-more callback
 * requests further pages. Each ImageFileInfo carries its own selected flag, while the running
 * totals (selectedCount, selectedSize) and the select-all toggle (bestKept) live in the view
 * model. The tap, long-press, select-all and delete paths must therefore update both together.
 * Deletion splits the shown data into selected files, which go to the view model, and unselected
 * files, which are regrouped by date and put back into the adapter.
 */
package com.elravo.filemanager.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.adapter.ScreenshotsPictureListAdapter
import com.elravo.filemanager.bean.DateGroup
import com.elravo.filemanager.bean.ImageFileInfo
import com.elravo.filemanager.database.ImageFile
import com.elravo.filemanager.databinding.ActivityScreenshotsPictureListBinding
import com.elravo.filemanager.dialog.ConfirmDeletionDialog
import com.elravo.filemanager.extensions.openFile
import com.elravo.filemanager.viewmodel.SmartPictureViewModel
import com.quavafen.stepaward.base.utils.EventTracker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ImmersiveHelper

/**
 * 截屏照片列表
 */
class ScreenshotsPictureListActivity : AbstractActivity<ActivityScreenshotsPictureListBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity through ViewModelProvider, so the totals and paging state survive
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(SmartPictureViewModel::class.java)
    }

    private val adapter by lazy {
        ScreenshotsPictureListAdapter()
    }

    /**
     * Built on the first delete tap and then reused, so its confirm callback is attached only
     * once.
     */
    private var deletionDialog: ConfirmDeletionDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("")))
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        // A tap toggles one item and adjusts the totals step by step rather than recounting. For
        // example, with 2 MB and 3 MB items selected, the totals are count 2 and size 5 MB;
        // deselecting the 3 MB item leaves count 1 and size 2 MB.
        adapter.clickListener = { groupIndex, index, _ ->
            val group = adapter.data[groupIndex]
            group?.items?.get(index)?.let { imageFileInfo ->
                val selected = !imageFileInfo.selected
                adapter.data[groupIndex]?.items?.get(index)?.selected = selected
                if (selected) {
                    viewModel.selectedCount += 1
                    viewModel.selectedSize += imageFileInfo.fileSize
                } else {
                    viewModel.selectedCount -= 1
                    viewModel.selectedSize -= imageFileInfo.fileSize
                    // Once either total reaches zero or below, both are reset together, so
                    // deselecting the last item leaves count 0 and size 0.
                    if (viewModel.selectedCount <= 0 || viewModel.selectedSize <= 0) {
                        viewModel.selectedCount = 0
                        viewModel.selectedSize = 0
                    }
                }
                // The delete button is enabled if any item in any group is still selected;
                // return@forEach only skips to the next group, and selectedAny stays true once
                // set.
                var selectedAny = false
                adapter.data.forEach {
                    val selectedIndex = it.items.indexOfFirst { item -> item.selected }
                    if (selectedIndex >= 0) {
                        selectedAny = true
                        return@forEach
                    }
                }
                binding.btnDelete.isEnabled = selectedAny
            }
            adapter.refreshItemAt(groupIndex, index)
            if (viewModel.selectedSize > 0 && viewModel.selectedCount > 0) {
                // The label combines the count and the size, formatted by byte2FitMemorySize with
                // one decimal place; a fixed label is shown unless both totals are positive.
                val btnText = "${StringDecoder.decode("")}${viewModel.selectedCount}${StringDecoder.decode("")}${ConvertUtils.byte2FitMemorySize(viewModel.selectedSize, 1)})"
                binding.btnDelete.text = btnText
            } else {
                binding.btnDelete.text = StringDecoder.decode("")
            }
        }
        // A long press starts selection mode: it clears every flag, selects only the pressed item
        // and resets the totals to count 1 plus that item's size.
        adapter.longClickListener = { groupIndex, index, _ ->
            val group = adapter.data[groupIndex]
            val imageFileInfo = group?.items?.get(index)
            if (imageFileInfo != null) {
                adapter.data.forEach { g ->
                    g.items.forEach {
                        it.selected = false
                    }
                }
                adapter.data[groupIndex]?.items?.get(index)?.selected = true
                viewModel.selectedCount = 1
                // Falls back to 0 bytes when the item cannot be found.
                viewModel.selectedSize = adapter.data[groupIndex]?.items?.get(index)?.fileSize ?: 0L
            }
            adapter.selectable = true
            adapter.notifyDataSetChanged()
            binding.btnDelete.isEnabled = true
            val btnText = "${StringDecoder.decode("")}${ConvertUtils.byte2FitMemorySize(viewModel.selectedSize, 1)})"
            binding.btnDelete.text = btnText
        }
        // With selection handled by the tap listener, this callback opens the image at its stored
        // path.
        adapter.selectListener = { _, imageFileInfo ->
            this.openFile(imageFileInfo.filePath, false)
        }
        adapter.setEnableLoadMore(true)
        // Each load-more request asks for the next page; updateList turns loading off once an
        // empty page arrives.
        adapter.setOnLoadMoreListener({
            requestLoad()
        }, binding.recyclerView)
        binding.ivBack.setOnClickListener(this)
        binding.selectAllView.setOnClickListener(this)
        binding.ivBottomTipsClose.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)
    }

    override fun initData() {
        viewModel.groupsLiveData.observe(this, Observer {
            updateList(it)
        })
        viewModel.messageLiveData.observe(this, Observer {
            showError(it)
        })
        requestLoad()
    }

    private fun requestLoad() {
        // Results arrive asynchronously through groupsLiveData and errors through messageLiveData,
        // both observed in initData.
        viewModel.queryAllImageFiles(3000)
    }

    private fun updateList(list: List<DateGroup>) {
        // An empty page while data is already shown marks the end of the list, so load-more is
        // disabled and the current list and select-all visibility are kept.
        if (adapter.data.size > 0 && list.size <= 0) {
            adapter.setEnableLoadMore(false)
        } else {
            adapter.loadMoreComplete()
            // Page 0 replaces the adapter's data; later pages are appended.
            if (viewModel.currentPage == 0) {
                adapter.setNewData(list)
            } else {
                adapter.addData(list)
            }
            // Select-all is shown only when the incoming page has items, so an empty first page
            // hides it.
            if (list.isNotEmpty()) {
                binding.selectAllView.visibility = View.VISIBLE
            } else {
                binding.selectAllView.visibility = View.GONE
            }
        }
    }

    private fun showError(errorMsg: String) {
        // Shows the message and resets the delete button to its default label in the enabled
        // state.
        ToastUtils.showShort(errorMsg)
        binding.btnDelete.text = StringDecoder.decode("")
        binding.btnDelete.isEnabled = true
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityScreenshotsPictureListBinding {
        return ActivityScreenshotsPictureListBinding.inflate(LayoutInflater.from(this))
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_select_all -> {
                // bestKept works as the select-all toggle: when it is false, the next tap selects
                // everything. With items of 1, 2 and 3 MB, selecting all gives count 3 and size 6
                // MB; deselecting all sets both totals to 0.
                val isSelectAll = !viewModel.bestKept
                var count = 0
                var totalSize = 0L
                adapter.data.forEach { g ->
                    g.items.forEach {
                        it.selected = isSelectAll
                        if (isSelectAll) {
                            count++
                            totalSize += it.fileSize
                        }
                    }
                }
                // Selection mode stays on only after selecting all; deselecting all also turns it
                // off.
                adapter.selectable = isSelectAll
                adapter.notifyDataSetChanged()
                viewModel.bestKept = !viewModel.bestKept
                binding.selectAllView.text = if (viewModel.bestKept) {
                    StringDecoder.decode("")
                } else {
                    StringDecoder.decode("")
                }
                // After the flip, the delete button is enabled exactly when everything has just
                // been selected.
                binding.btnDelete.isEnabled = viewModel.bestKept
                if (isSelectAll) {
                    EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))
                    viewModel.selectedCount = count
                    viewModel.selectedSize = totalSize
                    val btnText = "${StringDecoder.decode("")}${viewModel.selectedCount}${StringDecoder.decode("")}${ConvertUtils.byte2FitMemorySize(viewModel.selectedSize, 1)})"
                    binding.btnDelete.text = btnText
                } else {
                    viewModel.selectedCount = 0
                    viewModel.selectedSize = 0
                    binding.btnDelete.text = StringDecoder.decode("")
                    EventTracker.track(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""))
                }
            }
            R.id.iv_bottom_tips_close -> {
                binding.bottomTips.visibility = View.GONE
            }
            R.id.btn_delete -> {
                EventTracker.track(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
                // Confirming the dialog runs refreshList, which performs the deletion and rebuilds
                // the list.
                if (deletionDialog == null) {
                    deletionDialog = ConfirmDeletionDialog(this)
                    deletionDialog?.setConfirmCallback {
                        refreshList()
                    }
                }
                deletionDialog?.show()
            }
        }
    }

    private fun refreshList() {
        // Selected items are converted with toImageFile for deletion. Unselected items are grouped
        // by their date in a LinkedHashMap, so the groups keep the order in which each date first
        // appears.
        val dataList = mutableListOf<ImageFile>()
        val fileMap = LinkedHashMap<String, ArrayList<ImageFileInfo>>()
        adapter.data.forEach { g ->
            g.items.forEach {
                if (it.selected) {
                    dataList.add(it.toImageFile())
                } else {
                    if (!fileMap.containsKey(it.date)) {
                        fileMap[it.date] = arrayListOf(it)
                    } else {
                        val dateList = fileMap[it.date]
                        dateList?.add(it)
                    }
                }
            }
        }
        // For example, A (d1, selected), B (d1) and C (d2) yield deletion [A] and groups d1:[B]
        // and d2:[C]; a group whose items were all deleted disappears.
        val groupList = mutableListOf<DateGroup>()
        val keyList = fileMap.keys.toList()
        keyList.forEach {
            groupList.add(DateGroup(it, fileMap[it] ?: mutableListOf()))
        }
        // The adapter is updated locally right away rather than waiting for the deletion result,
        // and the delete button is reset and disabled.
        viewModel.deleteImageFiles(dataList)
        binding.btnDelete.text = StringDecoder.decode("")
        binding.btnDelete.isEnabled = false
        adapter.setNewData(groupList)
        EventTracker.track(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""))
    }

}
