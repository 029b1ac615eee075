/*
 * Shows each path in imagePaths as a thumbnail that Glide loads from a File. It uses a shared
 * placeholder and error image and crops to fill, then rounds the corners.
 */
package com.elravo.filemanager.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.quavafen.stepaward.base.utils.DensityUtils
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.io.File

class RecentImageFileAdapter(private var imagePaths: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_recent_image_file, imagePaths) {
    override fun convert(helper: BaseViewHolder, path: String) {
        val riv = helper.getView<ImageView>(R.id.riv_image)
        loadThumbnail(riv, File(path))
    }

    private fun loadThumbnail(riv: ImageView, file: File) {
        // Corner radius is 10 dp converted to pixels, with zero margin, applied to all four
        // corners; a new transformation is made on each bind.
        val roundedCornersTransformation = RoundedCornersTransformation(DensityUtils.dp(10), 0, RoundedCornersTransformation.CornerType.ALL)
        Glide.with(riv.context).load(file)
                .apply(RequestOptions().apply {
                    placeholder(R.drawable.ic_zfile_other)
                    error(R.drawable.ic_zfile_other)
                    centerCrop()
                    // CenterCrop is listed before the corner transformation, so the corners are
                    // cut from the already cropped image.
                    transform(CenterCrop(), roundedCornersTransformation)
                })
                .into(riv)
    }
}
