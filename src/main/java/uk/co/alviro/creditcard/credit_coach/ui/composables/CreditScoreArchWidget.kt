/*
 * Draws a credit score gauge. It shows a grey arch of segments, a primary-colour fill that grows
 * with an animated value, three-digit score digits that count up, "0" and "710" end labels, the
 * last-updated date, an optional points-change box with an up or down arrow, and an icon under the
 * arch. CreditScoreArchWidget turns the screen state into plain arguments for DrawMultipleArcs,
 * which holds the animation state and draws everything in one Canvas. Segment.progressFor and
 * Segment.stateFor decide how much of each segment is filled, and getStartAngle places the
 * segments. The three preview functions build sample states.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme.AppColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachColors
import uk.co.alviro.creditcard.credit_coach.CreditCoachDrawables
import uk.co.alviro.creditcard.credit_coach.models.CreditCoachScreenState
import uk.co.alviro.creditcard.credit_coach.summary.Segment
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * The height is fixed at 300dp and the width fills the parent. The arc's left inset (canvasWidth -
 * canvasHeight) / 2 below is positive only while the width is greater than this height.
 */
private val canvasModifier = Modifier
    .padding(top = 8.dp)
    .shadow(elevation = 1.dp)
    .background(color = Color.White)
    .fillMaxWidth()
    .height(height = 300.dp)

@Composable
fun CreditScoreArchWidget(
    state: CreditCoachScreenState
) {
    // The accessibility description always states the score against the fixed 710 maximum,
    // whatever the segments contain.
    Column(
        modifier = Modifier
            .background(color = Color.White)
            .semantics(mergeDescendants = false) {
                contentDescription =
                    "${state.currentCreditScore} out of 710, ${state.lastUpdatedDate} "
            }
    ) {
        // Resources and theme colours are read here in composition, because the Canvas draw lambda
        // inside DrawMultipleArcs is not composable and cannot call colorResource or
        // rememberVectorPainter.
        DrawMultipleArcs(
            segments = state.segments,
            currentCreditScore = state.currentCreditScore,
            isCreditScoreEnabled = state.isCreditScoreEnabled,
            points = state.ptsScore,
            arrowPointingUP = state.hasScoreIncreased,
            lastUpdatedDate = state.lastUpdatedDate,
            vectorPainter = rememberVectorPainter(ImageVector.vectorResource(CreditCoachDrawables.scoreIcon)),
            colorPrimary = colorResource(CreditCoachColors.primary),
            colorArrowUp = AppColors.positive(),
            colorError = AppColors.error()
        )
    }
}

/**
 * Both animations chase one target that starts at 0. Each animated frame recomposes this function
 * and redraws the Canvas with new progress and digit values.
 */
@Composable
private fun DrawMultipleArcs(
    segments: List<Segment>,
    currentCreditScore: Int,
    isCreditScoreEnabled: Boolean,
    points: Int,
    arrowPointingUP: Boolean,
    lastUpdatedDate: String,
    vectorPainter: VectorPainter,
    colorPrimary: Color,
    colorArrowUp: Color,
    colorError: Color
) {
    // With false, every drawArc call is an open stroke rather than a pie wedge.
    val useCenter by remember { mutableStateOf(false) }
    val finalScoreValue = "710"
    // The sign comes from arrowPointingUP, not from points: points 20 with a fall gives "-20 pts".
    val ptsScore = if (arrowPointingUP) "$points pts" else "-$points pts"
    // Reassigned on every draw from the canvas height, before either arrow helper reads it.
    var arrowHeadLength = 0
    var targetValue by remember { mutableIntStateOf(0) }
    // This value drives the arch fill, and scoreAnimator below drives the digits. Both take 5 s
    // but use different easing curves, so the digits and the fill do not move in lockstep.
    val animationProgress by animateIntAsState(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 5000, easing = CubicBezierEasing(0.8f, 0.8f, 0.2f, 1.0f)),
        label = "animationProgress"
    )
    val scoreAnimator by animateIntAsState(
        targetValue = targetValue,
        animationSpec = tween(durationMillis = 5000, easing = LinearOutSlowInEasing),
        label = "scoreAnimator"
    )
    // Starts both animations towards the current score
    SideEffect {
        // This runs after every composition. Setting the same target again does not restart the
        // animation. A later change of score animates from the value currently shown.
        targetValue = currentCreditScore
    }

    Canvas(modifier = canvasModifier) {
        val canvasWidth = size.width
        val canvasHeight = size.height
        // This is the geometric mean of the canvas sides over 250, so text grows with area. For a
        // 1000×750 px canvas, scale is about 3.46, the label text is about 69 px and the score
        // text is about 173 px.
        val scale = sqrt(size.width * size.height) / 250
        val labelPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = scale * 20f
            color = Color.DarkGray.toArgb()
        }
        val datePaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = 10f * scale
            color = Color.DarkGray.toArgb()
        }
        val scorePaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = 50f * scale
            color = if (isCreditScoreEnabled) colorPrimary.toArgb() else Color.DarkGray.toArgb()
            typeface = Typeface.DEFAULT_BOLD
            isAntiAlias = true
            strokeWidth = 20f
        }
        val ptsPaint = Paint().apply {
            textAlign = Paint.Align.CENTER
            textSize = 12f * scale
            color = Color.Black.toArgb()
        }
        val arrowPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f
            color = Color.DarkGray.toArgb()
        }
        // A 750 px tall canvas gives a 22 px arrow head.
        arrowHeadLength = (canvasHeight / 34f).toInt()
        // This is the arch diameter. For 750 px height and scale 3.46 it is about 646 px, which
        // leaves about 52 px for labels above and below.
        val arcSize = canvasHeight - scale * 30f
        val strokeWidth = 10.dp.toPx()

        // Background arch
        for (index in 0..5) {
            // Indices 0 to 3 map to the first four titles, and indices 4 and 5 both map to fifth,
            // so five distinct positions are painted.
            val title = when (index) {
                0 -> Segment.SegmentTitle.first
                1 -> Segment.SegmentTitle.second
                2 -> Segment.SegmentTitle.third
                3 -> Segment.SegmentTitle.fourth
                else -> Segment.SegmentTitle.fifth
            }
            // Start angles are 37.5° apart and each sweep is 30.5°, which leaves 7° gaps that the
            // round caps partly close. The square's left edge assumes a box canvasHeight wide, but
            // arcSize is 30·scale smaller. The arch centre therefore lands at canvasWidth/2 −
            // 15·scale + 12dp, and the vertical −12dp lifts it.
            drawArc(
                color = Color.LightGray,
                startAngle = getStartAngle(title),
                sweepAngle = 30.5f,
                useCenter = useCenter,
                topLeft = Offset(
                    (canvasWidth - canvasHeight) / 2 + 12.dp.toPx(),
                    (canvasHeight - arcSize) / 2 - 12.dp.toPx()
                ),
                size = Size(arcSize, arcSize),
                style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
            )
        }

        // Filled part of the arch for the animated score
        if (isCreditScoreEnabled) {
            // A PARTIAL segment is drawn only over its filled sweep, for example fraction 0.5
            // gives 15.25°, on top of the grey background. A FULL segment repaints all 30.5° in
            // the primary colour. An EMPTY segment repaints it grey, so nothing visible changes.
            for (segment in segments) {
                val fraction = segment.progressFor(animationProgress)
                var sweepAngle = 30.5f
                val filledSweep = fraction * 30.5f
                var color = Color.LightGray
                val startAngle = getStartAngle(segment.title)
                when (segment.stateFor(filledSweep)) {
                    Segment.State.PARTIAL -> {
                        sweepAngle = filledSweep
                        color = colorPrimary
                    }
                    Segment.State.FULL -> color = colorPrimary
                    Segment.State.EMPTY -> color = Color.LightGray
                }
                drawArc(
                    color = color,
                    startAngle = startAngle,
                    sweepAngle = sweepAngle,
                    useCenter = useCenter,
                    topLeft = Offset(
                        (canvasWidth - canvasHeight) / 2 + 12.dp.toPx(),
                        (canvasHeight - arcSize) / 2 - 12.dp.toPx()
                    ),
                    size = Size(arcSize, arcSize),
                    style = Stroke(width = strokeWidth, cap = StrokeCap.Round)
                )
            }
        }

        // The inset from the right edge for the "710" label is center.x / 2.6 when center.y
        // exceeds 230 px, otherwise center.x / 4.6. On a 1000 px wide canvas the label lands near
        // x = 808 px or x = 891 px, plus 3dp for the label length.
        val scoreOffsetX = if (center.y > 400f) {
            center.x / 2.6f
        } else if (center.y > 230f) {
            center.x / 2.6f
        } else {
            center.x / 4.6f
        }
        // This uses the final score's length rather than the animated one, so the digits do not
        // shift while counting. formatScore gives at least three characters, a shift of 3dp or
        // more to the left.
        val scoreLength = formatScore(currentCreditScore).length
        // "0", "710" and the date share one baseline at 7/6 of the vertical centre, just below the
        // arch ends.
        drawContext.canvas.nativeCanvas.drawText(
            "0",
            (canvasWidth - canvasHeight) / 2 + 12.5.dp.toPx(),
            center.y + center.y / 6,
            labelPaint
        )
        drawContext.canvas.nativeCanvas.drawText(
            finalScoreValue,
            canvasWidth - scoreOffsetX + finalScoreValue.length.dp.toPx(),
            center.y + center.y / 6,
            labelPaint
        )
        drawContext.canvas.nativeCanvas.drawText(
            lastUpdatedDate,
            center.x,
            center.y + center.y / 6,
            datePaint
        )
        // The animated digits sit above the centre at 7/8 of center.y, inside the arch, and count
        // up from "000".
        drawContext.canvas.nativeCanvas.drawText(
            formatScore(scoreAnimator),
            center.x - scoreLength.dp.toPx(),
            center.y - center.y / 8,
            scorePaint
        )

        // Points change box with arrow
        if (isCreditScoreEnabled && points != 0) {
            // Only the arrow takes the direction colour. The box outline stays grey and the text
            // stays black.
            arrowPaint.color = (if (arrowPointingUP) colorArrowUp else colorError).toArgb()
            // The box hangs below the arch top by center.y / 11. Its left edge is at three
            // quarters of center.x, and it is 90dp wide when center.y is over 350 px, else 80dp.
            val boxOffsetY = center.y / 11
            val boxWidth = (if (center.y > 350f) 90 else 80).dp.toPx()
            val boxSize = Size(boxWidth, 35.dp.toPx())
            val boxLeft = center.x - center.x / 4f
            val arcTop = (canvasHeight - arcSize) / 2
            drawRoundRect(
                color = Color.LightGray,
                topLeft = Offset(boxLeft, arcTop + boxOffsetY),
                size = boxSize,
                cornerRadius = CornerRadius(20.dp.toPx(), 20.dp.toPx()),
                style = Stroke(width = 1.dp.toPx())
            )
            // The text and the arrow's lower end share the y position arcTop + center.y / 4, so
            // they line up inside the box.
            drawContext.canvas.nativeCanvas.drawText(
                ptsScore,
                center.x + 6.dp.toPx(),
                arcTop + center.y / 4,
                ptsPaint
            )
            // Both helpers get the same 14dp vertical line from the lower point up to the higher
            // one. Only where the head is drawn differs: at the top for a rise, at the bottom for
            // a fall.
            val arrowX = center.x - center.x / 6f
            val arrowStartY = arcTop + center.y / 4
            val arrowEndY = arrowStartY - 14.dp.toPx()
            if (arrowPointingUP) {
                drawUpArrow(
                    arrowPaint,
                    drawContext.canvas.nativeCanvas,
                    arrowX,
                    arrowStartY,
                    arrowX,
                    arrowEndY,
                    arrowHeadLength
                )
            } else {
                drawDownArrow(
                    arrowPaint,
                    drawContext.canvas.nativeCanvas,
                    arrowX,
                    arrowStartY,
                    arrowX,
                    arrowEndY,
                    arrowHeadLength
                )
            }
        }

        // The icon is centred horizontally with its top at three quarters of the canvas height. It
        // is drawn at its intrinsic size and does not follow scale.
        withTransform({
            translate(
                left = center.x - vectorPainter.intrinsicSize.width / 2,
                top = center.y + center.y / 2
            )
        }) {
            with(vectorPainter) {
                draw(vectorPainter.intrinsicSize)
            }
        }
    }
}

// Draws a line with the arrow head at its start point
private fun drawDownArrow(
    paint: Paint,
    canvas: android.graphics.Canvas,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    arrowHeadLength: Int
) {
    // The two head strokes start as an L whose corner is the tip: one leg points along −x and one
    // along +y.
    val headLength = arrowHeadLength.toFloat()
    val firstHead = floatArrayOf(startX - headLength, startY, startX, startY)
    val secondHead = floatArrayOf(startX, startY, startX, headLength + startY)
    val matrix = Matrix()
    canvas.drawLine(startX, startY, endX, endY, paint)
    // Here the line points straight down from end to start, so atan2 gives 90° and adding 45 gives
    // 135°. The rotation turns the L legs up-left and up-right, a V that points down at the start
    // point.
    matrix.setRotate(
        (atan2(startY.toDouble() - endY, startX.toDouble() - endX) * 180 / PI + 45).toFloat(),
        startX,
        startY
    )
    matrix.mapPoints(firstHead)
    matrix.mapPoints(secondHead)
    canvas.drawLine(firstHead[0], firstHead[1], firstHead[2], firstHead[3], paint)
    canvas.drawLine(secondHead[0], secondHead[1], secondHead[2], secondHead[3], paint)
}

// Draws a line with the arrow head at its end point
private fun drawUpArrow(
    paint: Paint,
    canvas: android.graphics.Canvas,
    startX: Float,
    startY: Float,
    endX: Float,
    endY: Float,
    arrowHeadLength: Int
) {
    val headLength = arrowHeadLength.toFloat()
    val firstHead = floatArrayOf(endX - headLength, endY, endX, endY)
    val secondHead = floatArrayOf(endX, endY, endX, headLength + endY)
    val matrix = Matrix()
    canvas.drawLine(startX, startY, endX, endY, paint)
    // For the upward line atan2 gives −90°, so the rotation is −45°. That turns the L legs
    // down-left and down-right from the end point, a V that points up.
    matrix.setRotate(
        (atan2(endY.toDouble() - startY, endX.toDouble() - startX) * 180 / PI + 45).toFloat(),
        endX,
        endY
    )
    matrix.mapPoints(firstHead)
    matrix.mapPoints(secondHead)
    canvas.drawLine(firstHead[0], firstHead[1], firstHead[2], firstHead[3], paint)
    canvas.drawLine(secondHead[0], secondHead[1], secondHead[2], secondHead[3], paint)
}

// Pads the score with leading zeros to three digits
private fun formatScore(score: Int): String =
    if (score == 0) {
        "000"
    } else if (score < 10) {
        "00$score"
    } else if (score < 100) {
        "0$score"
    } else {
        // A score of 0 gives "000", 7 gives "007" and 42 gives "042". Values from 100 upward,
        // four-digit ones included, pass through unchanged.
        score.toString()
    }

// Start angle in degrees of each segment of the arch
private fun getStartAngle(title: Segment.SegmentTitle): Float =
    when (title) {
        // drawArc measures angles clockwise from 3 o'clock, so 180° is the left end and 270° is
        // the top. The fifth segment ends at 360.5°, just past the right end.
        Segment.SegmentTitle.first -> 180.0f
        Segment.SegmentTitle.second -> 217.5f
        Segment.SegmentTitle.third -> 255.0f
        Segment.SegmentTitle.fourth -> 292.5f
        Segment.SegmentTitle.fifth -> 330.0f
    }

/**
 * This sample is a rise: "455 pts" with an up arrow in the positive colour, and digits counting to
 * 584.
 */
@Composable
fun CreditScoreWidgetPreview() {
    CreditScoreArchWidget(
        state = CreditCoachScreenState(
            isCreditScoreEnabled = true,
            currentCreditScore = 584,
            ptsScore = 455,
            hasScoreIncreased = true
        )
    )
}

/**
 * This sample is a fall: the box reads "-20 pts" with a down arrow in the error colour.
 */
@Composable
fun CreditScoreWidgetPointsWentDownPreview() {
    CreditScoreArchWidget(
        state = CreditCoachScreenState(
            isCreditScoreEnabled = true,
            currentCreditScore = 584,
            ptsScore = 20,
            hasScoreIncreased = false
        )
    )
}

/**
 * With scoring disabled, the digits are grey, no fill is drawn over the grey arch and the points
 * box is skipped.
 */
@Composable
fun DisabledCreditScoreWidgetPreview() {
    CreditScoreArchWidget(
        state = CreditCoachScreenState(
            isCreditScoreEnabled = false
        )
    )
}
