package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/** Styles the first occurrence of a part of a text: its colour or its size in pixels. */
object TextSpanHelper {

    @JvmStatic
    fun parseColor(color: String?): Int = ColorParser.parse(color)

    @JvmStatic
    fun toSpannable(text: String?): Spannable = SpannableString(text ?: "")

    @JvmStatic
    fun setForegroundColor(text: Spannable, part: String?, color: String?): Spannable =
        span(text, part, ForegroundColorSpan(parseColor(color)))

    @JvmStatic
    fun setTextSize(text: Spannable, part: String?, sizePx: Int): Spannable =
        span(text, part, AbsoluteSizeSpan(sizePx))

    private fun span(text: Spannable, part: String?, what: Any): Spannable {
        val start = if (part.isNullOrEmpty()) -1 else text.toString().indexOf(part)
        if (start >= 0) {
            text.setSpan(what, start, start + part!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
