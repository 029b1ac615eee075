/*
 * Extension helpers that route file picking through ZFilePicker and ZFileManager. withPickerHost
 * wraps a fragment or activity and hands the picker to a block, and launchPicker ends in
 * openFilePicker, which registers a listener.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.listener.ZFileSelectResultListener

fun ZFilePicker.launchPicker(
    block: Function1<List<ZFileBean>?, Unit>
) {
    this.openPicker(block)
}

fun withPickerHost(
    fragmentOrActivity: Any,
    block: Function1<ZFilePicker, Unit>
) {
    val picker = ZFilePicker(fragmentOrActivity)
    block.invoke(picker)
}

fun Fragment.pickFromFragment(block: Function1<ZFilePicker, Unit>) {
    withPickerHost(this, block)
}

fun ZFileManager.openFilePicker(
    fragmentOrActivity: Any,
    block: Function1<List<ZFileBean>?, Unit>
) {
    // The selection list, null included, goes to block unchanged.
    this.result(fragmentOrActivity, object : ZFileSelectResultListener {
        override fun selectResult(datas: MutableList<ZFileBean>?) {
            block.invoke(datas)
        }
    })
}
