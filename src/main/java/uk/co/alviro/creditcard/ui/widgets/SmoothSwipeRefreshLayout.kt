/*
 * Keeps the pull-to-refresh gesture from taking touches that move sideways, so horizontally
 * scrolling children keep them.
 */
package uk.co.alviro.creditcard.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * SwipeRefreshLayout that does not intercept horizontal moves beyond the touch slop.
 */
class SmoothSwipeRefreshLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var lastTouchX: Float = 0f
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            // Remembers where the gesture started; later moves are measured against this x.
            MotionEvent.ACTION_DOWN -> lastTouchX = MotionEvent.obtain(event).x
            MotionEvent.ACTION_MOVE -> {
                // Example: with a slop of 16 and a down at x 100, a move to x 120 (distance 20) is
                // not intercepted, while a move to 110 falls through to the normal refresh
                // handling.
                if (Math.abs(event.x - lastTouchX) > touchSlop) {
                    return false
                }
            }
            else -> {
            }
        }

        return super.onInterceptTouchEvent(event)
    }

}
