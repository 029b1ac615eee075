/*
 * Finds junk with WxCleanViewModel, shows it in a two-level tickable list, and cleans the ticked
 * entries. initData gets the view model, subscribes to its LiveData streams and starts a scan.
 * initView wires the two RecyclerViews and the click handlers. Scan results arrive through the
 * observers: the garbage list fills garbageItems and LevelAdapter, the file list fills
 * bottomAdapter, and a finished flag swaps the scanning layout for the result layout. Ticking a
 * child recomputes each group's junkSize and the clean button total. Pressing clean starts the
 * cleaning animation and asks the view model to clean each ticked child's id.
 */
package com.velratix.clean_wx.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elravo.filemanager.activity.MimeTypesActivity
import com.dfz.zenletra.PermissionGuideHelper
import com.velratix.clean_wx.R
import com.velratix.clean_wx.activity.GuideOpenPermissionsActivity
import com.velratix.clean_wx.databinding.FragmentWxCleanBinding
import com.velratix.clean_wx.fragment.bean.WxCleanFileItem
import com.velratix.clean_wx.fragment.bean.WxOneLevelGarbageInfo
import com.velratix.clean_wx.fragment.bean.WxZeroLevelGarbageInfo
import com.velratix.clean_wx.fragment.viewmodel.WxCleanViewModel
import com.velratix.clean_wx.global.ZenleTraGlobal
import com.quavafen.stepaward.base.utils.AppInfoUtils
import com.quavafen.stepaward.base.utils.EventTracker
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.BackgroundExecutor
import com.obraren.tool.utils.PrefsStore
import unnamed.FileSizeFormatter

/**
 * Holds scan state shared between the LiveData callbacks and the click handlers. garbageItems is
 * the list LevelAdapter shows, and both size totals are summed from it.
 */
class WxCleanFragment : AbstractFragment<FragmentWxCleanBinding>() {

    /**
     * Running byte sum that bottomAdapter.convert adds to for each bound row. onFileListChanged
     * sets it back to 0 before handing over a new list.
     */
    private var totalSize = 0L
    /**
     * Loaded in initData only when missing, played on ivScan by each showScanning call, and
     * dropped in onDestroy.
     */
    private var scanAnimation: Animation? = null
    /**
     * Created empty in initView and given garbageItems by onGarbageListLoaded.
     */
    private var levelAdapter: LevelAdapter? = null
    /**
     * Assigned in initData. Until then every null-safe call on it does nothing.
     */
    private var viewModel: WxCleanViewModel? = null
    /**
     * Mixed rows for LevelAdapter. The size loops read only the WxZeroLevelGarbageInfo group
     * entries, whose subItems are the tickable children.
     */
    private val garbageItems = ArrayList<MultiItemEntity>()
    /**
     * Starting list handed to bottomAdapter. Later lists replace it through setNewData.
     */
    private var fileItems: MutableList<WxCleanFileItem> = ArrayList()

    /**
     * Companion values are shared by every instance of the fragment and outlive any one of them.
     */
    companion object {
        // Starts as random text from "30.1" to "1000.9", e.g. "412.7", paired with a decoded unit.
        // updateTotalSize overwrites it with the formatted ticked total.
        private var totalSizePair: Pair<String, String> = Pair(
            (30..1000).random().toString() + "." + (1..9).random().toString(), StringDecoder.decode("")
        )
        // Set by the clean click from the ticked total, then passed with totalSizeUnit to the
        // cleaning animation.
        private var totalSizeValue: String = ""
        private var totalSizeUnit: String = ""
    }

    /**
     * Bottom list of file categories. Each row click opens MimeTypesActivity with the item's id
     * and title.
     */
    private var bottomAdapter =
            object : BaseQuickAdapter<WxCleanFileItem, BaseViewHolder>(
                    R.layout.item_wx_clean_page_file, fileItems) {
                @SuppressLint("")
                override fun convert(holder: BaseViewHolder, item: WxCleanFileItem) {
                    // convert runs once for each row as it is bound, adding that row's size. The
                    // sum is read only when the last position binds.
                    totalSize += item.totalSize
                    holder.setImageResource(R.id.item_iv_file, item.icon)
                    holder.setText(R.id.item_tv_file, item.title)
                    // Description text is set only when desc is non-null.
                    item.desc?.let { holder.getView<TextView>(R.id.tv_desc).setText(it) }
                    // On the last row, the combined size hint is shown and the divider is hidden,
                    // so the list ends without a trailing line.
                    if (holder.getAdapterPosition() == data.size - 1) {

                        // Returns a value and unit pair of strings. The value is parsed as a
                        // number below.
                        var formatFileSize = FileSizeFormatter.formatFileSize(totalSize)

                        // The hint is shown only when the integer part of the value is above 5 and
                        // the unit differs from a decoded string. For example, "12.4" gives 12,
                        // which passes, while "3.8" gives 3, which hides the hint.
                        if (formatFileSize.first.toDouble()
                                        .toInt() > 5 && formatFileSize.second != StringDecoder.decode("")
                        ) {
                            // Each hint is drawn on its own as a random whole number from 0 to
                            // that integer part with the unit appended. With 12 and a unit, each
                            // text is one of 0 to 12 followed by that unit.
                            binding.tvSizeHintFirst.text = (0..formatFileSize.first.toDouble().toInt()).random()
                                    .toString() + formatFileSize.second
                            binding.tvSizeHintSecond.text = (0..formatFileSize.first.toDouble().toInt()).random()
                                    .toString() + formatFileSize.second
                            binding.layoutSizeHint.visibility = View.VISIBLE
                        } else {
                            binding.layoutSizeHint.visibility = View.GONE
                        }
                        holder.setVisible(R.id.item_view_divider, false)
                    }
                    // The click logs the title, then either shows a toast for one decoded title or
                    // opens the category screen.
                    holder.itemView.setOnClickListener {
                        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("") + item.title)
                        if (item.title == StringDecoder.decode(""))
                            AppInfoUtils.showToast(StringDecoder.decode(""))
                        else {
                            startActivity(
                                    Intent(
                                            context,
                                            MimeTypesActivity::class.java).putExtra(
                                            StringDecoder.decode(""),
                                            item.id
                                    ).putExtra(StringDecoder.decode(""), item.title)
                            )
                        }

                    }
                }
            }

    /**
     * Switches to scanning mode and asks the view model to scan. It runs on first load, on rescan
     * and after the permission guide returns. Results come back through the observers set in
     * initData.
     */
    private fun showScanning() {
        binding.layoutScanning.visibility = View.VISIBLE
        binding.layoutScanResult.visibility = View.INVISIBLE
        binding.ivScan.startAnimation(scanAnimation)
        viewModel?.startScan()
    }

    /**
     * Sums the ticked children across all groups; for example, ticked 300 and 700 byte children
     * give 1000. Above zero, the button shows the formatted size and is enabled. At zero it gets a
     * fixed label and is disabled.
     */
    private fun updateTotalSize() {
        var totalSize: Long = 0
        for (info in garbageItems) {
            if (info is WxZeroLevelGarbageInfo) {
                info.subItems?.forEach { sub ->
                    if (sub.isChecked) totalSize += sub.totalSize
                }
            }
        }

        // Replaces the companion pair's random start value with the real formatted total.
        totalSizePair = FileSizeFormatter.formatFileSize(totalSize)
        val hasSize = totalSize > 0
        if (hasSize) {
            val sizeText = StringDecoder.decode("") + totalSizePair.first + totalSizePair.second +
                    ")"
            binding.btnClean.text = sizeText
        } else {
            binding.btnClean.text = StringDecoder.decode("")
        }
        // The bright background marks something to clean, and the faint one marks an empty
        // selection.
        binding.btnClean.setBackgroundResource(
                if (hasSize) R.drawable.radius_8dp_ff00ca76 else R.drawable.radius_8dp_1a00ca76
        )
        binding.btnClean.isEnabled = hasSize
    }

    /**
     * Wires the header buttons, the clean button and the animation callback. It is called from
     * initView, so binding already exists.
     */
    private fun bindClickListeners() {
        binding.btnBack.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            activity?.finish()
        }
        // Rescan reuses showScanning, and the lists change only when new scan data arrives.
        binding.btnRescan.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            showScanning()
        }

        binding.btnCleanToast.setOnClickListener {
            //跳转垃圾清理弹窗页面
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            startActivity(
                    Intent(
                            context,
                            com.velratix.clean_wx.activity.WxCleanToastActivity::class.java
                    )
            )
        }

        // This button only logs an event.
        binding.btnTracked.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
        }
        // The clean handler sums the ticks again instead of reading the button text, so the
        // animation numbers match the current selection.
        binding.btnClean.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            var totalSizeS: Long = 0
            for (info in garbageItems) {
                if (info is WxZeroLevelGarbageInfo) {
                    info.subItems?.forEach { sub ->
                        if (sub.isChecked) {
                            totalSizeS += sub.totalSize
                        }
                    }
                }
            }

            // Value and unit are stored in the companion fields before the animation reads them.
            totalSizeValue = FileSizeFormatter.formatFileSize(totalSizeS).first
            totalSizeUnit = FileSizeFormatter.formatFileSize(totalSizeS).second

            // The cleaning overlay is shown first, so the animation plays while the cleanByType
            // requests go out.
            binding.layoutCleaning.visibility = View.VISIBLE
            binding.lottieClean.startCleanAnimation(
                    totalSizeValue,
                    totalSizeUnit
            )
            // Makes one cleanByType call per ticked child id. The deleting itself happens in the
            // view model.
            garbageItems.forEach { info ->
                if (info is WxZeroLevelGarbageInfo) {
                    info.subItems?.forEach {
                        if (it.isChecked) {
                            viewModel?.cleanByType(it.id)
                        }
                    }
                }
            }
            // The final event carries the size text as value followed by unit.
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    FileSizeFormatter.formatFileSize(
                            totalSizeS).first + FileSizeFormatter.formatFileSize(
                            totalSizeS).second)
        }

        // When the cleaning animation reports completion, onAnimationEnd runs.
        binding.lottieClean.enterCallback = object :
                com.velratix.clean_wx.view.WxJunkCleanLottieView.EnterCallback {
            override fun onComplete() {
                onAnimationEnd()
            }
        }

        // Opens MimeTypesActivity with the fixed id 520 and a decoded title. btnMimetypesSecond
        // does the same with 521.
        binding.btnMimetypesFirst.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            startActivity(
                    Intent(
                            context,
                            MimeTypesActivity::class.java
                    ).putExtra(StringDecoder.decode(""), 520)
                            .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            )
        }


        binding.btnMimetypesSecond.setOnClickListener {
            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""))
            startActivity(
                    Intent(
                            context,
                            MimeTypesActivity::class.java
                    ).putExtra(StringDecoder.decode(""), 521)
                            .putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
            )

        }
    }

    /**
     * Opens the permission guide only when three things hold: the stored flag is false,
     * ZenleTraGlobal.isGuideOpened is false, and PermissionGuideHelper reports no permission.
     * Request code 258012 is matched in onActivityResult to scan again.
     */
    private fun checkPermissions() {
        val hasSeen = PrefsStore.getBoolean(StringDecoder.decode(""), false)
        if (!hasSeen && !ZenleTraGlobal.isGuideOpened && !PermissionGuideHelper.hasPermission()) {
            // No guide is launched while the fragment has no activity.
            activity?.let {
                val intent = Intent(context, GuideOpenPermissionsActivity::class.java)
                intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""))
                startActivityForResult(intent, 258012)
            }
        }
    }

    /**
     * Runs 500 ms after initData. It returns early when the activity is finishing or null (null !=
     * false is true), when the fragment is detached, or when the ad container is missing.
     */
    private fun onAdDelayElapsed() {
        if (activity?.isFinishing != false || isDetached || binding.flAdContainer == null) return
        viewModel?.showAd(activity, binding.flAdContainer)
    }

    /**
     * Each emission of finishedLiveData logs two events and swaps the scanning layout for the
     * results layout.
     */
    private fun onStateChanged(isFinished: Boolean) {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""))
        binding.layoutScanning.visibility = View.INVISIBLE
        binding.layoutScanResult.visibility = View.VISIBLE
    }

    /**
     * Header shows the view model's value and unit text as given.
     */
    private fun onSummaryChanged(summary: Pair<String, String>) {
        binding.tvSizeValue.text = summary.first
        binding.tvSizeUnit.text = summary.second
    }

    /**
     * garbageItems is cleared and refilled in place, so the same list object stays shared by
     * LevelAdapter and the size loops. The button total is then refreshed.
     */
    private fun onGarbageListLoaded(items: java.util.ArrayList<MultiItemEntity>) {
        garbageItems.clear()
        garbageItems.addAll(items)
        levelAdapter?.setNewData(garbageItems)
        levelAdapter?.notifyDataSetChanged()
        updateTotalSize()
    }

    /**
     * Each emission of summaryLiveData hides the prompt and runs the scan again.
     */
    private fun onScanRetry(summary: Pair<String, String>) {
        binding.layoutPrompt.visibility = View.GONE
        viewModel?.startScan()
    }

    /**
     * totalSize is zeroed first, so the last row's hint sums only rows bound from this list.
     */
    private fun onFileListChanged(items: List<WxCleanFileItem>) {
        totalSize = 0L
        bottomAdapter.setNewData(items)
    }

    @SuppressLint("")
    override fun initData() {
        viewModel = obtainViewModel(this, WxCleanViewModel::class.java)
        // Kept across repeated initData calls and only loaded when it is missing.
        if (scanAnimation == null) {
            scanAnimation = AnimationUtils.loadAnimation(context, R.anim.anim_scan)
        }

        viewModel?.fileItemsLiveData?.observe(this) { onFileListChanged(it) }
        // The scan starts here, before the remaining observers attach. LiveData hands each
        // observer its latest value when it attaches.
        showScanning()
        viewModel?.finishedLiveData?.observe(this) { onStateChanged(it) }
        viewModel?.totalSizeLiveData?.observe(this) { onSummaryChanged(it) }
        viewModel?.garbageListLiveData?.observe(this) { onGarbageListLoaded(it) }
        viewModel?.summaryLiveData?.observe(this) { onScanRetry(it) }
        // The ad is requested after a 500 ms delay, with the guards in onAdDelayElapsed.
        BackgroundExecutor.runDelayed({ onAdDelayElapsed() }, 500L)
        checkPermissions()
    }

    /**
     * Both lists get vertical LinearLayoutManagers. levelAdapter starts empty until
     * onGarbageListLoaded fills it.
     */
    override fun initView() {
        EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
        binding.rvFiles.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = bottomAdapter
        }
        levelAdapter = LevelAdapter(arrayListOf())
        binding.rvGarbage.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = levelAdapter
        }
        bindClickListeners()
    }

    /**
     * Two row types: 0 is a group header and 1 is a child app row. expand and collapse come from
     * BaseMultiItemQuickAdapter and show or hide a group's subItems below it.
     */
    private inner class LevelAdapter(data: List<MultiItemEntity>) :
            com.chad.library.adapter.base.BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
                    data
            ) {
        init {
            addItemType(0, R.layout.item_wx_clean_level_0)
            addItemType(1, R.layout.item_wx_clean_level_1)
        }

        override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
            when (holder.itemViewType) {
                0 -> {
                    // Type 0 rows must hold WxZeroLevelGarbageInfo, or the cast throws.
                    val group = item as WxZeroLevelGarbageInfo
                    val icon = holder.getView<ImageView>(R.id.item_left_icon)
                    val tvSize = holder.getView<TextView>(R.id.item_junk_number)
                    val check = holder.getView<ImageView>(R.id.iv_check)

                    icon.setImageResource(group.icon)
                    // junkSize is formatted to two decimal places with a fitting unit.
                    tvSize.text = ConvertUtils.byte2FitMemorySize(group.junkSize, 2)

                    // The size text takes one colour when any child is ticked and another when
                    // none are.
                    var hasCheckedChild = false
                    group.subItems?.forEach { if (it.isChecked) hasCheckedChild = true }
                    tvSize.setTextColor(
                            Color.parseColor(
                                    if (hasCheckedChild) StringDecoder.decode("") else StringDecoder.decode("")
                            )
                    )

                    // A header click toggles the group at its current adapter position. It swaps
                    // the arrow image to match and logs a separate event for each direction.
                    holder.itemView.setOnClickListener {
                        val adapterPosition = holder.getAdapterPosition()
                        if (group.isExpanded) {
                            collapse(adapterPosition, false)
                            check.setImageResource(R.drawable.wechatclean_ic_pullup)
                            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""))
                        } else {
                            expand(adapterPosition, false)
                            check.setImageResource(R.drawable.wechatclean_ic_pulldown)
                            EventTracker.track(StringDecoder.decode(""), StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""),
                                    StringDecoder.decode(""))
                        }

                    }
                }

                1 -> {
                    // Type 1 rows must hold WxOneLevelGarbageInfo, or the cast throws.
                    val child = item as WxOneLevelGarbageInfo
                    val icon = holder.getView<ImageView>(R.id.iv_app_icon)
                    val title = holder.getView<TextView>(R.id.tv_app_name)
                    val sizeView = holder.getView<TextView>(R.id.tv_junk_size)
                    val check = holder.getView<ImageView>(R.id.iv_check)

                    val pkg = child.appPackageName
                    val isChecked = child.isChecked

                    title.text = child.appGarbageName
                    sizeView.text = ConvertUtils.byte2FitMemorySize(child.totalSize, 2)
                    check.setImageResource(
                            if (isChecked) R.drawable.ic_new_junk_item_sel else R.drawable.ic_new_junk_item_nor
                    )

                    // Ticking flips the child, then rewrites every group's junkSize as the sum of
                    // its ticked children. For example, children of 200 and 500 bytes with only
                    // the first ticked give 200. A full rebind and a button update follow.
                    check.setOnClickListener {
                        child.isChecked = !child.isChecked
                        for (o in garbageItems) {
                            if (o is WxZeroLevelGarbageInfo) {
                                // Checked size of this group only
                                var checkedSize = 0L
                                o.subItems?.forEach { sub ->
                                    if (sub.isChecked){
                                        checkedSize += sub.totalSize
                                    }
                                }
                                o.junkSize = checkedSize
                            }
                        }
                        levelAdapter?.notifyDataSetChanged()
                        updateTotalSize()
                    }

                    sizeView.setTextColor(
                            Color.parseColor(
                                    if (isChecked) StringDecoder.decode("") else StringDecoder.decode("")
                            )
                    )
                    // The icon is looked up by package name each time the row binds.
                    val targetIcon = AppInfoUtils.getAppIcon(this@WxCleanFragment.context, pkg)
                    icon.setImageDrawable(targetIcon)
                    // The row gets an empty listener, so only the check icon reacts to taps.
                    holder.itemView.setOnClickListener {}
                }
            }

        }

    }

    /**
     * Inflated without attaching to the parent, which is passed only for layout params.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentWxCleanBinding {
        return FragmentWxCleanBinding.inflate(
                inflater,
                parent,
                false
        )
    }

    /**
     * Returning from the permission guide (258012) starts another scan, whatever resultCode is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            258012 -> {
                showScanning()
            }
        }
    }

    /**
     * Drops the animation and destroys both ad workers held by the view model. Each is nulled, so
     * a later call finds no worker.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (scanAnimation != null) scanAnimation = null
        if (viewModel?.secondAdWorker != null) {
            viewModel?.secondAdWorker!!.destroy()
            viewModel?.secondAdWorker = null
        }

        if (viewModel?.adWorker != null) {
            viewModel?.adWorker!!.destroy()
            viewModel?.adWorker = null
        }
    }

    private fun onAnimationEnd() {

    }
}
