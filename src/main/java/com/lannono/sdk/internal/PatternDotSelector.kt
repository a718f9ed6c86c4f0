/*
 * Maps a touch point to a dot of patternView's grid. When the touch hits a dot not yet in the
 * pattern, the dot is added with animation, a progress notification and haptic feedback. Each
 * dot's hit area is the middle 60% of its cell on both axes. Before the hit dot, a dot lying
 * straight between it and the last selected dot, two cells away, is added as well. Returns the hit
 * dot, or null when the touch misses or the dot is already chosen.
 */
package com.lannono.sdk.internal

import android.view.HapticFeedbackConstants
import com.lannono.sdk.authentication.ui.pattern.PatternView
import kotlin.math.abs

/**
 * Encapsulate the dot selection logic to allow easier testing.
 */
internal class PatternDotSelector(@JvmField val patternView: PatternView) {
    fun select(eventX: Float, eventY: Float): PatternDot? {
        val currentHeight: Float = patternView.getCurrentHeight()
        val cellHeight: Float = currentHeight * 0.6f
        // Centres the hit band in each row. For example, height 100 and paddingTop 10 give row 1
        // the band 130..190, so eventY 125 matches no row and yields null.
        val startYOffset: Float = patternView.paddingTop + (currentHeight - cellHeight) / 2f
        var chunkRow = -1
        for (row in 0 until patternView.gridDimension) {
            val top = row * currentHeight + startYOffset
            if (eventY >= top && eventY <= top + cellHeight) {
                chunkRow = row
                break
            }
        }
        var chunk: PatternDot? = null
        if (chunkRow >= 0) {
            val currentWidth: Float = patternView.getCurrentWidth()
            val cellWidth: Float = 0.6f * currentWidth
            val startXOffset: Float = patternView.paddingLeft + (currentWidth - cellWidth) / 2f
            var chunkColumn = -1
            for (column in 0 until patternView.gridDimension) {
                val left = column * currentWidth + startXOffset
                if (eventX >= left && eventX <= left + cellWidth) {
                    chunkColumn = column
                    break
                }
            }
            // A dot already in the pattern yields null, so no dot is added twice.
            if (chunkColumn >= 0 && !patternView.currentPattern.contains(PatternDot.create(chunkRow, chunkColumn))) {
                chunk = PatternDot.create(chunkRow, chunkColumn)
            }
        }
        if (chunk == null) {
            return null
        }

        // A dot lying between the previous dot and the new one is selected as well.
        var lastDot: PatternDot? = null
        val currentPattern = patternView.currentPattern
        if (currentPattern.isNotEmpty()) {
            val previousDot = currentPattern.last()
            val dx: Int = chunk.row - previousDot.row
            val dy: Int = chunk.column - previousDot.column
            val sx = abs(dx)
            val sy = abs(dy)
            // For previous (0,0) and new (2,2) this gives (1,1). For new (2,1), sy is 1, so the
            // result stays at the previous dot itself.
            val x = if (sx == 2 && sy != 1) {
                previousDot.row + (if (dx > 0) 1 else -1)
            } else {
                previousDot.row
            }
            val y = if (sy == 2 && sx != 1) {
                previousDot.column + (if (dy > 0) 1 else -1)
            } else {
                previousDot.column
            }
            lastDot = PatternDot.create(x, y)
        }
        // When no dot lies between, lastDot equals the previous dot, which is already in the
        // pattern and is skipped.
        if (lastDot != null && !patternView.currentPattern.contains(lastDot)) {
            lastDot.isChecked = true
            patternView.addToCurrentPattern(lastDot)
            patternView.startDotSelectedAnimation(lastDot)
            patternView.notifyPatternProgress()
        }

        // The new dot is added after any in-between dot, so the pattern order follows the stroke.
        chunk.isChecked = true
        patternView.addToCurrentPattern(chunk)
        patternView.startDotSelectedAnimation(chunk)
        patternView.notifyPatternProgress()
        // The flags request feedback even when haptics are turned off globally or on the view.
        patternView.performHapticFeedback(
            HapticFeedbackConstants.VIRTUAL_KEY,
            HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING or HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
        )
        return chunk
    }

    companion object
}
