package unnamed

import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean

class ZFilePicker(private val host: Any) {
    fun openPicker(startBlock: LambdaCallback<in List<ZFileBean>?, Unit>) {
        ZFileManager.getInstance().openFilePicker(host, startBlock)
    }
}
