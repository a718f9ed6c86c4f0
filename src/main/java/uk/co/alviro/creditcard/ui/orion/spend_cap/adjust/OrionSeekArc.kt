/*
 * Extends SeekArc with a 340-degree background track and a progress fill, both drawn before the
 * parent arc. Each constructor calls initPaints, which fixes the arc geometry and sets up two
 * round-capped 21dp stroke paints. setCapSetToFill stores a fill sweep in degrees, which onDraw
 * paints over the track before the parent draws its own content.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.triggertrap.seekarc.SeekArc
import resources.ColorIds

class OrionSeekArc : SeekArc
{
    companion object
    {
        const val DEFAULT_STEP = 8
    }

    private val trackPaint = Paint()
    private val fillPaint = Paint()
    // Length of the fill arc in degrees, from 0 to 340 for progress 0 to 100. It stays 0 until
    // setCapSetToFill is called.
    private var fillSweep = 0f

    constructor(context: Context?) : super(context)
    {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(
        context, attrs
    )
    {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )
    {
        initPaints()
    }

    private fun initPaints()
    {
        startAngle = 10
        sweepAngle = 340
        rotation = 0f

        setTouchInSide(false)

        trackPaint.color = ContextCompat.getColor(context, ColorIds.COLOR_2131100883)
        trackPaint.isAntiAlias = true
        trackPaint.style = Paint.Style.STROKE
        trackPaint.strokeCap = Paint.Cap.ROUND
        trackPaint.strokeWidth = dpToPx(21f)

        fillPaint.color = ContextCompat.getColor(context, ColorIds.COLOR_2131099789)
        fillPaint.isAntiAlias = true
        fillPaint.style = Paint.Style.STROKE
        fillPaint.strokeCap = Paint.Cap.ROUND
        fillPaint.strokeWidth = dpToPx(21f)
    }

    private fun dpToPx(dp: Float): Float
    {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        )
    }

    override fun onDraw(canvas: Canvas)
    {
        val trackRectF = arcRect!!
        // Starts at -80 degrees, 10 degrees clockwise from the top, mirroring startAngle 10 and
        // sweepAngle 340 so that both arcs line up with the parent's arc.
        canvas.drawArc(trackRectF, -90f + 10, 340f, false, trackPaint)

        val fillRectF = arcRect!!
        canvas.drawArc(fillRectF, -90f + 10, fillSweep, false, fillPaint)

        // Calling the parent last puts its own drawing on top of the track and fill.
        super.onDraw(canvas)
    }

    /**
     * Adjusts the sweep of the fill arc according to the percentage represented by progress
     *
     * @param progress represents percentage (0 to 100) to fill arc from left to right
     */
    fun setCapSetToFill(progress: Int)
    {
        // 3.4 degrees of arc are represented by 1% progress
        fillSweep = (progress * 3.4F)
    }
}
