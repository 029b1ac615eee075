/*
 * Runs a file-manager home screen made of three parts: a category list fed by DocumentViewModel
 * LiveData, a storage analysis view redrawn from the view model's size values, and a
 * storage-permission flow that decides when data loads. initData attaches the observers and
 * creates a main-looper handler that holds the fragment through a SoftReference. initView sets up
 * ZFileManager, binds the RecyclerView and only then checks permission. Once both permissions are
 * granted, loadAppData republishes the items, and onResume also refreshes the view model. App
 * lists that arrive as Message objects pass through the companion's static helpers into instance
 * methods, which drop system apps and this app's own package, rewrite the APK row description and
 * add up scanned sizes.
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
import com.elravo.filemanager.databinding.FragmentDocumentHomeLayoutBinding
import com.elravo.filemanager.utils.FileLoadCallback
import com.elravo.filemanager.utils.FileScanCallback
import com.elravo.filemanager.viewmodel.DocumentViewModel
import com.rn.io.utils.PrefUtils
import com.rn.io.utils.StorageUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.stepaward.base.dialog.AskPermissionDialog
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.utils.PrefsStore
import com.zp.z_file.content.ZFileConfiguration

import java.lang.ref.SoftReference
import java.util.ArrayList

import unnamed.AppManagerHolder
import unnamed.AppPrefs

class DocumentHomeFragment : AbstractFragment<FragmentDocumentHomeLayoutBinding>(), View.OnClickListener {

companion object {
    // Routes results posted to the main looper back to the fragment, if it is still alive
    class DocumentHomeHandler(looper: Looper) : Handler(looper) {
        /**
         * A SoftReference lets the fragment be reclaimed under memory pressure; once it is
         * cleared, every fragment-bound branch below is skipped.
         */
        var fragmentRef: SoftReference<DocumentHomeFragment>? = null

        override fun handleMessage(message: Message) {
            val documentHomeFragment = this.fragmentRef?.get()
            // Returns early when no reference has been assigned yet, so messages handled before
            // initData or loadAppData sets fragmentRef do nothing; a cleared reference leaves
            // documentHomeFragment null, and each let below is then skipped.
            val softReference: SoftReference<DocumentHomeFragment> = this.fragmentRef ?: return

            // Unlisted codes fall through silently; 20200 and 20202 both lead to the same app
            // reload.
            when (message.what) {
                20100 -> {
                    StringDecoder.decode("")
                }

                20101 -> {
                    softReference.get()?.activity
                }

                20111 -> documentHomeFragment?.let { handleAppInfoMessage(it, message) }
                20601 -> {
                    // A null obj reaches onApps as null, which returns at once.
                    var from: ArrayList<AppInfoBean>? = null
                    val result = message.obj
                    if (result != null) {
                        @Suppress("UNCHECKED_CAST")
                        from = result as ArrayList<AppInfoBean>
                    }
                    documentHomeFragment?.let { onAppsChanged(it, from) }
                }

                20801 -> documentHomeFragment?.let { handleAppList(it, message) }
                20200 -> documentHomeFragment?.let { onRefreshMessage(it, message) }
                // A single AppInfoBean is wrapped in a one-element list so it goes down the same
                // path as list messages; an obj of any other type is ignored.
                20201 -> message.obj?.let {
                    if (it is AppInfoBean) {
                        documentHomeFragment?.let { fragment ->
                            val arrayList = ArrayList<AppInfoBean>()
                            arrayList.add(it)
                            onAppsChanged(fragment, arrayList)
                        }
                    }
                }
                20202 -> documentHomeFragment?.let { onRefreshMessage(it, message) }
            }
        }
    }

    @JvmStatic
    private fun viewModelOf(fragment: DocumentHomeFragment): DocumentViewModel {
        // ViewModelProvider scoped to this fragment returns the same instance on later calls for
        // the same owner, so the lazy viewModel and any re-creation share state.
        return fragment.createViewModel()
    }

    @JvmStatic
    private fun onAnalysisObserved(fragment: DocumentHomeFragment, s: String) {
        // All three observers ignore the emitted string and re-read the sizes from the view model,
        // so any one emission redraws the whole analysis view.
        fragment.updateAnalysisView()
    }

    @JvmStatic
    private fun onUpdateAnalysis(fragment: DocumentHomeFragment, s: String) {
        fragment.updateAnalysisView()
    }

    @JvmStatic
    private fun setAdapterData(fragment: DocumentHomeFragment, list: List<CleanItem>) {
        val baseQuickAdapter = fragment.adapter
        // setNewData replaces the whole list, so each items emission rebuilds the rows.
        baseQuickAdapter?.setNewData(list)
    }

    @JvmStatic
    fun handleAppList(fragment: DocumentHomeFragment, message: Message?) {
        if (message == null) {
            return
        }
        var from: ArrayList<AppInfoBean>? = null
        val result = message.obj
        if (result != null) {
            @Suppress("UNCHECKED_CAST")
            from = result as ArrayList<AppInfoBean>
        }
        if (from != null) {
            fragment.removeSystemApps(from)
        }
    }

    @JvmStatic
    fun onRefreshMessage(fragment: DocumentHomeFragment, message: Message?) {
        // The message content is unused; any refresh code triggers a reload of installed apps for
        // the fragment's current context.
        AppManagerHolder.getInstance().getAppManager().loadApps(fragment.context, false)
    }
    @JvmStatic
    fun onCategoryClicked(documentHomeFragment: DocumentHomeFragment, str: String) {
        documentHomeFragment.navigateToCategory(str)
    }

    @JvmStatic
    private fun onAnalysisChanged(fragment: DocumentHomeFragment, s: String) {
        fragment.updateAnalysisView()
    }

    @JvmStatic
    fun handleAppInfoMessage(fragment: DocumentHomeFragment, message: Message?) {
        fragment.onAppsInfo(message)
    }

    @JvmStatic
    fun onAppsChanged(fragment: DocumentHomeFragment, arrayList: ArrayList<AppInfoBean>?) {
        fragment.onApps(arrayList)
    }
}
    /**
     * Nothing in this class stores views here; it is only emptied in onDestroyView.
     */
    var viewCache = mutableMapOf<Int, View>()
    private val viewModel: DocumentViewModel by lazy { viewModelOf(this) }
    /**
     * Both entries are always checked together through XXPermissions.isGranted, so data loads only
     * when every one is granted.
     */
    private val permissions = listOf(StringDecoder.decode(""), StringDecoder.decode(""))

    private var adapter = object : BaseQuickAdapter<CleanItem, BaseViewHolder>(
        R.layout.item_page_file, ArrayList()
    ) {
        override fun convert(helper: BaseViewHolder, item: CleanItem) {
            helper.setImageResource(R.id.item_iv_file, item.icon)
                .setText(R.id.item_tv_file, item.title)
            // Rows with a null description leave the TextView as it is.
            item.description?.let { description ->
                (helper.getView<View>(R.id.tv_desc) as TextView).text = description
            }

            helper.itemView.setOnClickListener {
                // The item's type string chooses the destination screen in navigateToCategory.
                onCategoryClicked(this@DocumentHomeFragment, item.type)

                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            if (helper.adapterPosition == data.size - 1) {
                helper.setVisible(R.id.item_view_divider, false)
            }
        }
    }
    private var handler: DocumentHomeHandler? = null
    private var permissionDialog: AskPermissionDialog? = null

    override fun initData() {
        // Observers use the fragment itself as lifecycle owner, so they stay registered until the
        // fragment is destroyed, not just its view.
        viewModel.statusText.observe(this) { onAnalysisObserved(this, it) }
        viewModel.imageSizeText.observe(this) { onUpdateAnalysis(this, it) }
        viewModel.videoSizeText.observe(this) { onAnalysisChanged(this, it) }
        // The null guard keeps repeated initData calls from replacing a handler that may already
        // hold queued messages.
        if (this.handler == null) {
            val mainLooper = Looper.getMainLooper()
            this.handler = DocumentHomeHandler(mainLooper)
            this.handler?.fragmentRef = SoftReference(this)
        }
        viewModel.items.observe(this) { setAdapterData(this, it) }
        // Pushes the current items straight away, so the list fills before any refresh finishes.
        viewModel.publishItems()
    }

    override fun initView() {
        val zFileConfiguration = ZFileConfiguration.builder()
            .sortType(1)
            .maxSize(4096)
            .maxLength(3)
            .filePath(StringDecoder.decode(""))
            .authority(AppUtils.getAppPackageName() + StringDecoder.decode(""))
            .build()
        // The settings go to the ZFileManager singleton, so they apply across the app and not just
        // to this screen.
        com.zp.z_file.common.ZFileManager.getInstance().setImageLoadListener(FileScanCallback())
            .setConfiguration(zFileConfiguration)
            .setTypeListener(FileLoadCallback())
        mViewBinding?.fileRecoveryAnalysisView?.attachFragment(this)
        val clickableViews = listOf(mViewBinding?.ivMine, mViewBinding?.tvMine)
        clickableViews.forEach { it?.setOnClickListener(this) }
        mViewBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DocumentHomeFragment.adapter
        }
        // The header is added after the adapter is attached, and it sits above every category row.
        adapter?.addHeaderView(
            LayoutInflater.from(context).inflate(R.layout.head_file_manager_layout, null)
        )
        // Permission is checked last so that a grant that already exists runs loadAppData against
        // a fully bound list.
        checkStoragePermission()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentDocumentHomeLayoutBinding {
        return FragmentDocumentHomeLayoutBinding.inflate(inflater)
    }

    /**
     * Neither id triggers an action; every click, matched or not, is still passed to the analytics
     * tracker.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_mine -> {
            }
            R.id.tv_mine -> {
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onResume() {
        super.onResume()
        // With or without sceneEnabled, nothing runs unless both permissions are granted; onResume
        // never prompts, and only checkStoragePermission asks the user.
        if (AppPrefs.sceneEnabled && !XXPermissions.isGranted(context, permissions)) {
            return
        }
        if (XXPermissions.isGranted(context, permissions)) {
            loadAppData()
            // refreshData needs a Context, so a detached fragment skips the refresh.
            context?.apply {
                viewModel.refreshData(this)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }


    private fun navigateToCategory(type: String) {
        // Three type keys open dedicated screens, each guarded against a null context; every other
        // type falls through to MimeTypesActivity with the type as an extra.
        when (type) {
            StringDecoder.decode("") -> {
                val context = context ?: return
                context.startActivity(Intent(context, AudioListActivity::class.java))
                return
            }
            StringDecoder.decode("") -> {
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
                return
            }
            StringDecoder.decode("") -> {
                val context = context ?: return
                ImageFolderActivity.start(context)
                return
            }
        }

        // If the context is null here, the intent is built but never started.
        Intent(context, MimeTypesActivity::class.java).apply {
            putExtra(StringDecoder.decode(""), type)
        }.let { context?.startActivity(it) }
    }

    /**
     * Granted leads to an immediate load; not granted with StorageUtils reporting disabled shows a
     * toast and writes prefs; with sceneEnabled, a stored flag of true suppresses any prompt and
     * otherwise the dialog appears; without sceneEnabled the system request runs directly.
     */
    private fun checkStoragePermission() {
        val context = context ?: return
        if (!XXPermissions.isGranted(context, permissions)) {
            if (StorageUtils.isEnabled(StringDecoder.decode(""))) {
                // Both dialog buttons set this flag, so under sceneEnabled the dialog appears at
                // most once until the flag is cleared.
                if (AppPrefs.sceneEnabled && PrefsStore.getBoolean(StringDecoder.decode(""), false)) {
                    return
                } else if (AppPrefs.sceneEnabled) {
                    showPermissionDialog()
                } else {
                    requestPermission()
                }
            } else {
                Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                PrefUtils.putString(StringDecoder.decode(""), StringDecoder.decode(""))
                PrefUtils.putBoolean(StringDecoder.decode(""), false)
            }
        } else {
            loadAppData()
        }
    }

    fun loadAppData() {
        // The grant is checked again because onGranted calls this method even when only some
        // permissions were granted; a partial grant loads nothing.
        if (!XXPermissions.isGranted(context, permissions)) {
            StringDecoder.decode("")
            StringDecoder.decode("")
        } else {
            viewModel.publishItems()
            // Creates the handler lazily in case this runs before initData has made one.
            if (this.handler == null) {
                this.handler = DocumentHomeHandler((Looper.getMainLooper()))
                this.handler?.fragmentRef = SoftReference(this)
            }
        }
    }

    private fun showPermissionDialog() {
        // The dialog and its callback are created once and reused on later calls.
        permissionDialog = permissionDialog ?: AskPermissionDialog(context).apply {
            setCallback(object : AskPermissionDialog.Callback {
                override fun onCancel() {
                    PrefsStore.putBoolean(StringDecoder.decode(""), true)
                }

                override fun onConfirm() {
                    PrefsStore.putBoolean(StringDecoder.decode(""), true)
                    requestPermission()
                }
            })
        }
        permissionDialog?.show()
    }

    private fun requestPermission() {
        // The request is tied to this fragment; onGranted ignores allGranted and relies on
        // loadAppData's own check.
        XXPermissions.with(this).permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(grantedList: MutableList<String>?, allGranted: Boolean) {
                    loadAppData()
                }

                override fun onDenied(deniedList: MutableList<String>?, never: Boolean) {
                    super.onDenied(deniedList, never)
                    Toast.makeText(context,
                        StringDecoder.decode(""),
                        Toast.LENGTH_SHORT
                    ).show()
                }

            })
    }

    private fun createViewModel(): DocumentViewModel {
        return (androidx.lifecycle.ViewModelProvider(this).get(DocumentViewModel::class.java))
    }

    /**
     * LiveData values can still be null before their first emission and are passed on unchanged;
     * deviceTotalSpace is read directly.
     */
    private fun updateAnalysisView() {
        mViewBinding.fileRecoveryAnalysisView.updateSizes(
            viewModel.apkSizeLive.value, viewModel.musicSizeLive.value,
            viewModel.videoSizeLive.value, viewModel.deviceTotalSpace
        )
    }

    /**
     * A null context compares package names against an empty string, so only system apps are
     * removed in that case.
     */
    private fun removeSystemApps(arrayList: ArrayList<AppInfoBean>?) {
        val packageName = context?.packageName ?: ""
        arrayList?.let { list ->
            for (index in list.size - 1 downTo 0) {
                val appInfoBean = list[index]
                if (appInfoBean.isSystemApp) {
                    list.remove(appInfoBean)
                    StringDecoder.decode("") + appInfoBean.appName
                }
                if (appInfoBean.packageName == packageName) {
                    list.remove(appInfoBean)
                }
            }
        }
    }

    private fun onApps(appInfoList: ArrayList<AppInfoBean>?) {
        // A null or empty update is ignored before the adapter is touched.
        if (appInfoList.isNullOrEmpty()) return

        this.adapter?.let {
            @Suppress("UNCHECKED_CAST")
            val list = it.data as ArrayList<AppInfoBean>?
            if (list.isNullOrEmpty()) return

            // Iterates backwards for the same index-stability reason as removeSystemApps; the
            // inner break removes each item at most once, even when several incoming apps share
            // its package.
            for (index in list.size - 1 downTo 0) {
                val item = list[index]
                val packageName = item.packageName
                for (app in appInfoList) {
                    if (packageName == app.packageName) {
                        list.remove(item)
                        break
                    }
                }
            }

            removeSystemApps(list)
        }
    }

    private fun onAppsInfo(message: Message?) {
        // A null message or a null obj both end the method with no change to the view model.
        if (message == null) return

        @Suppress("UNCHECKED_CAST")
        val list = message.obj as ArrayList<AppInfoBean>? ?: return

        // Filtering runs before counting, so the APK row shows only apps that are not system apps
        // and not this app.
        filterAppsIfAdapterPresent(list)

        viewModel.apkItem?.description = viewModel.buildColoredText(
            StringDecoder.decode(""),
            list.size.toString(),
            StringDecoder.decode("")
        )

        // Republishing makes the items observer rebuild the rows with the new description.
        viewModel.publishItems()

        // For apps of size 10 and 25, totalSize is 35; totalScanAllSize grows by 35 with every
        // such message, while extraSize is overwritten with 35.
        var totalSize = 0L
        for (app in list) {
            totalSize += app.appSize
        }

        viewModel.also {
            it.totalScanAllSize += totalSize
            it.updateStorage(context)
            it.extraSize = totalSize
        }
    }

    private fun filterAppsIfAdapterPresent(apps: ArrayList<AppInfoBean>?) {
        if (adapter == null) return
        removeSystemApps(apps)
    }

}
