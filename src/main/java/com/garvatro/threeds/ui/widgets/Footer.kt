/*
 * Shows a footer with two expandable info rows from an inflated ExpandableBinding, styling both
 * rows from theme attributes and filling them from challenge data. The init block applies styles
 * after the binding is inflated, because styling writes straight to the rows. setChallengeData
 * then shows each row only when both its label and its info are non-blank.
 */
package com.garvatro.threeds.ui.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.view.extensions.hide
import com.garvatro.threeds.R
import ui.binding.ExpandableBinding
import sdk.threeds.core.challenge.model.Challenge

internal class Footer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = R.style.Cko_Widget_ThreeDS_Challenge_FooterStyle
) : FrameLayout(context, attrs) {

    /**
     * attachToRoot is true, so the layout becomes this view's child; it is declared above init so
     * it exists before styling runs.
     */
    internal val binding: ExpandableBinding =
        ExpandableBinding.inflate(LayoutInflater.from(context), this, true)

    private var labelAppearance: Int = 0
    private var expandAppearance: Int = 0

    init {
        applyStyleAttributes(attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Hides the footer itself as well as both rows; setChallengeData makes rows VISIBLE again but
     * never the footer.
     */
    fun hideAll() {
        listOf(this, binding.secondInfo, binding.firstInfo).forEach { it.hide() }
    }

    fun applyStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // Values resolve from the XML attributes first, then the defStyleAttr theme attribute,
        // then defStyleRes, and finally the literal defaults given to getResourceId.
        val arr: TypedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.Cko_Widget_ThreeDS_Challenge_FooterStyle, defStyleAttr, defStyleRes
        )

        labelAppearance = arr.getResourceId(
            R.styleable.Cko_Widget_ThreeDS_Challenge_FooterStyle_cko_labelTextAppearance,
            R.style.Cko_TextAppearance_ThreeDS_Challenge_FooterLabel
        )

        expandAppearance = arr.getResourceId(
            R.styleable.Cko_Widget_ThreeDS_Challenge_FooterStyle_cko_expandTextAppearance,
            R.style.Cko_TextAppearance_ThreeDS_Challenge_FooterText
        )

        arr.recycle()

        // A zero id leaves both rows' existing appearance unchanged.
        if (labelAppearance != 0) {
            binding.secondInfo.labelAppearance = labelAppearance
            binding.firstInfo.labelAppearance = labelAppearance
        }

        if (expandAppearance != 0) {
            binding.secondInfo.expandAppearance = expandAppearance
            binding.firstInfo.expandAppearance = expandAppearance
        }
    }

    /**
     * The primary pair fills secondInfo and the secondary pair fills firstInfo; for example,
     * primaryLabel "Card" with a blank primaryInfo hides secondInfo.
     */
    internal fun setChallengeData(challengeData: Challenge.ChallengeData) {
        if (challengeData.primaryLabel.isNullOrBlank() || challengeData.primaryInfo.isNullOrBlank()) {
            binding.secondInfo.hide()
        } else {
            binding.secondInfo.visibility = View.VISIBLE
            // The !! cannot throw here, since the check above rules out null.
            binding.secondInfo.labelText = challengeData.primaryLabel!!
            binding.secondInfo.infoText = challengeData.primaryInfo!!
        }

        if (challengeData.secondaryLabel.isNullOrBlank() || challengeData.secondaryInfo.isNullOrBlank()) {
            binding.firstInfo.hide()
        } else {
            binding.firstInfo.visibility = View.VISIBLE
            binding.firstInfo.labelText = challengeData.secondaryLabel!!
            binding.firstInfo.infoText = challengeData.secondaryInfo!!
        }
    }
}
