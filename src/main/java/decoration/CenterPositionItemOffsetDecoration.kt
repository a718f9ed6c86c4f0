/*
 * getItemOffsets reserves a fixed bottom gap under every child, and onDrawOver paints one dot per
 * adapter item inside that gap. The row of dots is centred on the list's width and spaced at a
 * fixed pixel pitch.
 */
package decoration

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The carousel's position dots below its items: one a page, the page in view in [color], the
 * others in [shadowColor]. The items keep room below them for the dots.
 */
class CenterPositionItemOffsetDecoration(
    private val color: Int,
    private val shadowColor: Int,
) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = DOTS_HEIGHT
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // With no adapter or fewer than two items, no dots are drawn, but the bottom gap is still
        // kept.
        if (count < 2) return
        // Uses the first fully visible item, then the first partly visible one. For a layout
        // manager that is not a LinearLayoutManager, it uses 0.
        val current = (parent.layoutManager as? LinearLayoutManager)?.let { lm ->
            lm.findFirstCompletelyVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: lm.findFirstVisibleItemPosition()
        } ?: 0
        // Centres the row. With 5 items and a 300px width, start is (300 - 4*20)/2 = 110, so the
        // dots sit from 110 to 190 around 150.
        val start = (parent.width - (count - 1) * DOT_SPACING) / 2f
        val y = parent.height - DOTS_HEIGHT / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) color else shadowColor
            canvas.drawCircle(start + i * DOT_SPACING, y, DOT_RADIUS, paint)
        }
    }

    private companion object {
        const val DOTS_HEIGHT = 24
        const val DOT_SPACING = 20
        const val DOT_RADIUS = 5f
    }
}
