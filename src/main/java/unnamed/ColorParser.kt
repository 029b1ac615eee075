package unnamed

import android.graphics.Color

/** Colour text ("#RRGGBB", "#AARRGGBB" or a colour name) to a colour; text that does not parse gives [default]. */
object ColorParser {

    @JvmStatic
    @JvmOverloads
    fun parse(color: String?, default: Int = Color.BLACK): Int = try {
        Color.parseColor(color?.trim())
    } catch (e: RuntimeException) {
        default
    }
}
