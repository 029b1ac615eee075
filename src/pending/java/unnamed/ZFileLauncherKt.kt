package unnamed

import androidx.fragment.app.Fragment
import com.zp.z_file.common.o0Oo
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.listener.o0oo00oO

fun ZFilePicker.launchPicker(
    block: LambdaCallback<in List<ZFileBean>?, Unit>
) {
    this.openPicker(block)
}

fun withPickerHost(
    fragmentOrActivity: Any,
    block: LambdaCallback<in ZFilePicker, Unit>
) {
    val picker = ZFilePicker(fragmentOrActivity)
    block.invoke(picker)
}

fun Fragment.pickFromFragment(block: LambdaCallback<in ZFilePicker, Unit>) {
    withPickerHost(this, block)
}

fun o0Oo.openFilePicker(
    fragmentOrActivity: Any,
    block: LambdaCallback<in List<ZFileBean>?, Unit>
) {
    this.oo0oO0(fragmentOrActivity, object : o0oo00oO {
        override fun o0ooO0oO(datas: MutableList<ZFileBean>?) {
            block.invoke(datas)
        }
    })
}
