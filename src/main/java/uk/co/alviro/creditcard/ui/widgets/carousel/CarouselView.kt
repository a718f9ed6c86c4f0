/*
 * Shows a horizontal, page-snapping carousel of adapter items and reports to a listener where
 * scrolling comes to rest. Colours for the item decoration come from XML attributes, with resource
 * and fixed fallbacks. bindAdapter must run first, since it installs the layout manager that the
 * idle callback casts to and attaches the snap helper. scheduleScroll performs a delayed partial
 * horizontal scroll when there is more than one item.
 */
package uk.co.alviro.creditcard.ui.widgets.carousel

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import decoration.CenterPositionItemOffsetDecoration
import res.R

class CarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var onItemScrolledListener: OnItemScrolledListener? = null
    private val color: Int
    private val shadowColor: Int
    /**
     * Starts at -1 so the first settled scroll always reports a position.
     */
    private var lastPosition: Int = -1

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CarouselView, 0, 0)
        var colorValue = context.getColor(R.color.carousel_color)
        var shadowColorValue = Color.parseColor("#33808080")
        try {
            colorValue = typedArray.getColor(R.styleable.CarouselView_carouselColor, colorValue)
            shadowColorValue = typedArray.getColor(R.styleable.CarouselView_carouselShadowColor, shadowColorValue)
        } catch (e: Exception) {
            // colours read so far are kept
        } finally {
            typedArray.recycle()
        }
        color = colorValue
        shadowColor = shadowColorValue
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only settled scrolls are reported, not each frame of motion.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = layoutManager as LinearLayoutManager
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    // onScrollIdle fires on every settle except when the last visible position is
                    // 0 or -1 for none, so resting with only the first item in view stays silent.
                    if(lastVisibleItemPosition > 0){
                        onItemScrolledListener?.onScrollIdle()
                    }
                    // onItemScrolled fires only when the position differs from the previous
                    // report, e.g. settling twice on position 2 reports it once.
                    if (lastVisibleItemPosition != lastPosition) {
                        lastPosition = lastVisibleItemPosition
                        onItemScrolledListener?.onItemScrolled(lastVisibleItemPosition)
                    }
                }
            }
        })
    }

    interface OnItemScrolledListener {
        fun onItemScrolled(position: Int)
        fun onScrollIdle()
    }

    /**
     * Reports no vertical scrolling in either direction.
     */
    override fun canScrollVertically(direction: Int): Boolean {
        return false
    }

    fun setOnItemScrolledListener(onItemScrolledListener: OnItemScrolledListener) {
        this.onItemScrolledListener = onItemScrolledListener
    }

    fun bindAdapter(adapterToBind: Adapter<*>) {
        adapter = adapterToBind
        // Created after the adapter is set so the item count chooses the peek fraction; rebinding
        // replaces the manager with one built from the new count.
        layoutManager = CarouselPeekingLinearLayoutManager(context, numOfItems = adapter?.itemCount)
        // This guard keeps a rebind from stacking another decoration.
        if (itemDecorationCount == 0) {
            addItemDecoration(
                CenterPositionItemOffsetDecoration(
                    color, shadowColor
                )
            )
        }
        // A snap helper refuses to attach while a fling listener is already set, so clearing the
        // previous one lets each rebind attach a fresh PagerSnapHelper.
        onFlingListener = null
        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Scrolls right by 40% of the measured width, read when the delayed action runs: on a 1080 px
     * carousel that is 432 px over duration ms, starting after startInMillis ms. Nothing happens
     * with no adapter or fewer than two items.
     */
    fun scheduleScroll(duration: Int = 500, startInMillis: Long = 0) {
        adapter?.run {
            if (itemCount > 1) {
                postDelayed({
                    smoothScrollBy(
                        (measuredWidth * 0.4).toInt(),
                        0,
                        AccelerateInterpolator(),
                        duration
                    )
                }, startInMillis)
            }
        }
    }
}
