/*
 * Shows images grouped by date in a paged list, lets the user select them one at a time or all at
 * once, and deletes the selected ones after a confirmation dialog. The launch title is read from
 * the intent and compared with DEFAULT_TITLE. That comparison picks the analytics source tag
 * (DEFAULT_TITLE or OTHER_SOURCE) and the duration passed to SmartPictureViewModel's image query
 * (1000 or 2000). Pages arrive through groupsLiveData and either replace or extend the adapter's
 * data, depending on the view model's currentPage. Selection totals live in the view model's
 * selectedCount and selectedSize, and each selection path rewrites the delete button's text and
 * enabled state from them.
 */
package com.elravo.filemanager.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import com.elravo.filemanager.R
import com.elravo.filemanager.adapter.SmartPictureListAdapter
import com.elravo.filemanager.bean.DateGroup
import com.elravo.filemanager.bean.ImageFileInfo
import com.elravo.filemanager.databinding.ActivitySmartPictureListBinding
import com.elravo.filemanager.dialog.ConfirmDeletionDialog
import com.elravo.filemanager.extensions.openFile
import com.elravo.filemanager.viewmodel.SmartPictureViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.utils.EventTracker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ImmersiveHelper

/**
 * 智能图片列表页面
 */
class SmartPictureListActivity : AbstractActivity<ActivitySmartPictureListBinding>(), View.OnClickListener {

    /**
     * Created on first use. ViewModelProvider returns the same SmartPictureViewModel for this
     * activity across configuration changes, so the paging state and selection totals kept there
     * outlive a recreated activity.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SmartPictureViewModel::class.java] }
    private val adapter by lazy { SmartPictureListAdapter() }
    /**
     * Built on the first delete click and reused afterwards, so its confirm callback is registered
     * once.
     */
    private var deleteDialog: ConfirmDeletionDialog? = null
    /**
     * Compared with DEFAULT_TITLE in initData, the checkbox listener, load-more and onClick to
     * choose the analytics tag and query duration.
     */
    private var title: String? = ""

    companion object {
        /**
         * Intent extra key that initData reads the title from.
         */
        private val EXTRA_TITLE = StringDecoder.decode("")
        private val DEFAULT_TITLE = StringDecoder.decode("")
        private val OTHER_SOURCE = StringDecoder.decode("")

        /**
         * Launches the activity with a single string extra on the intent.
         */
        fun start(context: Context) {
            val intent = Intent(context, SmartPictureListActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }

        fun startWithDefaults(context: Context) {
            val intent = Intent(context, SmartPictureListActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            context.startActivity(intent)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivitySmartPictureListBinding {
        return ActivitySmartPictureListBinding.inflate(LayoutInflater.from(this))
    }

    override fun initData() {
        // getStringExtra returns null when the extra is absent. The displayed title then falls
        // back to DEFAULT_TITLE.
        title = intent.getStringExtra(EXTRA_TITLE)
        // 统计标题来源
        if (title == DEFAULT_TITLE) {
            EventTracker.track(StringDecoder.decode(""),
                    StringDecoder.decode(""), DEFAULT_TITLE, StringDecoder.decode(""),
                    StringDecoder.decode(""))
        } else {
            EventTracker.track(StringDecoder.decode(""),
                    StringDecoder.decode(""), OTHER_SOURCE, StringDecoder.decode(""),
                    StringDecoder.decode(""))
        }
        binding.tvTitle.text = if (android.text.TextUtils.isEmpty(title)) DEFAULT_TITLE else title
        // LiveData delivers to these observers only while the activity is at least started, and
        // removes them when it is destroyed.
        viewModel.groupsLiveData.observe(this) { dateGroups ->
            onImagesLoaded(this, dateGroups)
        }
        viewModel.messageLiveData.observe(this) { message ->
            onLoadError(this, message)
        }
        // The default-titled list queries with 1000 and any other title with 2000. The load-more
        // listener repeats the same split.
        val updateDuration: Int = if (title == DEFAULT_TITLE) 1000 else 2000
        viewModel.queryAllImageFiles(updateDuration)
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        // Toggles one image and keeps the view model's running totals in step: selecting adds its
        // file size, deselecting subtracts it. Example: selecting files of 300 and 500 bytes gives
        // count 2 and size 800. Deselecting the 300-byte file then leaves count 1 and size 500.
        adapter.clickListener = { groupIndex, itemIndex, _ ->
            val target = adapter.data[groupIndex]?.items?.get(itemIndex)
            if (target != null) {
                val newStatus = !target.selected
                adapter.data[groupIndex]?.items?.get(itemIndex)?.selected = newStatus
                if (newStatus) {
                    viewModel.selectedCount++
                    viewModel.selectedSize += target.fileSize
                } else {
                    viewModel.selectedCount--
                    viewModel.selectedSize -= target.fileSize

                    // If either total reaches zero or below, both are reset to zero, so the button
                    // text never shows a negative count or size.
                    if (viewModel.selectedCount <= 0 ||
                            viewModel.selectedSize <= 0) {
                        viewModel.selectedCount = 0
                        viewModel.selectedSize = 0
                    }
                }
                // Delete stays enabled while any image in any group is still selected. The scan
                // stops at the first group that has a selected image.
                var status = false
                for (group in adapter.data) {
                    if (group.items.any { it.selected }) {
                        status = true
                        break
                    }
                }
                binding.btnDelete.isEnabled = status
            }
            adapter.refreshItemAt(groupIndex, itemIndex)
            // 更新按钮文字
            if (viewModel.selectedSize > 0 && viewModel.selectedCount > 0) {
                // Label is two decoded fragments around the count, then the byte total formatted
                // by ConvertUtils.byte2FitMemorySize to one decimal place, closed with a
                // parenthesis.
                val buttonText = StringDecoder.decode("") +
                        viewModel.selectedCount +
                        StringDecoder.decode("") +
                        ConvertUtils.byte2FitMemorySize(viewModel.selectedSize, 1) + ")"
                binding.btnDelete.text = buttonText
            } else {
                // With no positive count and size, the button shows its plain label.
                binding.btnDelete.text = StringDecoder.decode("")
            }
        }
        // 点击图片打开文件
        adapter.selectListener = { _, imageFileInfo ->
            openFile(imageFileInfo.filePath, false)
        }
        // 全选复选框监听
        binding.selectAllCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            if (title == DEFAULT_TITLE) {
                // Four analytics events cover checked and unchecked for each of the two source
                // tags.
                if (isChecked) {
                    EventTracker.track(StringDecoder.decode(""),
                            StringDecoder.decode(""), DEFAULT_TITLE, StringDecoder.decode(""),
                            StringDecoder.decode(""))
                } else {
                    EventTracker.track(StringDecoder.decode(""),
                            StringDecoder.decode(""), DEFAULT_TITLE, StringDecoder.decode(""),
                            StringDecoder.decode(""))
                }
            } else {
                if (isChecked) {
                    EventTracker.track(StringDecoder.decode(""),
                            StringDecoder.decode(""), OTHER_SOURCE, StringDecoder.decode(""),
                            StringDecoder.decode(""))
                } else {
                    EventTracker.track(StringDecoder.decode(""),
                            StringDecoder.decode(""), OTHER_SOURCE, StringDecoder.decode(""),
                            StringDecoder.decode(""))
                }
            }
            // Switches the adapter's selectable mode and rebinds every row so item views pick up
            // the change.
            adapter.selectable = isChecked
            adapter.notifyDataSetChanged()
            // Checking copies the view model's saved totals into the live ones, relabels the
            // button and enables delete. Unchecking restores the plain label, disables delete and
            // calls unKeepBest.
            if (isChecked) {
                // 全选时恢复保存的数量和大小
                this@SmartPictureListActivity.viewModel.selectedCount = this@SmartPictureListActivity.viewModel.savedSelectedCount
                this@SmartPictureListActivity.viewModel.selectedSize = this@SmartPictureListActivity.viewModel.savedSelectedSize
                val buttonText = StringDecoder.decode("") +
                        this@SmartPictureListActivity.viewModel.selectedCount +
                        StringDecoder.decode("") +
                        ConvertUtils.byte2FitMemorySize(this@SmartPictureListActivity.viewModel.selectedSize, 1) + ")"
                binding.btnDelete.text = buttonText
                binding.btnDelete.isEnabled = true
            } else {
                binding.btnDelete.text = StringDecoder.decode("")
                binding.btnDelete.isEnabled = false
                viewModel.unKeepBest()
            }
            // Reports the checkbox change to the analytics auto-tracker, as onClick does for
            // clicks.
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
        }
        binding.ivBack.setOnClickListener(this)
        binding.tvSelectAll.setOnClickListener(this)
        binding.btnDelete.setOnClickListener(this)

        // Each load-more request queries again with the title's duration. onImagesLoaded later
        // ends or completes the load-more state.
        adapter.setEnableLoadMore(true)
        adapter.setOnLoadMoreListener({
            if (title == DEFAULT_TITLE) {
                this.viewModel.queryAllImageFiles(1000)
            } else {
                this.viewModel.queryAllImageFiles(2000)
            }
        }, binding.recyclerView)
    }

    /**
     * Routes back, delete, select-all and tips-close clicks. The annotation marks the method for
     * the analytics library's click instrumentation.
     */
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        // view is nullable. A null view matches no branch, so only the tracking call at the end
        // runs.
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.btn_delete -> {
                if (title == DEFAULT_TITLE) {
                    EventTracker.track(StringDecoder.decode(""),
                            StringDecoder.decode(""), DEFAULT_TITLE, StringDecoder.decode(""),
                            StringDecoder.decode(""))
                } else {
                    EventTracker.track(StringDecoder.decode(""),
                            StringDecoder.decode(""), OTHER_SOURCE, StringDecoder.decode(""),
                            StringDecoder.decode(""))
                }
                // 显示确认删除对话框
                if (deleteDialog == null) {
                    // Its confirm callback runs refreshAfterDeletion, which removes the selected
                    // images from the list.
                    deleteDialog = ConfirmDeletionDialog(this).apply {
                        setConfirmCallback {
                            refreshAfterDeletion()
                        }
                    }
                }
                deleteDialog?.show()
            }
            R.id.tv_select_all -> {
                // 点击全部使用保留最佳逻辑
                val newKeepBestState = !viewModel.bestKept
                var selectedCount = 0
                var selectedSize: Long = 0
                this@SmartPictureListActivity.adapter.data.forEach { group: DateGroup ->
                    group.items.forEach { image: ImageFileInfo ->
                        image.selected = newKeepBestState
                        if (newKeepBestState) {
                            selectedCount++
                            selectedSize += image.fileSize
                        }
                    }
                }
                adapter.selectable = newKeepBestState
                // Passing the adapter's own list to setNewData rebinds all rows after the in-place
                // selection changes.
                adapter.setNewData(adapter.data)  // 触发 RecyclerView 刷新
                // Toggled after the loop, so bestKept ends equal to newKeepBestState. Delete is
                // therefore enabled only when everything was selected.
                viewModel.bestKept = !viewModel.bestKept
                binding.btnDelete.isEnabled = viewModel.bestKept
                if (newKeepBestState) {
                    viewModel.selectedCount = selectedCount
                    viewModel.selectedSize = selectedSize
                    val buttonText = StringDecoder.decode("") +
                            viewModel.selectedCount +
                            StringDecoder.decode("") +
                            ConvertUtils.byte2FitMemorySize(viewModel.selectedSize, 1) + ")"
                    binding.btnDelete.text = buttonText
                } else {
                    // Clearing all selections also zeroes the live totals, so later single clicks
                    // count up from zero.
                    viewModel.selectedCount = 0
                    viewModel.selectedSize = 0
                    binding.btnDelete.text = StringDecoder.decode("")
                }
            }
            R.id.iv_bottom_tips_close -> {
                binding.bottomTips.visibility = View.GONE
            }
        }
        // Every click, matched or not, is reported to the analytics auto-tracker.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Handles one page from groupsLiveData. An empty page arriving after data is already shown
     * ends load-more and leaves the list untouched. Any other page completes load-more: page 0
     * replaces the list and later pages are appended. An empty first page therefore clears the
     * list and hides the select-all checkbox.
     */
    private fun onImagesLoaded(context: SmartPictureListActivity, dateGroups: List<DateGroup>) {
        if (adapter.data.isNotEmpty() && dateGroups.isEmpty()) {
            adapter.loadMoreEnd()
            return
        }
        adapter.loadMoreComplete()
        // currentPage comes from the view model and decides between replacing and appending.
        if (context.viewModel.currentPage == 0) {
            this@SmartPictureListActivity.adapter.setNewData(dateGroups)
        } else {
            this@SmartPictureListActivity.adapter.addData(dateGroups)
        }
        if (dateGroups.isNotEmpty()) {
            binding.selectAllCheckBox.visibility = View.VISIBLE
        } else {
            binding.selectAllCheckBox.visibility = View.GONE
        }
        // 更新按钮文本
        if (context.viewModel.selectedSize > 0 && context.viewModel.selectedCount > 0) {
            // Totals carried over from earlier selections relabel and enable the button after new
            // data arrives.
            val buttonText = StringDecoder.decode("") +
                    context.viewModel.selectedCount +
                    StringDecoder.decode("") +
                    ConvertUtils.byte2FitMemorySize(context.viewModel.selectedSize, 1) + ")"
            binding.btnDelete.text = buttonText
            binding.btnDelete.isEnabled = true
        } else {
            binding.btnDelete.text = StringDecoder.decode("")
            binding.btnDelete.isEnabled = false
        }
    }

    private fun onLoadError(context: SmartPictureListActivity, message: String?) {
        // Shows the view model's message as a short toast, then resets the button label and
        // enables it.
        ToastUtils.showShort(message)
        binding.btnDelete.text = StringDecoder.decode("")
        binding.btnDelete.isEnabled = true
    }

    /**
     * 确认删除后：删除已选中的图片，并用剩余图片刷新列表
     */
    private fun refreshAfterDeletion() {
        // 获取当前列表数据
        val imageList = java.util.ArrayList<com.elravo.filemanager.database.ImageFile>()
        // Unselected images are regrouped by their date string. LinkedHashMap keeps dates in the
        // order first met, so surviving groups keep their list order. Groups left with no images
        // disappear, and groups sharing a date merge. Example: group A holds a1 (selected) and a2,
        // group B holds b1. a1 is deleted and the new data is A[a2], B[b1].
        val dateItemArrayMap = LinkedHashMap<String, ArrayList<ImageFileInfo>>()

        for (dateGroup in adapter.data) {
            for (imageFileInfo in dateGroup.items) {
                // Each selected image is converted with toImageFile for the deletion request.
                if (imageFileInfo.selected) {
                    imageList.add(imageFileInfo.toImageFile())
                } else {
                    if (!dateItemArrayMap.containsKey(imageFileInfo.date)) {
                        dateItemArrayMap[imageFileInfo.date] = arrayListOf<ImageFileInfo>(imageFileInfo)
                    } else {
                        dateItemArrayMap[imageFileInfo.date]?.add(imageFileInfo)
                    }
                }
            }
        }
        val newData = java.util.ArrayList<DateGroup>()
        // Iterating the keys keeps the LinkedHashMap's first-seen date order in the new group
        // list.
        for (key in dateItemArrayMap.keys.toList()) {
            val existing = dateItemArrayMap[key] ?: java.util.ArrayList()
            newData.add(DateGroup(key, existing))
        }

        // The list is rebuilt locally from the remaining images rather than queried again.
        this@SmartPictureListActivity.viewModel.deleteImageFiles(imageList)
        // No image in newData is selected, so the button returns to its plain label and is
        // disabled.
        binding.btnDelete.text = StringDecoder.decode("")
        binding.btnDelete.isEnabled = false

        this@SmartPictureListActivity.adapter.setNewData(newData)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set after super.onCreate. Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("")))
    }
}
