/*
 * Stand-in for ZFileManager's image-folder scan (com.zp.z_file, served by no registry): the images
 * with the given extensions under the scan root, one bean per folder that holds them (image count,
 * summed size, newest image's date, first image as cover).
 */
package com.zp.z_file.async

import android.content.Context
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.util.FileUtils

class ZFileImageFolderAsync(context: Context, block: (List<ZFileBean>?) -> Unit) : ZFileAsync(context, block) {

    override fun filterFiles(filterArray: Array<String>): List<ZFileBean> {
        val folders = FileUtils.findFiles(FileUtils.getScanRoot(), filterArray).groupBy { it.parentFile!! }
        return folders.map { (folder, images) ->
            val size = images.sumOf { it.length() }
            val newest = images.maxOf { it.lastModified() }
            ZFileBean(
                folder.name, false, folder.path, FileUtils.getFormatFileDate(newest), (newest / 1000).toString(),
                FileUtils.getFileSize(size), size, folder.parent, folder.name, images.first().path, null,
                images.size, null, 0
            )
        }
    }
}
