/*
 * Binds one picture tile: a thumbnail, the upper-cased file extension, a formatted size, and a
 * check icon chosen from the item's selected flag. The isSelectStatus flag is fixed at
 * construction and decides whether the check icon is shown and whether long presses are forwarded.
 * Each bind installs new listeners that capture the position read during that bind. Image taps go
 * to selectListener, and check-icon taps go to clickListener.
 */
package com.elravo.filemanager.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elravo.filemanager.R
import com.elravo.filemanager.bean.ImageFileInfo
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.adcore.ad.view.RoundImageView
import com.obraren.step_obraren.StringDecoder
import com.zp.z_file.common.ImageLoader
import java.util.Locale

class SmartPictureItemAdapter(
    private var datas: MutableList<ImageFileInfo>,
    private var isSelectStatus: Boolean
) :
    BaseQuickAdapter<ImageFileInfo, BaseViewHolder>(R.layout.item_smart_picture_item, datas) {
    var selectListener: ((Int, ImageFileInfo) -> Unit)? = null
    var longClickListener: ((Int, ImageFileInfo) -> Unit)? = null
    var clickListener: ((Int, ImageFileInfo) -> Unit)? = null

    /**
     * Ignores -1 and out-of-range values; with three items, only 0, 1 and 2 trigger a change
     * notification.
     */
    fun notifyItemSafely(position: Int){
        if(position in 0 until itemCount){
            notifyItemChanged(position)
        }
    }

    override fun convert(helper: BaseViewHolder, item: ImageFileInfo) {
        // Read once here and captured by the listeners below, so callbacks report the position the
        // item had at bind time.
        val position = helper.adapterPosition
        val isSelected = item.selected
        val imgPicture = helper.getView<RoundImageView>(R.id.riv_image)
        val isSelectImg = helper.getView<ImageView>(R.id.iv_is_select)
        val mimeTypeView: TextView = helper.getView(R.id.tv_picture_mimetype)
        val fileSize: TextView = helper.getView(R.id.tv_picture_file_size)
        val drawable = if (!isSelected) {
            R.drawable.ic_audio_delete_normal
        } else {
            R.drawable.ic_audio_delete_select
        }
        // Takes the text after the last occurrence of the decoded separator; if the path lacks it,
        // substringAfterLast returns the whole path.
        val mimeType =
            item.filePath.substringAfterLast(StringDecoder.decode(""))
        // Locale.ROOT keeps the upper-casing independent of the device language.
        val type = mimeType.uppercase(Locale.ROOT)
        ImageLoader.getInstance().load(item.filePath, imgPicture)
        isSelectImg.setImageResource(drawable)
        isSelectImg.visibility = if (isSelectStatus) View.VISIBLE else View.GONE
        mimeTypeView.text = type
        // Scales the byte count to a fitting unit with one decimal place.
        fileSize.text = ConvertUtils.byte2FitMemorySize(item.fileSize, 1)
        imgPicture.setOnClickListener(object :View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                selectListener?.invoke(position,item)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
        imgPicture.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View?): Boolean {
                // long press is ignored while in selection mode
                if (!isSelectStatus) {
                    longClickListener?.invoke(position,item)
                }
                // Returning true consumes the press in both modes, so no ordinary click follows
                // it.
                return true
            }
        })
        isSelectImg.setOnClickListener(object :View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                clickListener?.invoke(position,item)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

}
