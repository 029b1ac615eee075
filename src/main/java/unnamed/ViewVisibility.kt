package unnamed

import android.graphics.drawable.GradientDrawable
import android.graphics.Color
import android.view.View
import com.quavafen.stepaward.base.utils.DensityUtils

/** Shows and hides views, sets click actions and rounded colour backgrounds; a null view is skipped. */
object ViewVisibility {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun onClick(view: View?, action: (View) -> Unit) {
        view?.setOnClickListener { action(it) }
    }

    @JvmStatic
    fun setOnClick(view: View?, action: (View) -> Unit) = onClick(view, action)

    /** Fills [view] with [color] ("#RRGGBB"; transparent when it does not parse), corners given in dp. */
    @JvmStatic
    fun setRoundBackground(view: View?, color: String?, topLeft: String?, topRight: String?, bottomRight: String?, bottomLeft: String?) {
        if (view == null) return
        val radii = listOf(topLeft, topRight, bottomRight, bottomLeft)
            .map { DensityUtils.dpToPx(it?.toFloatOrNull() ?: 0f).toFloat() }
            .flatMap { listOf(it, it) }
        view.background = GradientDrawable().apply {
            setColor(ColorParser.parse(color, Color.TRANSPARENT))
            cornerRadii = radii.toFloatArray()
        }
    }
}
