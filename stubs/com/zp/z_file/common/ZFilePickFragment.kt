/*
 * Part of the ZFileManager stand-in (com.zp.z_file, served by no registry): the library's picker
 * screen is handed on to the system's document picker, through a headless fragment that turns the
 * picked documents into beans (name, size and MIME type from the content resolver).
 */
package com.zp.z_file.common

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zp.z_file.content.ZFileBean
import com.zp.z_file.listener.ZFileSelectResultListener
import com.zp.z_file.util.FileUtils
import java.io.File

internal class ZFilePickFragment : Fragment() {
    private var listener: ZFileSelectResultListener? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_PICK) return
        val answer = listener ?: return
        listener = null
        val picked = if (resultCode == Activity.RESULT_OK && data != null) toBeans(data) else null
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        answer.selectResult(picked)
    }

    private fun toBeans(data: Intent): MutableList<ZFileBean> {
        val clip = data.clipData
        val uris = if (clip != null) (0 until clip.itemCount).map { clip.getItemAt(it).uri } else listOfNotNull(data.data)
        return uris.mapTo(ArrayList()) { toBean(it) }
    }

    private fun toBean(uri: Uri): ZFileBean {
        if (uri.scheme == "file") return FileUtils.toBean(File(uri.path!!))
        val resolver = requireContext().contentResolver
        var name = uri.lastPathSegment ?: ""
        var size = 0L
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE), null, null, null)?.use {
            if (it.moveToFirst()) {
                if (!it.isNull(0)) name = it.getString(0)
                if (!it.isNull(1)) size = it.getLong(1)
            }
        }
        return ZFileBean(
            name, true, uri.toString(), "", "", FileUtils.getFileSize(size), size,
            null, null, null, null, 0, resolver.getType(uri), 0
        )
    }

    companion object {
        private const val TAG = "ZFilePickFragment"
        private const val REQUEST_PICK = 0x2F11

        @Suppress("DEPRECATION")
        fun pick(fragmentManager: FragmentManager, listener: ZFileSelectResultListener) {
            val fragment = ZFilePickFragment()
            fragment.listener = listener
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow()
            fragment.startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true),
                REQUEST_PICK
            )
        }
    }
}
