/*
 * Binds RecentFile entries to item_recent_file rows, each showing either a strip of images or one
 * file's details. When fileType matches the first decoded key, it builds a RecentImageFileAdapter
 * over imageList and hides the file-info group. Any other type shows the group with an icon, name,
 * folder and size and hides the strip.
 */
package com.elravo.filemanager.adapter

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.clean.RecentFile
import com.obraren.step_obraren.StringDecoder

class RecentFilesAdapter(private var recentFiles: MutableList<RecentFile>) : BaseQuickAdapter<RecentFile, BaseViewHolder>(R.layout.item_recent_file, recentFiles) {
    override fun convert(helper: BaseViewHolder, item: RecentFile) {
        val fileToIcon = helper.getView<ImageView>(R.id.iv_file_icon)
        val rvImages = helper.getView<RecyclerView>(R.id.rv_recent_file_images)
        val group = helper.getView<Group>(R.id.group_file_info)
        helper.setText(R.id.tv_date, item.date)
        // Registers mask_item for child clicks on every row, whatever the file type.
        helper.addOnClickListener(R.id.mask_item)
        if (item.fileType == StringDecoder.decode("")) {
            helper.setText(R.id.tv_desc, StringDecoder.decode("") + item.folderName + StringDecoder.decode("") + item.fileCount + "")
            // A new nested adapter is created on each bind, so the strip always reflects the
            // current item's imageList.
            val adapter = RecentImageFileAdapter(item.imageList)
            // Taps on any image are reported to this adapter's own item listener with the outer
            // row's index, not the image's position.
            adapter.setOnItemClickListener { baseAdapter, v, pos ->
                this@RecentFilesAdapter.onItemClickListener.onItemClick(baseAdapter, v, helper.adapterPosition - headerLayoutCount)
            }
            rvImages.adapter = adapter
            rvImages.visibility = View.VISIBLE
            group.visibility = View.GONE
        } else {
            // A fileType matching neither key leaves the icon and name as they were in the reused
            // view.
            when (item.fileType) {
                StringDecoder.decode("")  -> {
                        // When the APK info cannot be read, the stock APK icon and the stored file
                        // name are shown instead.
                        val pm = AppUtils.getApkInfo(item.filePath)
                        if (pm != null) {
                            fileToIcon.setImageDrawable(pm.icon)
                            helper.setText(R.id.tv_file_name, pm.name)
                        } else {
                            fileToIcon.setImageResource(R.drawable.ic_recent_apk_file_icon)
                            helper.setText(R.id.tv_file_name, item.fileName)
                        }
                    }
                StringDecoder.decode("") -> {
                        fileToIcon.setImageResource(R.drawable.ic_document_compress)
                        helper.setText(R.id.tv_file_name, item.fileName)
                    }
            }
            helper.setText(R.id.tv_desc, StringDecoder.decode("") + item.folderName)
            helper.setText(R.id.tv_file_size, item.fileSize)
            group.visibility = View.VISIBLE
            rvImages.visibility = View.GONE
        }
    }
}
