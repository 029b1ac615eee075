package com.elravo.filemanager.utils

import com.zp.z_file.content.ZFileType
import com.zp.z_file.listener.ZFileTypeListener
import com.zp.z_file.util.FileUtils
import unnamed.ExcelDoc
import unnamed.PdfDoc
import unnamed.PptDoc
import unnamed.WordDoc
import java.util.Locale

/** Names the document types by extension (Word, Excel, PowerPoint, PDF); any other file is a plain type. */
class FileLoadCallback : ZFileTypeListener() {
    override fun getFileType(filePath: String): ZFileType =
        when (FileUtils.getExtension(filePath).lowercase(Locale.ROOT)) {
            "doc", "docx" -> WordDoc()
            "xls", "xlsx" -> ExcelDoc()
            "ppt", "pptx" -> PptDoc()
            "pdf" -> PdfDoc()
            else -> ZFileType()
        }
}
