/*
 * getItemOffsets and onDraw apply the same test: position above 0 and hasDivider true. Each line
 * is therefore painted in the gap that was opened for it, spanning the list's width inside its
 * padding.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel divider above each row of [recyclerView] for which [hasDivider] is true, and
 * leaves the room it takes.
 */
class ItemDividerDecoration(
    recyclerView: RecyclerView,
    private val hasDivider: (Int) -> Boolean,
) : RecyclerView.ItemDecoration() {

    /**
     * Thickness in whole pixels from the screen density, with a minimum of 1. Density 2.75 gives
     * 2, and density 0.75 gives 1.
     */
    private val height = maxOf(1, recyclerView.resources.displayMetrics.density.toInt())
    private val paint = Paint().apply { color = 0xFFE0E0E0.toInt() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // position > 0 skips the first row and also NO_POSITION (-1), which covers views being
        // removed.
        if (position > 0 && hasDivider(position)) outRect.top = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position > 0 && hasDivider(position)) {
                val top = child.top.toFloat() - height
                canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), child.top.toFloat(), paint)
            }
        }
    }
}
