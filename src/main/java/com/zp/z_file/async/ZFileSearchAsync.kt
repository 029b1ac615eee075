/*
 * Supplies the path search for ZFileAsync by asking the file loader from ZFileManager for the file
 * list under a path, using the soft-referenced context.
 */
package com.zp.z_file.async

import android.content.Context
import com.zp.z_file.common.ZFileManager
import com.zp.z_file.content.ZFileBean

class ZFileSearchAsync(context: Context, block: (List<ZFileBean>?) -> Unit) :
    ZFileAsync(context, block) {

    override fun searchFiles(path: String?): List<ZFileBean>? {
        // getContext may be null here if the soft reference was cleared; the loader receives it as
        // is.
        return ZFileManager.getInstance().getFileLoader().getFileList(getContext(), path)
    }
}
