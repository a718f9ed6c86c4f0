/*
 * Draws a square grid of dots (3 by 3), turns touches into an ordered list of selected dots, and
 * reports the result to an optional StateListener. Touch events are hit-tested through the
 * PatternDotSelector built with this view, which updates currentPattern, patternInProgress,
 * patternViewMode and the last touch position, then requests a redraw. onDraw reads that shared
 * state to paint, in order: background, dot rings, the path between selected dots, and a trailing
 * segment to the finger. Cell sizes come from onSizeChanged, so the centre calculations only make
 * sense after layout.
 */
package com.lannono.sdk.authentication.ui.pattern

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.lannono.sdk.internal.LogEvent
import com.lannono.sdk.internal.PatternDot
import com.lannono.sdk.internal.PatternDotSelector
import com.lannono.sdk.internal.SdkServices
import com.lannono.sdk.internal.StateListener
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import res.PatternColorIds
import res.PatternDimenIds
import res.PatternStringIds

class PatternView @JvmOverloads constructor(context: Context, attributesSet: AttributeSet)
    : View(context, attributesSet) {

    private val logger = SdkServices.getInstance().getLogger()
    /**
     * Last known touch position; stays at -1 until a touch is recorded.
     */
    private var inProgressX = -1f
    private var inProgressY = -1f
    /**
     * Picks the colour of selected dots once drawing has finished; AUTO_DRAW also makes onDraw
     * draw the trailing segment.
     */
    private var patternViewMode = PatternViewMode.CORRECT
    /**
     * Set by drawPath as soon as the pattern has a cell; onDraw needs it before drawing the
     * trailing segment.
     */
    private var anyCircles: Boolean = false
    /**
     * Float.MIN_VALUE marks "no animated end yet"; drawPath ignores the animated end while either
     * value still holds it.
     */
    private var lineEndX = Float.MIN_VALUE
    private var lineEndY = Float.MIN_VALUE
    private var patternInProgress = false
    private var patternListener: StateListener? = null
    /**
     * Selected dots in the order they were added; drawPath connects them in this order.
     */
    val currentPattern = mutableListOf<PatternDot>()
    val gridDimension = DEFAULT_PATTERN_GRID_DIMENSION

    /**
     * Per-cell width and height, not the view size; both start at 0 and are set in onSizeChanged.
     */
    private var viewWidth = OFFSET_Y
    private var viewHeight = OFFSET_Y

    /**
     * Non-null only while the end-of-line animation runs; drawPath checks it to decide where the
     * last segment ends.
     */
    private var lineAnimator: ValueAnimator? = null

    /** Drawing Components */
    private val dotOutsideCirclePaint: Paint = createDefaultPaint()
    private val dotMiddleCirclePaint: Paint = createDefaultPaint()
    private val dotInnerCirclePaint: Paint = createDefaultPaint()
    private val pathLine = Path()
    /**
     * drawPath reassigns the colour on every frame, and setting a colour also resets the alpha
     * that onDraw lowers for the trailing segment.
     */
    private val pathPaint = initializePaintConfiguration()
    private val fastOutSlowInInterpolator =
        AnimationUtils.loadInterpolator(context, android.R.interpolator.fast_out_slow_in)

    /**
     * onTouchEvent routes every hit test and state change through this selector.
     */
    private val patternTouchHandler = PatternDotSelector(this)

    init {
        // Enable Clicking / Interaction on the View component.
        isClickable = true
    }
    
    private fun initializePaintConfiguration(): Paint {
        return Paint().apply {
            color = ContextCompat.getColor(context, PatternColorIds.correct)
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            strokeWidth = resources.getDimension(PatternDimenIds.strokeWidth)
        }
    }

    /**
     * Fades the trailing segment in by its distance from the last dot, measured in cell widths.
     * Below 0.3 cells it is invisible and from 0.55 cells it is opaque. For a 100 px cell at 40
     * px: 0.4 - 0.3 = 0.1, times 4 is 0.4, giving an alpha of 102.
     */
    private fun calculateLastSegmentAlpha(
        inProgressX: Float, inProgressY: Float,
        previousPatternCellX: Float, previousPatternCellY: Float
    ): Int {
        val patternCellAlpha = 1f
        val cellSize = viewWidth
        val pathLength = sqrt(
            ((inProgressX - previousPatternCellX)
                    * (inProgressX - previousPatternCellX) + (inProgressY - previousPatternCellY)
                    * (inProgressY - previousPatternCellY)).toDouble()
        ).toFloat()
        val ratioOfInProgress = pathLength / cellSize - 0.3f
        return (255 * min(
            patternCellAlpha,
            max(patternCellAlpha * 0, ratioOfInProgress * 4f)
        )).toInt()
    }


    private fun createDefaultPaint(): Paint {
        return Paint().apply {
            isAntiAlias = true
            isDither = true
        }
    }

    /**
     * Colours the three rings of one dot. A selected dot blends its current colour 60% toward
     * highlight for the outer ring and neutral 30% toward highlight for the middle ring. An
     * unselected dot uses the outer and neutral colours. Alpha must be set after colour, because
     * assigning a colour overwrites it. The view's own alpha scales it, so a view alpha of 0.5
     * gives 127.
     */
    private fun drawCircle(canvas: Canvas, centerX: Float, centerY: Float, radius: Float, partOfPattern: Boolean) {
        dotOutsideCirclePaint.color = if (partOfPattern) {
            ColorUtils.blendARGB(
                getCurrentColor(partOfPattern),
                ContextCompat.getColor(context, PatternColorIds.highlight),
                primaryCircleBlendRatio
            )
        } else {
            ContextCompat.getColor(context, PatternColorIds.outer)
        }
        dotOutsideCirclePaint.alpha = (DOT_ALPHA * alpha * 255).toInt()
        dotOutsideCirclePaint.isAntiAlias = true

        dotMiddleCirclePaint.color = if (partOfPattern) {
            ColorUtils.blendARGB(ContextCompat.getColor(context, PatternColorIds.neutral),
                ContextCompat.getColor(context, PatternColorIds.highlight),
                secondaryCircleBlendRatio)
        } else {
            ContextCompat.getColor(context, PatternColorIds.neutral)
        }
        dotMiddleCirclePaint.alpha = (DOT_ALPHA * alpha * 255).toInt()

        dotInnerCirclePaint.color = getCurrentColor(partOfPattern)
        dotInnerCirclePaint.alpha = (DOT_ALPHA * alpha * 255).toInt()

        drawCircleInCircle(canvas, centerX, centerY, radius)
    }

    /**
     * Unselected dots, and every dot while drawing is in progress, use the inner colour. After
     * drawing, the mode decides the colour, and AUTO_DRAW falls to 0, which is fully transparent.
     */
    private fun getCurrentColor(partOfPattern: Boolean): Int {
        return if (!partOfPattern || patternInProgress) {
            ContextCompat.getColor(context, PatternColorIds.inner)
        } else {
            when (patternViewMode) {
                PatternViewMode.CORRECT -> ContextCompat.getColor(context, PatternColorIds.correct)
                PatternViewMode.WRONG -> ContextCompat.getColor(context, PatternColorIds.wrong)
                else -> 0
            }
        }
    }

    /**
     * With radius r, the rings measure r, r/1.03 and r/4.5 (for r = 45: 45, about 43.7 and 10).
     * Drawing largest first lets each smaller ring paint over the one before it.
     */
    private fun drawCircleInCircle(canvas: Canvas,
                                   centerX: Float,
                                   centerY: Float,
                                   radius: Float) {

        canvas.drawCircle(centerX, centerY, radius * DOT_SCALE, dotOutsideCirclePaint)
        canvas.drawCircle(centerX, centerY, radius * DOT_SCALE / middleCircleScalingFactor, dotMiddleCirclePaint)
        canvas.drawCircle(centerX, centerY, radius * DOT_SCALE / innerCircleScalingFactor, dotInnerCirclePaint)
    }

    /**
     * Draws three circles within each other for every dot of the grid.
     */
    private fun drawDots(canvas: Canvas, currentPattern: List<PatternDot>) {
        val radius = resources.getDimension(PatternDimenIds.dotRadius)

        // Loop through all the points
        for (row in 0 until gridDimension) {
            val centerY = getCenterYForRow(row)
            for (col in 0 until gridDimension) {
                val centerX = getCenterXForColumn(col)
                // Selection is tested by whether currentPattern contains a dot built with
                // PatternDot.create for this row and column.
                drawCircle(
                    canvas, centerX, OFFSET_Y + centerY.toInt(), radius,
                    currentPattern.contains(PatternDot.create(row, col))
                )
            }
        }
    }

    /**
     * Draws one stroked segment between each pair of consecutive selected dots and returns the
     * centre of the last one, or (0, 0) when the pattern is empty. onDraw starts the trailing
     * segment from that point.
     */
    private fun drawPath(canvas: Canvas, currentPattern: List<PatternDot>): Pair<Float, Float> {
        // A blend ratio of 0 yields exactly the pathStart colour.
        pathPaint.color = ColorUtils.blendARGB(
            ContextCompat.getColor(context, PatternColorIds.pathStart),
            ContextCompat.getColor(context, PatternColorIds.pathEnd),
            pathColorBlendRatio
        )

        var startX = 0f
        var startY = 0f
        // Loop through the pattern drawing each

        for (patternCell in currentPattern) {
            anyCircles = true
            val calculatedCellY = getCenterYForRow(patternCell.row)
            val calculatedCellX = getCenterXForColumn(patternCell.column)
            // skip the first point
            if (currentPattern.indexOf(patternCell) != 0) {
                // The shared Path is cleared so that each segment is drawn on its own.
                pathLine.rewind()
                pathLine.moveTo(startX, startY)
                // While the line animation runs, the last segment ends at the animated point
                // instead of the cell centre.
                if(lineAnimator != null && currentPattern.indexOf(patternCell) == currentPattern.size - 1 &&
                    lineEndX != Float.MIN_VALUE && lineEndY != Float.MIN_VALUE) {
                    pathLine.lineTo(lineEndX, lineEndY)
                } else{
                    pathLine.lineTo(calculatedCellX, calculatedCellY)
                }
                canvas.drawPath(
                    pathLine,
                    pathPaint
                )
            }
            // Remembers this centre as the start of the next segment.
            startX = calculatedCellX
            startY = calculatedCellY
        }
        return Pair(startX, startY)
    }

    /**
     * Padding plus whole cells plus half a cell; with paddingLeft 10, a cell of 100 and column 2
     * this gives 10 + 200 + 50 = 260.
     */
    private fun getCenterXForColumn(column: Int) =
        paddingLeft + column * viewWidth + viewWidth / 2

    private fun getCenterYForRow(row: Int) =
        paddingTop + row * viewHeight + viewHeight / 2

    /**
     * Returns the smaller side, which onSizeChanged uses to keep cells square.
     */
    private fun getMaxSize(width: Int, height: Int) =
        if (height < width) height else width

    /**
     * Forces a square size by taking the smaller resolved side. For example, width EXACTLY 600 and
     * height AT_MOST 800 resolve to 600 and 800, giving 600x600.
     */
    private fun getWidthAndHeight(widthMeasuredSpec: Int, heightMeasuredSpec: Int): Pair<Int, Int> {
        // calculate the view size
        var width = resolveMeasured(widthMeasuredSpec,
            suggestedMinimumWidth
        )
        var height = resolveMeasured(heightMeasuredSpec,
            suggestedMinimumHeight
        )
        width = min(width, height)
        height = width
        // Set the width and height.
        return Pair(width, height)
    }

    /**
     * Does nothing when no listener is set.
     */
    private fun notifyListenersComplete(pattern: List<PatternDot>) {
        patternListener?.onPatternDetected(pattern)
    }

    private fun notifyListenersProgress() {
        patternListener?.onPatternProgress(currentPattern)
    }

    /**
     * Resolves the measured size of one dimension from its measure spec.
     */
    private fun resolveMeasured(spec: Int, defaultSize: Int) = when (MeasureSpec.getMode(spec)) {
        MeasureSpec.UNSPECIFIED -> defaultSize
        // AT_MOST takes the larger of the limit and the minimum, so the result may exceed the
        // limit.
        MeasureSpec.AT_MOST -> max(MeasureSpec.getSize(spec), defaultSize)
        MeasureSpec.EXACTLY -> {
            MeasureSpec.getSize(spec)
        }
        else -> MeasureSpec.getSize(spec)
    }

    /**
     * Dispatch population to accessibility services.
     *
     * @param resId The string resource that contains the message to be dispatched.
     */
    private fun sendAccessEvent(@StringRes resId: Int) {
        announceForAccessibility(context.getString(resId))
    }

    /**
     * Moves the end of the last segment from (startX, startY) to the destination over 190 ms. Each
     * frame sets lineEndX/Y and redraws. At a value of 0.5 from (0,0) toward (100,200) the end
     * sits at (50,100). lineAnimator is set after start and cleared in onAnimationEnd.
     */
    private fun startLineEndAnimation(
        startX: Float, startY: Float,
        destinationX: Float, destinationY: Float
    ) {
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
        valueAnimator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            lineEndX = (1 - value) * startX + value * destinationX
            lineEndY = (1 - value) * startY + value * destinationY
            invalidate()
        }
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lineAnimator = null
            }
        })
        valueAnimator.interpolator = fastOutSlowInInterpolator
        valueAnimator.duration = DEFAULT_DOT_ANIMATION_DURATION
        valueAnimator.start()
        lineAnimator = valueAnimator
    }

    /** Public setters, getters and helper methods */
    fun addToCurrentPattern(dot: PatternDot) {
        currentPattern.add(dot)
    }

    fun clearPattern() {
        resetPattern()
    }

    /**
     * Returns the cell height, not the view height.
     */
    fun getCurrentHeight(): Float = viewHeight

    /**
     * Returns the cell width, not the view width.
     */
    fun getCurrentWidth(): Float = viewWidth

    fun getInProgressXY(): Pair<Float, Float> = Pair(inProgressX, inProgressY)

    fun isPatternInProgress() : Boolean = patternInProgress

    fun notifyPatternCleared() {
        patternListener?.onReset()
    }

    /**
     * Logs, announces, and then hands the listener the currentPattern list object itself, the one
     * resetPattern later clears.
     */
    fun notifyPatternDetected() {
        recordPatternInteractionInLogs("User interaction with pattern completed.")
        sendAccessEvent(PatternStringIds.patternCompleted)
        notifyListenersComplete(currentPattern)
    }

    internal fun notifyPatternProgress() {
        sendAccessEvent(PatternStringIds.patternProgress)
        notifyListenersProgress()
    }

    internal fun notifyPatternStarted() {
        recordPatternInteractionInLogs("User interaction with pattern started.")
        sendAccessEvent(PatternStringIds.patternStarted)
    }

    /**
     * Builds a LogEvent from the fixed code and the message and passes it to the event recorder.
     */
    private fun recordPatternInteractionInLogs(message: String) {
        SdkServices.getInstance()
        val logEvent = LogEvent(
            8016,
            message
        )
        SdkServices.getEventRecorder().record(logEvent)
    }

    /**
     * The drawing order matters: the background covers the whole canvas, so it comes first, and
     * the dots come before the path so the path lies on top of them.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        pathLine.rewind()
        // Draw the neutralBackground

        canvas.drawColor(ContextCompat.getColor(context, PatternColorIds.neutral))
        // Draw the dots
        drawDots(canvas, currentPattern)
        val pathIDs = drawPath(canvas, currentPattern)

        // Draw the last line segment

        if ((patternInProgress || patternViewMode == PatternViewMode.AUTO_DRAW) && anyCircles) {
            // draw the segment from the last dot to the current touch position
            pathLine.rewind()
            // The trailing segment starts at the last selected centre returned by drawPath and
            // ends at the last touch.
            pathLine.moveTo(pathIDs.first, pathIDs.second)
            pathLine.lineTo(inProgressX, inProgressY)
            // Alpha depends on distance, so a finger resting near the last dot shows no stub.
            pathPaint.alpha = calculateLastSegmentAlpha(
                inProgressX, inProgressY,
                pathIDs.first, pathIDs.second
            )
            canvas.drawPath(pathLine, pathPaint)
        }
    }

    /**
     * Replaces the size chosen by super with the square size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val measures = getWidthAndHeight(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(measures.first,
            measures.second)
    }

    override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        val maxSize = getMaxSize(width, height)
        // Cell size is the smaller side minus padding, divided by the grid size. A 600x800 view
        // with 30 px left and right padding gives cells (600 - 60) / 3 = 180 wide and 600 / 3 =
        // 200 high.
        viewWidth = (maxSize - paddingLeft - paddingRight).toFloat() / gridDimension
        viewHeight = (maxSize - paddingTop - paddingBottom).toFloat() / gridDimension
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false leaves the event unconsumed while the view is disabled.
        if (!isEnabled) {
            return false
        }
        val patternView = patternTouchHandler.patternView
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Each new touch starts from an empty pattern. It counts as in progress only if
                // the first hit test returns a dot; otherwise the listener gets onReset.
                patternView.resetPattern()
                val x = event.x
                val y = event.y
                // Start a pattern only when the touch begins on a dot
                if (patternTouchHandler.select(x, y) != null) {
                    patternView.updatePatternInProgress(true)
                    patternView.updatePatternViewMode(PatternViewMode.CORRECT)
                    patternView.invalidate()
                } else {
                    patternView.updatePatternInProgress(false)
                    patternView.notifyPatternCleared()
                }
                patternView.updateInProgressXY(x, y)
                return true
            }
            MotionEvent.ACTION_UP -> {
                // Lifting a finger with nothing selected only consumes the event.
                if (patternView.currentPattern.isNotEmpty()) {
                    patternView.updatePatternInProgress(false)
                    patternView.notifyPatternDetected()
                    patternView.invalidate()
                }
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                var invalidateNeeded = false
                // Collect the historical touch points followed by the current one
                val historySize = event.historySize
                // Hit-tests the historical points batched into this event, followed by the current
                // point, so each intermediate position reaches the selector in order.
                val touchPoints = ArrayList<Pair<Float, Float>>(historySize + 1)
                for (index in 0 until historySize + 1) {
                    val x = if (index < historySize) event.getHistoricalX(index) else event.x
                    val y = if (index < historySize) event.getHistoricalY(index) else event.y
                    touchPoints.add(Pair(x, y))
                }
                for ((x, y) in touchPoints) {
                    val hitDot = patternTouchHandler.select(x, y)
                    val patternSize = patternView.currentPattern.size
                    // The size is read after the hit test, so this fires while a hit leaves
                    // exactly one dot selected.
                    if (hitDot != null && patternSize == 1) {
                        patternView.updatePatternInProgress(true)
                        patternView.notifyPatternStarted()
                    }
                    // Compares against the position stored at the end of the previous event, which
                    // is only replaced after the loop.
                    val (deltaX, deltaY) = Pair(
                        abs(x - patternView.getInProgressXY().first),
                        abs(y - patternView.getInProgressXY().second)
                    )
                    if (deltaX > 0f || deltaY > 0f) {
                        invalidateNeeded = true
                    }
                    if (patternView.isPatternInProgress() && patternSize > 0) {
                        patternView.invalidate()
                    }
                }
                // Stores the newest position for the trailing segment and for the next event's
                // comparison.
                patternView.setInProgressXY(Pair(event.x, event.y))
                if (invalidateNeeded) {
                    patternView.invalidate()
                }
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture drops the pattern and tells the listener it was reset.
                patternView.updatePatternInProgress(false)
                patternView.resetPattern()
                patternView.notifyPatternCleared()
                return true
            }
            else -> return false
        }
    }

    fun removePatternListener() {
        patternListener = null
    }

    /**
     * Leaves patternInProgress unchanged; touch handling sets it separately.
     */
    fun resetPattern() {
        currentPattern.clear()
        patternViewMode = PatternViewMode.CORRECT
        invalidate()
    }

    fun setInProgressXY(@NonNull xyPair: Pair<Float, Float>) {
        inProgressX = xyPair.first
        inProgressY = xyPair.second
    }

    fun setPatternListener(listener: StateListener) {
        patternListener = listener
    }

    /**
     * Unlike updatePatternViewMode, this also requests a redraw.
     */
    fun setViewMode(patternViewModeToSet: PatternViewMode) {
        patternViewMode = patternViewModeToSet
        invalidate()
    }

    fun startDotSelectedAnimation(dot: PatternDot) {
        // Placeholder dots get no animation.
        if (!dot.isPlaceholder) {
            startLineEndAnimation(
                inProgressX,
                inProgressY,
                getCenterXForColumn(dot.column),
                getCenterYForRow(dot.row)
            )
        }
    }

    /**
     * Same effect as setInProgressXY, and it does not redraw.
     */
    fun updateInProgressXY(inProgressXToUpdate: Float, inProgressYToUpdate: Float) {
        inProgressX = inProgressXToUpdate
        inProgressY = inProgressYToUpdate
    }

    internal fun updatePatternInProgress(patternInProgressToUpdate: Boolean) {
        patternInProgress = patternInProgressToUpdate
    }

    internal fun updatePatternViewMode(patternViewModeToUpdate: PatternViewMode) {
        patternViewMode = patternViewModeToUpdate
    }

    companion object {
        /* These values are related to how the pattern is drawn on the screen. */
        private const val DEFAULT_DOT_ANIMATION_DURATION = 190L
        private const val DEFAULT_PATTERN_DOT_COUNT = 3
        private const val DEFAULT_PATTERN_GRID_DIMENSION = 3
        private const val DOT_ALPHA = 1f
        private const val DOT_SCALE = 1f
        private const val OFFSET_Y = 0f
        /**
         * Divisors applied to the dot radius for the inner and middle rings.
         */
        private const val innerCircleScalingFactor = 4.5f
        private const val middleCircleScalingFactor = 1.03f
        private const val pathColorBlendRatio = 0.0f
        /**
         * Fractions of the blend toward the highlight colour for the outer and middle rings of
         * selected dots.
         */
        private const val primaryCircleBlendRatio = 0.6f
        private const val secondaryCircleBlendRatio = 0.3f

        /* Companion object variables */
        private var TAG: String = PatternView::class.java.simpleName
    }
}
