/*
 * Lays out carousel items in a line and, when horizontal, shrinks each generated item's width to a
 * fraction of the list width so the neighbouring item shows at the edge. All three layout-params
 * factories route through the same width adjustment.
 */
package uk.co.alviro.creditcard.ui.widgets.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CarouselPeekingLinearLayoutManager(
    context: Context?,
    orientation: Int = LinearLayoutManager.HORIZONTAL,
    numOfItems: Int?,
    reverseLayout: Boolean = false
) : LinearLayoutManager(
    context,
    orientation,
    reverseLayout
) {

    /**
     * One item fills 98% of the width; any other count, including null or zero, uses 90%: on a
     * 1080 px list that is 1058 px or 972 px per item.
     */
    private val itemWidthFraction: Float = when (numOfItems) {
        1 -> 0.98f
        else -> 0.90f
    }

    /**
     * Read at call time, so each item uses the list width current when its params are generated.
     */
    private val viewWidth: Int get() = width

    // Horizontal items take only part of the width so the next item peeks in
    private fun RecyclerView.LayoutParams.applyPeekWidth(): RecyclerView.LayoutParams = also {
        if (orientation == HORIZONTAL) width = (viewWidth * itemWidthFraction).toInt()
    }

    override fun generateDefaultLayoutParams() = super.generateDefaultLayoutParams().applyPeekWidth()

    override fun generateLayoutParams(context: Context, attrs: AttributeSet): RecyclerView.LayoutParams = super.generateLayoutParams(context, attrs).applyPeekWidth()

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): RecyclerView.LayoutParams = super.generateLayoutParams(p).applyPeekWidth()

}
