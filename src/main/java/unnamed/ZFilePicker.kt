/*
 * Keeps a fragment or activity host and opens the ZFile picker for it, forwarding results to a
 * block.
 */
package unnamed

import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean

class ZFilePicker(private val host: Any) {
    fun openPicker(startBlock: Function1<List<ZFileBean>?, Unit>) {
        ZFileManager.getInstance().openFilePicker(host, startBlock)
    }
}
