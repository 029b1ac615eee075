/*
 * Stand-ins for ZFileManager's document file types (their package name was lost; com.zp.z_file is
 * served by no registry): what the host app's type listener answers for Word, Excel, PowerPoint and
 * PDF files.
 */
package unnamed

import com.zp.z_file.content.ZFileType

class WordDoc : ZFileType()

class ExcelDoc : ZFileType()

class PptDoc : ZFileType()

class PdfDoc : ZFileType()
