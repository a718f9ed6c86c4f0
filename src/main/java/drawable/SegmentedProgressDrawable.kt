package drawable

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A progress bar's drawable in three colours: the track in [backgroundColor], the part done (the
 * drawable's level, out of 10000, as the bar sets it) in [foregroundColor], and a short segment
 * at the end of that part in [highlightColor].
 */
class SegmentedProgressDrawable(
    private val backgroundColor: Int,
    private val foregroundColor: Int,
    private val highlightColor: Int,
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var paintAlpha = 255

    private fun applyColor(color: Int) {
        paint.color = color
        paint.alpha = Color.alpha(color) * paintAlpha / 255
    }

    override fun draw(canvas: Canvas) {
        val bounds = bounds
        val done = bounds.left + bounds.width() * level / MAX_LEVEL.toFloat()
        val segment = bounds.height().toFloat()
        applyColor(backgroundColor)
        canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), paint)
        if (level == 0) return
        applyColor(foregroundColor)
        canvas.drawRect(bounds.left.toFloat(), bounds.top.toFloat(), done, bounds.bottom.toFloat(), paint)
        applyColor(highlightColor)
        canvas.drawRect(maxOf(bounds.left.toFloat(), done - segment), bounds.top.toFloat(), done, bounds.bottom.toFloat(), paint)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paintAlpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    private companion object {
        const val MAX_LEVEL = 10000
    }
}
