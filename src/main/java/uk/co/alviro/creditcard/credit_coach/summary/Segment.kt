/*
 * Models one score band between two bounds. It turns a score into a fill fraction from 0 to 1,
 * maps that fraction to a fill state, and picks a title from the lower bound.
 */
package uk.co.alviro.creditcard.credit_coach.summary

class Segment(private val lowerBound: Int, private val upperBound: Int) {
    enum class State {
        FULL, PARTIAL, EMPTY
    }

    /**
     * Scores are clamped at the bounds. For example, with bounds 550 to 565, a score of 560 gives
     * 10 / 15, about 0.667.
     */
    fun progressFor(score: Int): Float {
        return when {
            score >= upperBound -> 1f
            score <= lowerBound -> 0f
            else -> {
                ((score - lowerBound).toFloat() / (upperBound - lowerBound).toFloat())
            }
        }
    }

    /**
     * Exact comparison works here because progressFor returns literal 0f or 1f at the bounds; any
     * value in between is PARTIAL.
     */
    fun stateFor(progress: Float): State = when (progress) {
        0f -> State.EMPTY
        1f -> State.FULL
        else -> State.PARTIAL
    }

    enum class SegmentTitle {
        first,
        second,
        third,
        fourth,
        fifth
    }

    /**
     * Only these lower bounds get distinct titles; any other bound falls back to first.
     */
    val title = when (lowerBound) {
        0 -> {
            SegmentTitle.first
        }
        550 -> {
            SegmentTitle.second
        }
        565 -> {
            SegmentTitle.third
        }
        603 -> {
            SegmentTitle.fourth
        }
        627 -> {
            SegmentTitle.fifth
        }
        else -> {
            SegmentTitle.first
        }
    }

    companion object
}
