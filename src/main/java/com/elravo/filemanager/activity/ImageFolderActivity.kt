package com.elravo.filemanager.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.clean.PageFileType
import com.elravo.filemanager.databinding.ActivityImageFolderBinding
import com.obraren.tool.base.activity.AbstractActivity
import com.zp.z_file.async.ZFileImageFolderAsync
import com.zp.z_file.common.ImageLoader
import com.zp.z_file.content.ZFileBean

/** The folders that hold pictures, each with its cover and picture count; a tap lists its pictures. */
class ImageFolderActivity : AbstractActivity<ActivityImageFolderBinding>() {

    private val adapter = object : BaseQuickAdapter<ZFileBean, BaseViewHolder>(R.layout.item_image_folder, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: ZFileBean) {
            ImageLoader.get().load(item.thumbPath, helper.getView(R.id.item_icon))
            helper.setText(R.id.item_name, item.fileName)
            helper.setText(R.id.tv_image_count, item.imageCount.toString())
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityImageFolderBinding =
        ActivityImageFolderBinding.inflate(inflater)

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val folder = adapter.getItem(position) ?: return@setOnItemClickListener
            MimeTypesActivity.start(this, PageFileType.IMAGES, folder.fileName, folder.filePath)
        }
    }

    override fun initData() {
        ZFileImageFolderAsync(this) { folders ->
            val list = folders ?: emptyList()
            adapter.setNewData(list.toMutableList())
            binding.tvImageCount.text = list.sumOf { it.imageCount }.toString()
            binding.emptyView.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }.start(IMAGE_EXTENSIONS)
    }

    companion object {
        private val IMAGE_EXTENSIONS = arrayOf("jpg", "jpeg", "png", "gif", "webp", "bmp")

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ImageFolderActivity::class.java))
        }
    }
}
