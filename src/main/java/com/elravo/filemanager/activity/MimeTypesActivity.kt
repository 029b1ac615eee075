/*
 * Shows the files of one kind, picked by a mime filter taken from the launching intent, as a list
 * or grid. The user can sort them, filter them by size and date, open them, view their details and
 * delete them in a select mode. Each batch the view model publishes goes to the observer in
 * initData: it is sorted by the stored sort type, filtered by the stored size and date bounds, and
 * then appended or set on the adapter. The view model holds the mime filter, sort type, bounds,
 * select flag and full file list. The adapter holds only the filtered rows, whose isDelete flags
 * mark the selection. Deletion runs on BackgroundExecutor and hands its result back to the main
 * thread.
 */
package com.elravo.filemanager.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elravo.filemanager.R
import com.elravo.filemanager.adapter.FiltratePopWindowAdapter
import com.elravo.filemanager.adapter.ItemsAdapter
import com.elravo.filemanager.bean.FilterItem
import com.elravo.filemanager.bean.FilterType
import com.elravo.filemanager.bean.SortType
import com.elravo.filemanager.bean.ViewLayoutType
import com.elravo.filemanager.databinding.ActivityMimetypesBinding
import com.elravo.filemanager.databinding.HeaderVideoLayoutBinding
import com.elravo.filemanager.dialog.BaseLoadingDialog
import com.elravo.filemanager.dialog.ConfirmDeletionDialog
import com.elravo.filemanager.dialog.DetailsDialog
import com.elravo.filemanager.dialog.FilterDialog
import com.elravo.filemanager.dialog.SelectViewLayoutDialog
import com.elravo.filemanager.dialog.SortDialog
import com.elravo.filemanager.extensions.openFile
import com.elravo.filemanager.utils.FileLoadCallback
import com.elravo.filemanager.utils.FileScanCallback
import com.elravo.filemanager.viewmodel.MimeTypesViewModel
import com.quavafen.stepaward.base.utils.DateFormatUtils
import com.quavafen.stepaward.base.utils.EventTracker
import com.quavafen.stepaward.base.utils.FileSizeUtils
import com.quavafen.stepaward.base.view.MediaEmptyView
import com.obraren.step_obraren.O0000O00
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.BackgroundExecutor
import com.obraren.tool.utils.ImmersiveHelper
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.content.ZFileConfiguration
import java.io.File

/**
 * Acts as its own click listener, so one onClick dispatches every wired view by id. It also
 * handles the adapter's load-more requests by forwarding them to the view model's paging.
 */
class MimeTypesActivity : AbstractActivity<ActivityMimetypesBinding>(),
    View.OnClickListener,
    BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Memo for findCachedViewById. Only views that were found are stored, so an id with no view is
     * looked up again on every call.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * The lazy delegate delays ViewModelProvider until first use, when the activity is attached.
     * The provider hands back the same view model while this activity's store lives.
     */
    private val viewModel: MimeTypesViewModel by lazy {
        ViewModelProvider(this)[MimeTypesViewModel::class.java]
    }
    /**
     * Inflated together with the popup window on the first call to setupFiltersPopup and kept as
     * its content afterwards.
     */
    private var filtratePopView: View? = null
    /**
     * Shown at the end of initView and dismissed by the first batch the files observer receives.
     */
    private val loadingDialog: BaseLoadingDialog by lazy { BaseLoadingDialog(this) }

    /**
     * One header view shared by every adapter built here. A view can have only one parent, so each
     * setup method detaches it before adding it to a new adapter.
     */
    val videoHeadBinding: HeaderVideoLayoutBinding by lazy {
        HeaderVideoLayoutBinding.inflate(LayoutInflater.from(this))
    }
    /**
     * Replaced whenever the layout switches between list and grid. Code reads it through the field
     * each time, so it gets the current adapter.
     */
    private var itemsAdapter: ItemsAdapter? = null
    /**
     * Each dialog is created on first use and then reused. Its listeners are registered only when
     * it is created.
     */
    private var filterDialog: FilterDialog? = null
    private var sortDialog: SortDialog? = null
    private var confirmDeletionDialog: ConfirmDeletionDialog? = null
    private var selectViewLayoutDialog: SelectViewLayoutDialog? = null
    private var detailsDialog: DetailsDialog? = null
    private var filtratePopAdapter: FiltratePopWindowAdapter? = null
    /**
     * Built once. Later calls only swap the adapter data and show the window again.
     */
    private var filtratePopWindow: PopupWindow? = null

    /**
     * Reads the intent extras into the view model and builds the first list adapter. It sets the
     * title, wires the click targets and configures the file manager singleton.
     */
    override fun initView() {
        // With no mime filter extra the method stops here, so no title, listeners, file manager
        // configuration or loading dialog are set up.
        val mimeFilter = intent.getStringExtra(EXTRA_MIME_TYPE) ?: return
        viewModel.setMimeFilter(mimeFilter)

        // The directory extra is stored with setSortOrder. One title branch reads it back through
        // getSortOrder and shows it when it is not empty.
        val sortDir = intent.getStringExtra(EXTRA_DIRECTORY) ?: ""
        viewModel.setSortOrder(sortDir)

        // Starts with an empty list. The layout manager set inside setupListLayout is then
        // replaced by createLayoutManager, which gives one filter a three-column grid.
        setupListLayout(ArrayList())
        binding.rvList.apply {
            layoutManager = createLayoutManager()
            adapter = itemsAdapter
        }

        val title = intent.getStringExtra(EXTRA_TITLE)
        // The title comes from the mime filter. One branch prefers the title extra when it is not
        // empty, another prefers the stored directory, and unmatched filters get the else text.
        binding.tvTitle.text = when (viewModel.getMimeFilter()) {
            O0000O00.o0ooO0oO("") -> O0000O00.o0ooO0oO("")
            O0000O00.o0ooO0oO("") -> if (!TextUtils.isEmpty(title)) title else O0000O00.o0ooO0oO("")
            O0000O00.o0ooO0oO("") -> O0000O00.o0ooO0oO("")
            O0000O00.o0ooO0oO("") -> O0000O00.o0ooO0oO("")
            O0000O00.o0ooO0oO("") -> O0000O00.o0ooO0oO("")
            O0000O00.o0ooO0oO("") -> O0000O00.o0ooO0oO("")
            O0000O00.o0ooO0oO("") -> if (!TextUtils.isEmpty(viewModel.getSortOrder())) {
                viewModel.getSortOrder()
            } else {
                O0000O00.o0ooO0oO("")
            }
            O0000O00.o0ooO0oO("") -> O0000O00.o0ooO0oO("")
            else -> O0000O00.o0ooO0oO("")
        }

        // The back arrow finishes at once, whereas onBackPressed first leaves select mode.
        binding.ivBack.setOnClickListener { finish() }
        binding.ivMore.setOnClickListener(this)
        binding.tvCancelDelete.setOnClickListener(this)
        // Each document type chip opens another instance of this screen through openMimeTypeList.
        binding.layoutDocumentTypes.tvDocumentDoc.setOnClickListener(this)
        binding.layoutDocumentTypes.tvDocumentXls.setOnClickListener(this)
        binding.layoutDocumentTypes.tvDocumentPpt.setOnClickListener(this)
        binding.layoutDocumentTypes.tvDocumentPdf.setOnClickListener(this)
        binding.layoutDocumentTypes.tvDocumentTxt.setOnClickListener(this)
        binding.layoutDocumentTypes.tvDocumentZip.setOnClickListener(this)
        binding.llAll.setOnClickListener(this)
        binding.tvDelete.setOnClickListener(this)

        // Builds a configuration and installs it on the ZFileManager singleton together with image
        // and type callbacks. These settings are shared with any other user of that singleton in
        // the process.
        val config = ZFileConfiguration.builder()
            .sortType(1)
            .maxSize(4096)
            .maxLength(3)
            .filePath(O0000O00.o0ooO0oO(""))
            .authority(AppUtils.getAppPackageName() + O0000O00.o0ooO0oO(""))
            .build()
        ZFileManager.getInstance()
            .setImageLoadListener(FileScanCallback())
            .setConfiguration(config)
            .setTypeListener(FileLoadCallback())
        // Stays visible until the observer registered in initData receives its first batch.
        loadingDialog.show()
    }

    /**
     * Builds a fresh list adapter over the given files and applies the styling for the current
     * filter, then attaches it through setupAdapter. Layout switching calls it with a copy of the
     * rows on screen.
     */
    private fun setupListLayout(files: MutableList<ZFileBean>) {
        binding.rvList.layoutManager = LinearLayoutManager(this)
        itemsAdapter = ItemsAdapter(
            getItemLayoutRes(isGridView = false),
            viewModel.getMimeFilter(),
            files
        )

        // Document style: the type chip row is shown, nested scrolling is turned off and the list
        // gets a white rounded card. The cast needs rvList to sit directly in a ConstraintLayout.
        if (viewModel.getMimeFilter() == O0000O00.o0ooO0oO("")) {
            binding.layoutDocumentTypes.root.visibility = View.VISIBLE
            binding.rvList.isNestedScrollingEnabled = false
            Color.parseColor(O0000O00.o0ooO0oO(""))
            binding.rlRoot.setBackgroundColor(Color.parseColor(O0000O00.o0ooO0oO("")))
            binding.rvList.setBackgroundResource(R.drawable.corner_12_solid_ffffff)

            // dp2px scales by screen density, so on a density of 2.0 this gives 32 px for each
            // side and for the top padding.
            val margin = SizeUtils.dp2px(16f)
            val params = binding.rvList.layoutParams as ConstraintLayout.LayoutParams
            params.setMargins(margin, margin, margin, margin)
            binding.rvList.setPadding(0, margin, 0, 0)
            binding.rvList.layoutParams = params
        } else if (viewModel.getMimeFilter() == O0000O00.o0ooO0oO("")) {
            val params = binding.rvList.layoutParams as ViewGroup.MarginLayoutParams
            val margin = resources.getDimension(R.dimen.base_dp_9).toInt()
            params.marginStart = margin
            params.marginEnd = margin
            params.bottomMargin = margin
            binding.rvList.layoutParams = params

            // Adding a view that still has a parent throws, so the header is removed from the
            // previous adapter's layout first.
            videoHeadBinding.root.parent?.let { (it as ViewGroup).removeView(videoHeadBinding.root) }
            itemsAdapter?.addHeaderView(videoHeadBinding.root)
        }

        setupAdapter()
    }

    /**
     * Same as setupListLayout but with a four-column grid and the adapter's extra flag set to
     * true. Only the header-style filter gets special margins, including a top margin here.
     */
    private fun setupGridLayout(files: ArrayList<ZFileBean>) {
        binding.rvList.layoutManager = GridLayoutManager(this, 4)
        itemsAdapter = ItemsAdapter(
            getItemLayoutRes(isGridView = true),
            viewModel.getMimeFilter(),
            files,
            true
        )

        if (viewModel.getMimeFilter() == O0000O00.o0ooO0oO("")) {
            val params = binding.rvList.layoutParams as ViewGroup.MarginLayoutParams
            val margin = resources.getDimension(R.dimen.base_dp_9).toInt()
            params.marginStart = margin
            params.marginEnd = margin
            params.bottomMargin = margin
            params.topMargin = margin
            binding.rvList.layoutParams = params

            videoHeadBinding.root.parent?.let { (it as ViewGroup).removeView(videoHeadBinding.root) }
            itemsAdapter?.addHeaderView(videoHeadBinding.root)
        }

        setupAdapter()
    }

    /**
     * Used only in initView. One filter gets a three-column vertical grid and every other filter
     * gets a vertical list.
     */
    private fun createLayoutManager(): RecyclerView.LayoutManager {
        return if (viewModel.getMimeFilter() == O0000O00.o0ooO0oO("")) {
            GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        } else {
            LinearLayoutManager(this)
        }
    }

    /**
     * Attaches the empty view and the four item listeners to the current adapter, then sets it on
     * the RecyclerView. It has to run after every adapter rebuild, because listeners do not carry
     * over.
     */
    private fun setupAdapter() {
        itemsAdapter?.setEmptyView(MediaEmptyView(this))
        // A tap on the details target fills the shared details dialog from the row at that
        // position and shows it.
        itemsAdapter?.setItemClickListener { position: Int ->
            if (detailsDialog == null) {
                detailsDialog = DetailsDialog(this)
            }
            // If the adapter or its data is null, every field passed to showDetails is null.
            val bean = itemsAdapter?.data?.get(position)
            detailsDialog?.showDetails(
                bean?.fileName,
                bean?.date,
                bean?.size,
                bean?.filePath
            )
            detailsDialog?.show()
        }
        // Toggles the isDelete flag of the row that was tapped. That flag is what
        // deleteSelectedFiles and select-all read.
        itemsAdapter?.setSelectClickListener { position: Int ->
            val size = itemsAdapter?.data?.size ?: -1
            if (size >= position) {
                itemsAdapter?.data?.get(position)?.isDelete?.let { isDelete ->
                    itemsAdapter?.data?.get(position)?.isDelete = !isDelete
                }
                // Adapter rows include headers, so data position 2 with one header is notified as
                // row 3.
                val headerCount = itemsAdapter?.headerLayoutCount ?: 0
                itemsAdapter?.notifyItemChanged(position + headerCount)
            }
        }
        // long click switches into select mode
        itemsAdapter?.setOnItemLongClickListener { _, _, _ ->
            if (!viewModel.isSelectMode) {
                // Returning true consumes the long press. Once select mode is on, false lets the
                // press pass on.
                enterSelectMode()
                true
            } else {
                false
            }
        }
        // Positions past the data, such as footer rows, are ignored. A missing path is passed to
        // openFile as an empty string.
        itemsAdapter?.setOnItemClickListener { adapter, _, position ->
            if (position > adapter.data.size - 1) return@setOnItemClickListener
            val bean = itemsAdapter?.getItem(position) ?: return@setOnItemClickListener
            openFile(bean.filePath ?: "", false)
        }
        binding.rvList.adapter = itemsAdapter
    }

    /**
     * Shows the options popup under the more button. The first call builds the window, its list
     * and its click handler, and later calls only replace the list data.
     */
    private fun setupFiltersPopup(filters: ArrayList<FilterItem>) {
        if (filtratePopWindow == null) {
            filtratePopWindow = PopupWindow(this, null, R.style.Transparent_Dialog)
            filtratePopView = LayoutInflater.from(this).inflate(R.layout.pop_filtrate_layout, null)
            filtratePopWindow?.contentView = filtratePopView
            filtratePopWindow?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            filtratePopWindow?.height = ViewGroup.LayoutParams.WRAP_CONTENT

            val recyclerViewPop =
                filtratePopView?.findViewById<RecyclerView>(R.id.recycler_view)
            recyclerViewPop?.layoutManager = LinearLayoutManager(this)
            filtratePopAdapter = FiltratePopWindowAdapter(filters)
            recyclerViewPop?.adapter = filtratePopAdapter
            filtratePopAdapter?.setOnItemClickListener { adapter, view, position ->
                onFiltrateItemClick(adapter, view, position)
            }
            // With focus and outside touches enabled, tapping anywhere outside the popup dismisses
            // it.
            filtratePopWindow?.isFocusable = true
            filtratePopWindow?.isTouchable = true
            filtratePopWindow?.isOutsideTouchable = true
        } else {
            filtratePopAdapter?.setNewData(filters)
        }

        // The negative offsets shift the popup 92 dp to the left and 35 dp up from the anchor's
        // bottom-left corner.
        filtratePopWindow?.showAsDropDown(
            findCachedViewById(R.id.iv_more) as ImageView,
            -resources.getDimension(R.dimen.base_dp_92).toInt(),
            -resources.getDimension(R.dimen.base_dp_35).toInt()
        )
    }

    /**
     * The view model's flag is the one that back handling, long press and delete test. The cancel
     * button takes the place of the more button while the flag is set.
     */
    private fun enterSelectMode() {
        viewModel.isSelectMode = true
        itemsAdapter?.setSelectMode(viewModel.isSelectMode)
        binding.tvCancelDelete.visibility = View.VISIBLE
        binding.ivMore.visibility = View.GONE
    }

    /**
     * Also clears the select-all toggle, so the next select-all tap selects everything again.
     */
    private fun exitSelectMode() {
        viewModel.isSelectMode = false
        itemsAdapter?.setSelectMode(viewModel.isSelectMode)
        binding.tvCancelDelete.visibility = View.GONE
        binding.ivMore.visibility = View.VISIBLE
        binding.llAll.isSelected = false
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_more -> {
                // For one filter the view-layout option is dropped from the popup, so that screen
                // cannot switch between list and grid.
                val filters = if (viewModel.getMimeFilter() == O0000O00.o0ooO0oO("")) {
                    viewModel.getFilters().filter { it.type != FilterType.ViewLayou }
                } else {
                    viewModel.getFilters()
                }
                setupFiltersPopup(filters as ArrayList<FilterItem>)
            }
            R.id.tv_cancel_delete -> {
                exitSelectMode()
            }
            // Each document button passes its own type to openMimeTypeList.
            R.id.tv_document_doc -> {
                openMimeTypeList(O0000O00.o0ooO0oO(""))
            }
            R.id.tv_document_xls -> {
                openMimeTypeList(O0000O00.o0ooO0oO(""))
            }
            R.id.tv_document_ppt -> {
                openMimeTypeList(O0000O00.o0ooO0oO(""))
            }
            R.id.tv_document_pdf -> {
                openMimeTypeList(O0000O00.o0ooO0oO(""))
            }
            R.id.tv_document_txt -> {
                openMimeTypeList(O0000O00.o0ooO0oO(""))
            }
            R.id.tv_document_zip -> {
                openMimeTypeList(O0000O00.o0ooO0oO(""))
            }
            // Select-all flips the toggle and copies its new state into every row. The first tap
            // marks all rows and a second tap clears them.
            R.id.ll_all -> {
                if (!viewModel.isSelectMode) {
                    enterSelectMode()
                }
                // If there is no adapter data, select mode is still entered but nothing is marked.
                val list = itemsAdapter?.data as ArrayList<ZFileBean>? ?: return
                binding.llAll.isSelected = !binding.llAll.isSelected
                val selected = binding.llAll.isSelected
                for (file in list) {
                    file.isDelete = selected
                }
                itemsAdapter?.notifyDataSetChanged()
            }
            // Outside select mode the first tap only enters it. Later taps ask for confirmation
            // before deleting the marked rows.
            R.id.tv_delete -> {
                trackEvent(O0000O00.o0ooO0oO(""))

                if (!viewModel.isSelectMode) {
                    enterSelectMode()
                    return
                }
                if (confirmDeletionDialog == null) {
                    val dialog = ConfirmDeletionDialog(this)
                    confirmDeletionDialog = dialog
                    // Both buttons are disabled until onDeleteFinished re-enables them. The
                    // adapter data is copied, so the background loop walks a list the main thread
                    // does not change.
                    dialog.setConfirmCallback {
                        binding.ivMore.isEnabled = false
                        binding.tvDelete.isEnabled = false
                        val snapshot = ArrayList<ZFileBean>(itemsAdapter?.data ?: emptyList())
                        BackgroundExecutor.execute {
                            deleteSelectedFiles(snapshot)
                        }
                    }
                }
                confirmDeletionDialog?.show()
            }
        }
    }

    /**
     * initData already runs the first query, so the first resume is skipped. Later resumes, for
     * example after coming back from a child screen, query again.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.isFirstLoad) {
            val path = intent.getStringExtra(EXTRA_PATH) ?: ""
            viewModel.queryFiles(path)
        }
        viewModel.isFirstLoad = false
    }

    /**
     * Intent keys shared by the readers in this class and by openMimeTypeList.
     */
    companion object {
        @JvmField
        val EXTRA_MIME_TYPE: String = O0000O00.o0ooO0oO("")
        @JvmField
        val EXTRA_TITLE: String = O0000O00.o0ooO0oO("")
        @JvmField
        val EXTRA_PATH: String = O0000O00.o0ooO0oO("")
        @JvmField
        val EXTRA_DIRECTORY: String = O0000O00.o0ooO0oO("")

        /**
         * Builds an intent carrying the mime filter, title and directory extras and starts this
         * screen from the given context. No path extra is set, so the path readers fall back to an
         * empty string.
         */
        @JvmStatic
        fun start(
            context: Context,
            mimeFilter: String,
            title: String,
            directory: String
        ) {
            val starter: Intent = Intent(context, MimeTypesActivity::class.java)
                .putExtra(O0000O00.o0ooO0oO(""), mimeFilter)
                .putExtra(O0000O00.o0ooO0oO(""), title)
                .putExtra(O0000O00.o0ooO0oO(""), directory)
            context.startActivity(starter)
        }
    }

    /**
     * Sends a tracking event whose parameter depends on the mime filter: two filters have their
     * own values and all others share the else value.
     */
    private fun trackEvent(action: String) {
        val parm = when (viewModel.getMimeFilter()) {
            O0000O00.o0ooO0oO("") -> {
                O0000O00.o0ooO0oO("")
            }
            O0000O00.o0ooO0oO("") -> {
                O0000O00.o0ooO0oO("")
            }
            else -> {
                O0000O00.o0ooO0oO("")
            }
        }
        EventTracker.track(
            O0000O00.o0ooO0oO(""), O0000O00.o0ooO0oO(""), parm,
            O0000O00.o0ooO0oO(""), action
        )
    }

    /**
     * Runs on a background thread. It tries to delete each marked item in the snapshot, sends a
     * broadcast for each one whose data is the prefixed path, and passes the results to
     * onDeleteFinished on the main thread.
     */
    private fun deleteSelectedFiles(snapshot: List<ZFileBean>) {
        var deletionCount = 0
        val items = itemsAdapter?.data as ArrayList<ZFileBean>? ?: return
        val deleteFiles = ArrayList<ZFileBean>()

        for (item in snapshot) {
            if (item.isDelete == true) {
                // deletionCount counts attempts and deleteFiles holds only successes. With three
                // marked items and two deletions, the count is 3 and the list has 2 entries.
                deletionCount++
                val deleted = FileUtils.delete(File(item.filePath))
                // The broadcast goes out for every marked item, whether or not FileUtils.delete
                // succeeded.
                val scanFileUri = Uri.parse(O0000O00.o0ooO0oO("") + item.filePath)
                val mediaScannerIntent = Intent(O0000O00.o0ooO0oO(""))
                mediaScannerIntent.data = scanFileUri
                sendBroadcast(mediaScannerIntent)
                if (deleted) {
                    deleteFiles.add(item)
                }
            }
        }
        BackgroundExecutor.runOnMainThread {
            onDeleteFinished(deletionCount, deleteFiles, items)
        }
    }

    /**
     * Maps the mime filter and the grid flag to a row layout. One filter uses the same image
     * layout in both modes, two filters share the document layouts, and an unmatched filter yields
     * 0.
     */
    private fun getItemLayoutRes(isGridView: Boolean): Int {
        return when (viewModel.getMimeFilter()) {
            O0000O00.o0ooO0oO("") -> R.layout.item_file_image
            O0000O00.o0ooO0oO("") -> if (isGridView) R.layout.item_grid_video_layout else R.layout.item_file_video
            O0000O00.o0ooO0oO("") -> if (isGridView) R.layout.item_grid_audio_layout else R.layout.item_audio_layout
            O0000O00.o0ooO0oO(""), O0000O00.o0ooO0oO("") ->
                if (isGridView) R.layout.item_document_grid else R.layout.item_document_list
            else -> 0
        }
    }

    /**
     * Opens another instance with a fixed mime filter and the chosen type as its directory extra.
     * setSortOrder then stores that type, and the title code shows it.
     */
    private fun openMimeTypeList(type: String) {
        val intent = Intent(this, MimeTypesActivity::class.java).apply {
            putExtra(EXTRA_MIME_TYPE, O0000O00.o0ooO0oO(""))
            putExtra(EXTRA_DIRECTORY, type)
        }
        startActivity(intent)
    }

    /**
     * Handles a popup choice by its filter type, then dismisses the popup whatever the choice was.
     */
    private fun onFiltrateItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        val list = adapter?.data as ArrayList<FilterItem>? ?: return
        when (list[position].type) {
            FilterType.ViewLayou -> {
                if (selectViewLayoutDialog == null) {
                    val dialog = SelectViewLayoutDialog(this)
                    selectViewLayoutDialog = dialog
                    // The rows on screen, already filtered and sorted, are copied into the new
                    // adapter, so switching layout does not query again.
                    dialog.setViewLayoutListener { layoutType ->
                        val files = ArrayList<ZFileBean>(itemsAdapter?.data ?: emptyList())
                        if (layoutType == ViewLayoutType.Grid) {
                            setupGridLayout(files)
                        } else {
                            setupListLayout(files)
                        }
                    }
                }
                selectViewLayoutDialog?.show()
            }

            FilterType.Sort -> {
                showSortDialog()
                trackEvent(O0000O00.o0ooO0oO(""))
            }

            FilterType.Filter -> {
                showFilterDialog(viewModel.getAllFiles())
                trackEvent(O0000O00.o0ooO0oO(""))
            }

            // Clears the displayed rows and queries again. The delete button stays disabled until
            // the observer receives the new batch.
            FilterType.Refresh -> {
                binding.tvDelete.isEnabled = false
                val path = intent.getStringExtra(EXTRA_PATH) ?: ""
                itemsAdapter?.setNewData(null)
                viewModel.queryFiles(path)
            }

            else -> {}
        }
        filtratePopWindow?.dismiss()
    }

    /**
     * The sort listener stores the chosen type so that later batches from the observer are sorted
     * the same way. It sorts the view model's full list and redisplays it through the stored
     * bounds.
     */
    private fun showSortDialog() {
        if (sortDialog == null) {
            val dialog = SortDialog(this)
            sortDialog = dialog
            dialog.setSortListener { sortType: SortType? ->
                if (sortType != null) {
                    binding.tvDelete.isEnabled = false
                    // The sort functions reorder this list in place, so the view model's copy
                    // keeps the new order.
                    val mFiles = viewModel.getAllFiles()
                    when (sortType) {
                        SortType.Size -> {
                            viewModel.setSortType(SortType.Size)
                            sortBySize(mFiles)
                            filterAndDisplay(
                                mFiles, viewModel.getMinSize(), viewModel.getMaxSize(),
                                viewModel.getMinDate(), false
                            )
                        }
                        SortType.Date -> {
                            viewModel.setSortType(SortType.Date)
                            sortByDate(mFiles)
                            filterAndDisplay(
                                mFiles, viewModel.getMinSize(), viewModel.getMaxSize(),
                                viewModel.getMinDate(), false
                            )
                        }
                        SortType.Name -> {
                            viewModel.setSortType(SortType.Name)
                            sortByName(mFiles)
                            filterAndDisplay(
                                mFiles, viewModel.getMinSize(), viewModel.getMaxSize(),
                                viewModel.getMinDate(), false
                            )
                        }
                        else -> {}
                    }
                    // filterAndDisplay has already re-enabled the button, so this line repeats
                    // that state.
                    binding.tvDelete.isEnabled = true
                }
            }
        }
        sortDialog?.show()
    }

    /**
     * Reset clears all three bounds and queries again. Confirm stores the new bounds and refilters
     * mFiles without sorting or querying.
     */
    private fun showFilterDialog(mFiles: MutableList<ZFileBean>?) {
        if (filterDialog == null) {
            val dialog = FilterDialog(this)
            filterDialog = dialog
            dialog.setResetListener {
                binding.tvDelete.isEnabled = false
                viewModel.setMinDate(null)
                viewModel.setMaxSize(null)
                viewModel.setMinSize(null)
                val path = intent.getStringExtra(O0000O00.o0ooO0oO("")) ?: ""
                viewModel.queryFiles(path)
            }
            // The bounds are stored first, so that load-more pages, sorts and refreshes apply them
            // too.
            filterDialog?.setConfirmListener { minSize: Long?, maxSize: Long?, minDate: Long? ->
                binding.tvDelete.isEnabled = false
                // the formatted values below are built but not used
                viewModel.setMinSize(minSize)
                if (minSize != null) {
                    O0000O00.o0ooO0oO("") + FileSizeUtils.formatSize(minSize)
                }
                viewModel.setMaxSize(maxSize)
                if (maxSize != null) {
                    O0000O00.o0ooO0oO("") + FileSizeUtils.formatSize(maxSize)
                }
                viewModel.setMinDate(minDate)
                if (minDate != null) {
                    O0000O00.o0ooO0oO("") + DateFormatUtils.formatTime(minDate, O0000O00.o0ooO0oO(""))
                }
                filterAndDisplay(mFiles, minSize, maxSize, minDate, false)
            }
        }
        filterDialog?.show()
    }

    /**
     * Returns a cached view if there is one, otherwise looks it up and caches it when found.
     */
    fun findCachedViewById(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

    /**
     * Sorts in place in ascending order using String comparison, which is case-sensitive. For
     * example, "Zeta" sorts before "alpha". A null list is left alone.
     */
    private fun sortByName(files: MutableList<ZFileBean>?) {
        if (files != null) {
            files.sortWith { file1, file2 ->
                if (file1.fileName > file2.fileName) 1
                else if (file1.fileName < file2.fileName) -1
                else 0
            }
        }
    }

    /**
     * Sorts in place by originalDate in ascending order, so older files come first.
     */
    private fun sortByDate(files: MutableList<ZFileBean>?) {
        if (files != null) {
            files.sortWith { file1, file2 ->
                if (file1.originalDate > file2.originalDate) 1
                else if (file1.originalDate < file2.originalDate) -1
                else 0
            }
        }
    }

    /**
     * Sorts in place by originaSize in ascending order, so the smallest file comes first.
     */
    private fun sortBySize(files: MutableList<ZFileBean>?) {
        if (files != null) {
            files.sortWith { file1, file2 ->
                if (file1.originaSize > file2.originaSize) 1
                else if (file1.originaSize < file2.originaSize) -1
                else 0
            }
        }
    }

    /**
     * Keeps the files that fall within the size and date bounds, where a null bound sets no limit.
     * It updates the count label for two filters, then appends or replaces the adapter data and
     * re-enables delete.
     */
    private fun filterAndDisplay(
        files: List<ZFileBean>?,
        minSize: Long?,
        maxSize: Long?,
        minDate: Long?,
        append: Boolean
    ) {
        if (files == null) return
        val filteredFiles = ArrayList<ZFileBean>()
        for (file in files) {
            // Both size bounds include their end values. With minSize 1000 and maxSize 5000, a
            // file of 999 or 5001 is dropped, while 1000 and 5000 are kept.
            var keep = !(minSize != null && file.originaSize < minSize)
            if (maxSize != null) {
                keep = file.originaSize <= maxSize && keep
            }
            // An originalDate of 1,700,000 becomes 1,700,000,000 and passes only when minDate is
            // at most that value.
            if (minDate != null) {
                // originalDate is in seconds, minDate in milliseconds
                keep = file.originalDate.toLong() * 1000 >= minDate && keep
            }
            if (keep) {
                filteredFiles.add(file)
            }
        }
        // The label shows the count after filtering. One filter writes it into the header text
        // with a closing parenthesis, and another writes it into tv_list_size.
        when (viewModel.getMimeFilter()) {
            O0000O00.o0ooO0oO("") -> {
                videoHeadBinding.tvVideoSize.text =
                    O0000O00.o0ooO0oO("") + filteredFiles.size + ")"
            }

            O0000O00.o0ooO0oO("") -> {
                val textView = findCachedViewById(R.id.tv_list_size) as TextView?
                textView?.text = O0000O00.o0ooO0oO("") + filteredFiles.size
            }
        }
        // The observer passes true for pages after the first, so they extend the list. Every other
        // caller replaces the list.
        if (append) {
            itemsAdapter?.addData(filteredFiles)
        } else {
            itemsAdapter?.setNewData(filteredFiles)
        }
        binding.tvDelete.isEnabled = true
    }

    /**
     * Runs on the main thread after the background delete. It re-enables the buttons, reports the
     * outcome, removes deleted rows from both lists and redisplays the rest through the stored
     * bounds.
     */
    private fun onDeleteFinished(
        deletionCount: Int,
        deleteFiles: ArrayList<ZFileBean>,
        items: ArrayList<ZFileBean>
    ) {
        binding.ivMore.isEnabled = true
        binding.tvDelete.isEnabled = true
        // A count of zero means no row was marked when the delete was confirmed.
        if (deletionCount == 0) {
            ToastUtils.showShort(O0000O00.o0ooO0oO(""))
            return
        }
        if (deleteFiles.isNotEmpty()) {
            ToastUtils.showShort(deleteFiles.size.toString() + O0000O00.o0ooO0oO(""))
            // The rows are also removed from the view model's full list, so a later sort or
            // filter, which reads that list, does not bring them back.
            items.removeAll(deleteFiles)
            viewModel.getAllFiles()?.removeAll(deleteFiles)
        } else {
            ToastUtils.showShort(O0000O00.o0ooO0oO(""))
        }
        // The labels here count the rows left in the adapter after removal, before the bounds are
        // applied again.
        when (viewModel.getMimeFilter()) {
            O0000O00.o0ooO0oO("") -> {
                videoHeadBinding.tvVideoSize.text =
                    O0000O00.o0ooO0oO("") + items.size + ")"
            }

            O0000O00.o0ooO0oO("") -> {
                val textView = findCachedViewById(R.id.tv_list_size) as TextView?
                textView?.text = O0000O00.o0ooO0oO("") + items.size
            }
        }
        filterAndDisplay(
            items, viewModel.getMinSize(), viewModel.getMaxSize(),
            viewModel.getMinDate(), false
        )
    }

    private fun initDefaults() {
    }

    /**
     * Registers the observer and then starts the first query. This query also stops onResume from
     * querying again on the first resume.
     */
    override fun initData() {
        viewModel.getFiles().observe(this) { files ->
            loadingDialog.dismiss()
            binding.tvDelete.isEnabled = true
            if (viewModel.getMimeFilter() == O0000O00.o0ooO0oO("")) {
                // The header count here is the size of the batch before filtering.
                // filterAndDisplay then overwrites it with the filtered count.
                val text = O0000O00.o0ooO0oO("") + files.size + ")"
                videoHeadBinding.tvVideoSize.text = text
            }
            // Only the list received in this call is sorted, using the type last chosen in the
            // sort dialog.
            when (viewModel.getSortType()) {
                SortType.Size -> sortBySize(files)
                SortType.Date -> sortByDate(files)
                SortType.Name -> sortByName(files)
                else -> {}
            }
            // Any page number above zero means this batch is a later page and is appended.
            filterAndDisplay(
                files, viewModel.getMinSize(), viewModel.getMaxSize(),
                viewModel.getMinDate(), viewModel.getPage() > 0
            )
            // a full page was returned, so request the next one
            if (files.size >= viewModel.getPageSize()) {
                // With a page size of 50, a batch of 50 asks for the next page and a batch of 49
                // ends the chain.
                viewModel.loadMore()
            }
        }
        val path = intent.getStringExtra(EXTRA_PATH) ?: ""
        viewModel.queryFiles(path)
        initDefaults()
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ActivityMimetypesBinding {
        return ActivityMimetypesBinding.inflate(layoutInflater)
    }

    /**
     * The adapter's load-more request uses the same paging call as the observer.
     */
    override fun onLoadMoreRequested() {
        viewModel.loadMore()
    }

    /**
     * While in select mode, back only leaves that mode. Outside it, back behaves as usual.
     */
    override fun onBackPressed() {
        if (viewModel.isSelectMode) {
            exitSelectMode()
            return
        }
        super.onBackPressed()
    }

    /**
     * The status bar color is set before super.onCreate runs the base class setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor(O0000O00.o0ooO0oO("")))
        super.onCreate(savedInstanceState)
    }
}
