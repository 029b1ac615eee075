package com.elravo.filemanager.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.oooOOO00
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.utils.DensityUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File

class RecentImageFileAdapter(private var imagePaths: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recent_image_file, imagePaths) {
    override fun convert(helper: BaseViewHolder, path: String) {
        val riv = helper.getView<ImageView>(R.id.riv_image)
        loadThumbnail(riv, File(path))
    }

    private fun loadThumbnail(riv: ImageView, file: File) {
        val roundedCornersTransformation = RoundedCornersTransformation(DensityUtils.dp(10), 0, RoundedCornersTransformation.CornerType.ALL)
        Glide.with(riv.context).load(file)
                .apply(RequestOptions().apply {
                    o0Oo00oo(R.drawable.ic_zfile_other)
                    o0oooOoO(R.drawable.ic_zfile_other)
                    ooO0OoOo()
                    oOOoOo(oooOOO00(), roundedCornersTransformation)
                })
                .into(riv)
    }
}
