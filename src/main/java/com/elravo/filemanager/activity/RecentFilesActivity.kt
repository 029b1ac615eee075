/*
 * Shows the recent-files list that the view model loads, and opens each entry according to its
 * file type. It opens a folder screen for one type, an install flow for another, and the generic
 * file opener for everything else. initView wires up the adapter footer, the item and back-button
 * clicks, and a LiveData observer. initData then triggers the load and configures the shared
 * ZFileManager singleton with scan and type callbacks. Each observed list replaces both the local
 * copy and the adapter data, and decides whether the empty view shows.
 */
package com.elravo.filemanager.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elravo.filemanager.R
import com.elravo.filemanager.adapter.RecentFilesAdapter
import com.elravo.filemanager.clean.RecentFile
import com.elravo.filemanager.databinding.ActivityRecentFilesBinding
import com.elravo.filemanager.extensions.openFile
import com.elravo.filemanager.utils.FileLoadCallback
import com.elravo.filemanager.utils.FileScanCallback
import com.elravo.filemanager.viewmodel.RecentFilesViewModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.base.utils.device.AppUtils
import com.obraren.step_obraren.StringDecoder
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.ImmersiveHelper
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileConfiguration
import java.io.File

/**
 * 最近文件列表界面。
 * 负责展示最近访问的文件列表，并处理文件类型识别及跳转。
 */
@Route(path = "/filemanager/RecentFilesActivity")
class RecentFilesActivity : AbstractActivity<ActivityRecentFilesBinding>() {

    /**
     * 文件列表适配器。
     */
    private val adapter = RecentFilesAdapter(arrayListOf())

    /**
     * ViewModel 实例，负责数据加载。
     */
    private val viewModel by lazy { ViewModelProvider(this).get(RecentFilesViewModel::class.java) }

    /**
     * Copy of the last list delivered by the observer; onItemClick indexes it by click position,
     * so it must stay in the same order as the adapter's data.
     */
    private val recentFiles = mutableListOf<RecentFile>()

    /**
     * 初始化界面，设置适配器、监听器及观察者。
     */
    override fun initView() {
        // 设置列表尾部视图
        adapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.footer_recent_files, null))
        // 设置列表项点击事件
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
        viewBinding.rvRecentFiles.adapter = adapter
        // 设置返回按钮点击事件
        viewBinding.ivBack.setOnClickListener { onBackClick(it) }

        // 观察 ViewModel 返回的文件列表数据
        viewModel.getRecentFiles().observe(this, Observer { files ->
            onFilesChanged(files)
        })
    }

    /**
     * 初始化数据，加载文件列表及扫描配置。
     */
    override fun initData() {
        // 加载最近访问的文件
        viewModel.loadRecentFiles()
        // 构建文件扫描配置
        ZFileConfiguration.builder()
            .sortType(1)
            .maxSize(4096)
            .maxLength(3)
            .filePath(StringDecoder.decode(""))
            .authority(com.blankj.utilcode.util.AppUtils.getAppPackageName() + StringDecoder.decode(""))
            .build()
            .let { ZFileManager.getInstance().setImageLoadListener(FileScanCallback()).setConfiguration(it).setTypeListener(
                FileLoadCallback()) }
    }

    /**
     * 初始化 ViewBinding 实例。
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityRecentFilesBinding = ActivityRecentFilesBinding.inflate(inflater)

    /**
     * 文件列表数据变化时的回调处理。
     * @param files 最新的文件列表
     */
    private fun onFilesChanged(files: List<RecentFile>) {
        // 更新本地文件列表
        this.recentFiles.clear()
        // Clearing before adding keeps this copy equal to the newest emission: a list of 5
        // followed by a list of 3 leaves 3 entries, not 8.
        this.recentFiles.addAll(files)
        // The adapter gets the same list, so a tap on position 2 and recentFiles[2] refer to the
        // same entry.
        adapter.setNewData(files)
        // 控制空视图显示
        viewBinding.emptyFiles.root.visibility = if (files.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * 列表项点击事件处理。
     * @param adapter 适配器实例
     * @param view 被点击的视图
     * @param position 点击位置
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the entry from the local copy rather than from the adapter, relying on both
        // holding identical contents.
        val recentFile = recentFiles[position]
        val fileType = recentFile.fileType
        // 根据文件类型跳转相应界面
        if (fileType == StringDecoder.decode("")) {
            // For this type the entry is treated as a folder, so its folder name and path are
            // passed on instead of a file path.
            MimeTypesActivity.start(this@RecentFilesActivity, StringDecoder.decode(""), recentFile.folderName, recentFile.folderPath)
        } else if (fileType == StringDecoder.decode("")) {
            // 处理APK文件安装逻辑
            AppUtils.gotoInstall(this@RecentFilesActivity, File(recentFile.filePath))
        } else {
            // 打开文件
            openFile(recentFile.filePath, false)
        }
    }

    /**
     * 返回按钮点击事件处理。
     * @param view 被点击的视图
     */
    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        // finish() only schedules teardown, so the analytics call after it still runs for this
        // click.
        finish()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * 配置状态栏颜色。
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The colour is applied before super.onCreate, ahead of the base activity's own setup.
        ImmersiveHelper.setStatusBarColor(this, Color.parseColor(StringDecoder.decode("")))
        super.onCreate(savedInstanceState)
    }
}
