package unnamed

import com.zp.z_file.common.oooOOO00
import com.zp.z_file.content.ZFileBean

class ZFilePicker(private val host: Any) {
    fun openPicker(startBlock: LambdaCallback<in List<ZFileBean>?, Unit>) {
        oooOOO00.oooOO0Oo().openFilePicker(host, startBlock)
    }
}
