/*
 * Shows a list of file categories, under a header view and a storage analysis view, and keeps it
 * in step with DocumentViewModel LiveData. initView configures the shared ZFileManager, wires the
 * list and click targets, then asks for storage permission. Once permission is held, loadData
 * publishes items and creates a FragmentHandler that receives app-manager results on the main
 * looper. The handler keeps only a SoftReference to the fragment and routes each message code to a
 * scan, filter or size method. The size path adds the installed apps' total size to the view
 * model's running totals.
 */
package com.elravo.filemanager.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.elravo.filemanager.R
import com.elravo.filemanager.activity.AudioListActivity
import com.elravo.filemanager.activity.ImageFolderActivity
import com.elravo.filemanager.activity.MimeTypesActivity
import com.elravo.filemanager.bean.AppInfoBean
import com.elravo.filemanager.clean.CleanItem
import com.elravo.filemanager.databinding.FragmentOppoDocumentHomeLayoutBinding
import com.elravo.filemanager.utils.FileLoadCallback
import com.elravo.filemanager.utils.FileScanCallback
import com.elravo.filemanager.viewmodel.DocumentViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.stepaward.base.dialog.AskPermissionDialog
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.PrefsStore
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileConfiguration
import java.lang.ref.SoftReference
import unnamed.AppManagerHolder
import unnamed.AppPrefs
import com.rn.io.utils.PrefUtils
import com.rn.io.utils.StorageUtils

class OppoDocumentHomeFragment : AbstractFragment<FragmentOppoDocumentHomeLayoutBinding>(),
    View.OnClickListener {

    /**
     * Lazy, so the ViewModelProvider lookup runs on first access and the model is scoped to this
     * fragment.
     */
    private val viewModel: DocumentViewModel by lazy {
        createViewModel()
    }

    /**
     * Only emptied through clearViewCache in onDestroyView, so its entries do not survive into the
     * next view.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Every permission check in this class passes this whole list at once, never a single entry.
     */
    private val permissions = listOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    /**
     * Starting backing list for the adapter; setNewData in updateAdapterList later replaces the
     * adapter's data.
     */
    private var items: MutableList<CleanItem> = ArrayList()
    /**
     * Created by whichever of loadData or initData first finds it null; that null check keeps one
     * handler and one loadAppList call per fragment instance.
     */
    private var messageHandler: FragmentHandler? = null
    /**
     * Binds each CleanItem to an icon, a title and an optional description; a row click passes
     * item.type to openCategory.
     */
    private var adapter = object : BaseQuickAdapter<CleanItem, BaseViewHolder>(
        R.layout.item_page_file,
        items
    ) {
        override fun convert(holder: BaseViewHolder, item: CleanItem) {
            holder.setImageResource(R.id.item_iv_file, item.icon)
                .setText(R.id.item_tv_file, item.title)
            // tv_desc is set only when a description exists.
            item.description?.let {
                holder.getView<TextView>(R.id.tv_desc).setText(it)
            }
            holder.itemView.setOnClickListener {
                openCategory(item.type)
            }
            // The last row hides its divider
            val position = holder.adapterPosition
            if (position == data.size - 1) {
                holder.setVisible(R.id.item_view_divider, false)
            }
        }
    }

    private var permissionDialog: AskPermissionDialog? = null

    private fun createViewModel(): DocumentViewModel {
        return ViewModelProvider(this).get(DocumentViewModel::class.java)
    }

    /**
     * This and the two size callbacks below ignore their text and redraw the analysis view from
     * the view model's current values.
     */
    private fun onFileStatsChanged(status: String) {
        updateAnalysisView()
    }

    private fun updateAdapterList(list: List<CleanItem>) {
        adapter.setNewData(list)
    }

    private fun onCacheSizeChanged(text: String?) {
        updateAnalysisView()
    }

    private fun onTrashSizeChanged(text: String) {
        updateAnalysisView()
    }

    /**
     * The LiveData values may still be null before their first post; they go to updateSizes as
     * they are, along with deviceTotalSpace.
     */
    private fun updateAnalysisView() {
        binding!!.fileAnalysisView.updateSizes(
            viewModel.apkSizeLive.getValue(),
            viewModel.musicSizeLive.getValue(),
            viewModel.videoSizeLive.getValue(),
            viewModel.deviceTotalSpace
        )
    }

    /**
     * Does nothing until every permission is granted; publishItems runs on each call, but the
     * handler and app-list load happen only once.
     */
    fun loadData() {
        if (!XXPermissions.isGranted(context, permissions)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
            return
        }
        viewModel.publishItems()
        if (messageHandler == null) {
            messageHandler = FragmentHandler(Looper.getMainLooper())
            messageHandler!!.setFragmentRef(SoftReference(this))
            // The app list is loaded only while the scene flag is off.
            if (!AppPrefs.getSceneEnabled()) {
                if (XXPermissions.isGranted(context, permissions)) {
                    AppManagerHolder.getInstance().getManager()
                        .loadAppList(context, messageHandler, false, false, false, false)
                }
            }
        }
    }

    /**
     * The order matters: ZFileManager is configured first, the adapter is attached before the
     * header is added, and the permission request comes last, so an already granted permission
     * reaches loadData with the views ready.
     */
    override fun initView() {
        val configuration: ZFileConfiguration = ZFileConfiguration.builder()
            .sortType(1)
            .maxSize(4096).maxLength(3)
            .filePath(StringDecoder.decode(""))
            .authority(AppUtils.getAppPackageName() + StringDecoder.decode(""))
            .build()
        // ZFileManager is a singleton, so this configuration and these listeners apply to every
        // later use of it.
        ZFileManager.getInstance()
            .setImageLoadListener(FileScanCallback())
            .setConfiguration(configuration)
            .setTypeListener(FileLoadCallback())
        binding?.fileAnalysisView?.attachFragment(this)

        binding?.ivMine?.setOnClickListener(this)
        binding?.tvMine?.setOnClickListener(this)

        // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
        // fragment's adapter is reached through the qualified this.
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@OppoDocumentHomeFragment.adapter
        }
        val headView =
            LayoutInflater.from(this@OppoDocumentHomeFragment.context)
                .inflate(R.layout.head_file_manager_layout, null)
        // The header sits above all category rows.
        this.adapter.addHeaderView(headView)

        requestStoragePermission()
    }

    /**
     * All observers use the fragment as lifecycle owner; the final publishItems pushes the current
     * items so the items observer fills the adapter.
     */
    override fun initData() {
        viewModel.statusText.observe(this) {
            onCacheSizeChanged(
                it
            )
        }
        viewModel.usedSizeText.observe(this) {
            onTrashSizeChanged(
                it
            )
        }
        viewModel.videoSizeText.observe(this) {
            onFileStatsChanged(
                it
            )
        }
        if (messageHandler == null) {
            messageHandler = FragmentHandler(Looper.getMainLooper())
            messageHandler!!.setFragmentRef(SoftReference(this))
            if (!AppPrefs.getSceneEnabled()) {
                if (XXPermissions.isGranted(context, permissions)
                ) {
                    AppManagerHolder.getInstance().getManager()
                        .loadAppList(context, messageHandler, false, false, false, false)
                }
            }
        }
        // items is nullable, so when it is null no list observer is registered.
        viewModel.items?.observe(this) { list: List<CleanItem> ->
            updateAdapterList(
                list
            )
        }
        viewModel.publishItems()
    }

    override fun inflateBinding(
        from: LayoutInflater,
        container: ViewGroup?
    ): FragmentOppoDocumentHomeLayoutBinding? {
        // The container is not passed, so the binding is inflated without a parent.
        return FragmentOppoDocumentHomeLayoutBinding.inflate(from)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The icon and the text lead to the same route; the tracking call after the when runs for
        // every click, including ids that match no branch.
        when (v?.id) {
            R.id.iv_mine,R.id.tv_mine -> {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            }

        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Decision path: no context does nothing; granted permissions go to loadData; an unsupported
     * check shows a toast and writes two prefs; otherwise, with the scene flag on, a stored true
     * boolean stops here and a false one shows the dialog, and with the flag off the system
     * request runs directly.
     */
    private fun requestStoragePermission() {
        if (context == null) {
            return
        }
        if (!XXPermissions.isGranted(context, permissions)) {
            if (StorageUtils.isSupported(
                    StringDecoder.decode("")
                )
            ) {
                if (AppPrefs.getSceneEnabled()) {
                    // Once this stored boolean is true, no prompt of any kind is made here.
                    if (PrefsStore.getBoolean(
                            StringDecoder.decode(""),
                            false
                        )
                    ) {
                        return
                    }
                    if (AppPrefs.getSceneEnabled()) {
                        showPermissionDialog()
                    } else {
                        requestStoragePermissions()
                    }
                } else {
                    requestStoragePermissions()
                }
            } else {
                Toast.makeText(
                    context, StringDecoder.decode(""),
                    Toast.LENGTH_SHORT
                ).show()
                PrefUtils.putString(
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
                PrefUtils.putBoolean(
                    StringDecoder.decode(""),
                    false
                )
            }
        } else {
            loadData()
        }
    }

    /**
     * The dialog is built once and reused; confirm and cancel both store true, but only confirm
     * goes on to the system request.
     */
    private fun showPermissionDialog() {
        if (this.permissionDialog == null) {
            this.permissionDialog = AskPermissionDialog(context)
            this.permissionDialog?.setCallback(object : AskPermissionDialog.Callback {
                override fun onConfirm() {
                    PrefsStore.putBoolean(StringDecoder.decode(""), true)
                    requestStoragePermissions()
                }

                override fun onCancel() {
                    PrefsStore.putBoolean(StringDecoder.decode(""), true)
                }
            })
        }
        this.permissionDialog?.show()
    }

    private fun requestStoragePermissions() {
        // onGranted calls loadData whatever the all flag is; onDenied keeps the library's default
        // handling and then shows a toast.
        XXPermissions.with(this)
            .permission(permissions).request(object : OnPermissionCallback {
                override fun onDenied(
                    deniedList: List<String>?,
                    quick: Boolean
                ) {
                    super.onDenied(deniedList, quick)
                    Toast.makeText(
                        context, StringDecoder.decode(""),
                        Toast.LENGTH_SHORT
                    ).show()
                }

                override fun onGranted(
                    sucList: List<String>?,
                    all: Boolean
                ) {
                    loadData()
                }
            })
    }

    /**
     * With permissions held, every resume publishes items again and refreshes view-model data,
     * while loadData's null check keeps the app list from loading again.
     */
    override fun onResume() {
        super.onResume()
        if (!XXPermissions.isGranted(context, permissions)) {
            return
        }
        loadData()
        context?.let { viewModel.refreshData(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    companion object {
        /**
         * Dispatches app-manager results to the fragment by message code.
         */
        class FragmentHandler(looper: Looper) : Handler(looper) {
            /**
             * get() can return null once the fragment is gone, so each branch reaches the fragment
             * through a safe call.
             */
            private var fragmentRef: SoftReference<OppoDocumentHomeFragment?>? = null
            override fun handleMessage(msg: Message) {
                if (fragmentRef == null) {
                    return
                }
                val fragment = fragmentRef!!.get()
                // Codes not listed here are ignored.
                when (msg.what) {
                    20200, 20202 -> {
                        fragment?.startScan(msg)
                    }
                    20100 -> {
                        StringDecoder.decode("")
                    }
                    20101 -> {
                        // run yields the host activity, or null when the fragment is gone or
                        // detached, in which case nothing is attached.
                        fragmentRef!!.get()?.run {
                            activity
                        }?.let { AppManagerHolder.getInstance().getManager().attachActivity(it) }
                    }
                    20601 -> {
                        fragment?.removeDuplicateApps(msg.obj as ArrayList<AppInfoBean>?)
                    }
                    20201 -> {
                        // Wraps a single AppInfoBean in a one-item list so it shares the batch
                        // path; any other object type is ignored.
                        if (msg.obj is AppInfoBean) {
                            val result = ArrayList<AppInfoBean>()
                            result.add(msg.obj as AppInfoBean)
                            fragment?.removeDuplicateApps(result)
                        }
                    }
                    20801 -> {
                        fragment?.handleAppListMessage(msg)
                    }
                    20111 -> {
                        fragment?.handleSizeMessage(msg)
                    }
                }
            }

            /**
             * Until this is called with a reference, handleMessage drops every message.
             */
            fun setFragmentRef(fragmentRef: SoftReference<OppoDocumentHomeFragment?>?) {
                this.fragmentRef = fragmentRef
            }
        }
    }

    /**
     * type is compared against three decoded constants in order; any type matching none of them
     * opens MimeTypesActivity with the type as an extra.
     */
    private fun openCategory(type: String?) {
        if (StringDecoder.decode("") == type) {
            context?.let { ImageFolderActivity.start(it) } ?: return
        } else if (StringDecoder.decode("") == type) {
            context?.let {
                val intent =
                    Intent(it, AudioListActivity::class.java)
                it.startActivity(intent)
            } ?: return

        } else if (StringDecoder.decode("") == type) {
            ARouter.getInstance()
                .build(StringDecoder.decode("")).navigation()

        } else {
            // The intent is built even when context is null, but it is started only when a context
            // exists.
            val intent = Intent(context, MimeTypesActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), type)
            context?.let {
                it.startActivity(intent)
            }
        }
    }

    private fun filterAppList(list: ArrayList<AppInfoBean>?) {
        removeSystemAndSelfApps(list)
    }

    /**
     * Removes adapter entries whose package name appears in [list], then drops system apps and this app.
     */
    private fun removeDuplicateApps(list: ArrayList<AppInfoBean>?) {
        // Null or empty input leaves the adapter untouched.
        if (list == null || list.isEmpty()) {
            return
        }
        val appList = adapter.data as ArrayList<AppInfoBean>?
        if (appList == null || appList.isEmpty()) {
            return
        }
        run {
            // Walks backwards so a removal only shifts entries already visited; with three
            // entries, removing index 2 leaves indices 0 and 1 as they were.
            var i = appList.size - 1
            while (i >= 0) {
                val appInfo = appList[i]
                val name = appInfo.packageName
                // The break stops at the first match, so each entry is removed at most once per
                // pass.
                for (item in list) {
                    if (name == item.packageName) {
                        appList.remove(appInfo)
                        break
                    }
                }
                i--
            }
        }
        removeSystemAndSelfApps(appList)
    }

    /**
     * Removes system apps and this app itself from [appList].
     */
    private fun removeSystemAndSelfApps(appList: ArrayList<AppInfoBean>?) {
        val selfPackageName = context?.packageName ?: ""
        if (appList != null) {
            // Same backward walk; both checks run on each entry and remove it by object, not by
            // index.
            var i = appList.size - 1
            while (i >= 0) {
                val appInfo = appList[i]
                if (appInfo.isSystemApp) {
                    appList.remove(appInfo)
                    StringDecoder.decode("") + appInfo.appName
                }
                if (appInfo.packageName == selfPackageName) {
                    appList.remove(appInfo)
                }
                i--
            }
        }
    }

    private fun startScan(msg: Message) {
        // The message itself is not read; the scan uses only the current context.
        AppManagerHolder.getInstance().getManager().scanApps(context, false)
    }

    private fun handleAppListMessage(msg: Message?) {
        if (msg == null) return
        // A null msg.obj or a failed nullable cast ends here; otherwise the list is filtered in
        // place.
        val apps = msg.obj as ArrayList<AppInfoBean>? ?: return
        removeSystemAndSelfApps(apps)
    }

    /**
     * Filters the list, writes the remaining count into the apk item's description, then totals
     * their sizes; for example, two remaining apps of 100 and 250 bytes give a count of 2 and
     * appSize 350.
     */
    private fun handleSizeMessage(msg: Message?) {
        if (msg == null) return
        val list = msg.obj as ArrayList<AppInfoBean>? ?: return

        filterAppList(list)
        val apkItem = viewModel.apkItem
        if (apkItem != null) {
            val apkText = viewModel.buildColoredText(
                StringDecoder.decode(""),
                list.size.toString(),
                StringDecoder.decode("")
            )
            apkItem.description = apkText
        }
        // Re-publishing sends the changed description to the adapter through the items observer.
        viewModel.publishItems()
        var appSize = 0L

        for (i in list.indices) {
            val app = list[i]
            appSize += app.appSize

        }
        // Adds to the running total, so each further size message adds again, while extraSize
        // holds only the latest batch.
        viewModel.totalScanAllSize = viewModel.totalScanAllSize + appSize
        viewModel.updateStorage(this@OppoDocumentHomeFragment.context)

        viewModel.extraSize = appSize

    }

}
