/*
 * Turns a byte count into a number string and a unit label, dividing by 1024, 1048576 and
 * 1073741824 in turn until the value drops under 1024. Each step formats with a Locale.US
 * DecimalFormat so that Double.valueOf can parse the result back, and the rounded value is what
 * gets compared. For 1536 the first check fails, and 1536/1024 = 1.5 is under 1024, so the second
 * unit is returned. Any exception yields an empty pair.
 */
package unnamed

import com.obraren.step_obraren.StringDecoder
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object FileSizeFormatter {
    fun formatFileSize(fileSize: Long): Pair<String, String> {
        try {
            var fileSizeString = ""
            val df = DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols(Locale.US))
            fileSizeString = df.format(fileSize.toDouble())
            var fileSizeLong = java.lang.Double.valueOf(fileSizeString)
            // Negative sizes also land here.
            if (fileSizeLong < 1024) return Pair(fileSizeLong.toString(), StringDecoder.decode(""))
            else {
                fileSizeString = df.format((fileSize.toDouble() / 1024))
                fileSizeLong = java.lang.Double.valueOf(fileSizeString)
                if (fileSizeLong < 1024)
                    return Pair(fileSizeLong.toString(), StringDecoder.decode(""))
                else {
                    fileSizeString = df.format((fileSize.toDouble() / 1048576))
                    fileSizeLong = java.lang.Double.valueOf(fileSizeString)
                    return if (fileSizeLong < 1024)
                        Pair(fileSizeLong.toString(), StringDecoder.decode(""))
                    else {
                        fileSizeString = df.format((fileSize.toDouble() / 1073741824))
                        fileSizeLong = java.lang.Double.valueOf(fileSizeString)
                        if (fileSizeLong < 1024)
                            Pair(fileSizeLong.toString(), StringDecoder.decode(""))
                        else
                            Pair(StringDecoder.decode(""), StringDecoder.decode(""))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Pair("", "")
        }

    }
}
