/*
 * Draws a horizontal payment slider whose seek bar, thumb anchor and tinted markers show where a
 * chosen payment sits among the amounts of a card statement or a collections repayment. Each entry
 * point stores marker positions and turns the selected amount into a 0–100 progress, usually
 * through one of the marker calculators. It then redraws the seek bar with updateSlider. The
 * statement-not-paid and collections paths also recolour markers with updateMarkerColors, which
 * has to follow updateMarkers because it reads the positions that call stored. The nested
 * ViewController drives the collections layouts through the view's private members. While the user
 * drags, programmatic progress is parked in pendingProgress and applied when the touch ends.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import databinding.PaymentSliderBinding
import java.math.BigDecimal
import logging.AppLogger
import resources.ColorIds
import resources.StringResources
import resources.ViewIds
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.ofPence
import uk.co.alviro.creditcard.core.base.ofPoundsDecimal
import uk.co.alviro.creditcard.core.base.MoneyRange
import uk.co.alviro.creditcard.core.repo.Repayment
import uk.co.alviro.creditcard.core.utils.AmountPatterns
import uk.co.alviro.creditcard.core.utils.formatAmount
import uk.co.alviro.creditcard.core.utils.setGone
import uk.co.alviro.creditcard.core.utils.setInvisible
import uk.co.alviro.creditcard.core.utils.setVisible

class PaymentSliderView : LinearLayout {

    /**
     * Zero pounds; bindStatementPaid uses it as the low end of the MoneyRange that
     * darkGreenPosition is measured over.
     */
    private val creditLimit = BigDecimal.valueOf(0L).ofPoundsDecimal()

    /**
     * Inflated and attached in each constructor before anything reads binding, so the non-null
     * getter below holds for every later call.
     */
    private var _binding: PaymentSliderBinding? = null
    private val binding: PaymentSliderBinding
        get() = _binding!!

    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updateSlider leaves
     * the seek bar and thumb alone and stores the value as pending instead.
     */
    var currentlyDragging: Boolean = false

    // Config
    private var backgroundColor: Int = -1
    /**
     * Track tint used while a minimum payment exists and progress is left of the first marker.
     */
    private var minPaymentColor: Int = -1
    /**
     * Track tint for every other case in updateSlider.
     */
    private var defaultTrackColor: Int = -1

    /**
     * Code-side constructor. Kotlin runs every property initializer, including the -1 colour
     * defaults declared further down, before this body, so the colours resolved here are not
     * overwritten afterwards.
     */
    constructor(context: Context?) : super(context) {
        _binding = PaymentSliderBinding.inflate(LayoutInflater.from(this.context), this, true)
        this.backgroundColor = this.context.getColor(ColorIds.FULL_CREDIT_BLUE)
        this.minPaymentColor = this.context.getColor(ColorIds.MIN_PAYMENT_TRACK)
        this.defaultTrackColor = this.context.getColor(ColorIds.DEFAULT_TRACK)
        this.normalMarkerColor = this.context.getColor(ColorIds.MARKER)
        this.alertMarkerColor = this.context.getColor(ColorIds.MARKER)
    }

    /**
     * Constructor used when the view is declared in XML; it inflates and resolves colours the same
     * way, and onFinishInflate later wires up the seek bar.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // XML layout for this view
        _binding = PaymentSliderBinding.inflate(LayoutInflater.from(this.context), this, true)
        this.backgroundColor = this.context.getColor(ColorIds.FULL_CREDIT_BLUE)
        this.minPaymentColor = this.context.getColor(ColorIds.MIN_PAYMENT_TRACK)
        this.defaultTrackColor = this.context.getColor(ColorIds.DEFAULT_TRACK)
        this.normalMarkerColor = this.context.getColor(ColorIds.MARKER)
        this.alertMarkerColor = this.context.getColor(ColorIds.MARKER)
    }

    /**
     * Marker positions as fractions of the track width (0.1 is 10%), stored by updateMarkers and
     * read by updateMarkerColors and updateSlider. The three blue ones are nullable: null hides
     * that marker and drops it from the first-hit check in updateSlider.
     */
    private var lowerBluePosition: Float? = 0f
    private var midBluePosition: Float? = null
    private var upperBluePosition: Float? = null
    /**
     * The two green positions are never null; when no blue marker is set, lightGreenPosition is
     * the threshold updateSlider compares against.
     */
    private var lightGreenPosition: Float = 0f
    private var darkGreenPosition: Float = 0f

    /**
     * Maps 0–100 progress to a horizontal bias of 0–1 on the anchor the thumb graphic follows,
     * e.g. 45 becomes 0.45.
     */
    private fun updateThumbPosition(progress: Float) {
        binding.thumbAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = progress / 100
        }
    }

    /**
     * Tints each marker by whether the payment has passed it: a position below progress/100 gets
     * alertMarkerColor, otherwise normalMarkerColor. With progress 40, a marker at 0.3 turns alert
     * and one at 0.5 stays normal. Blue markers with no stored position are made invisible, while
     * the two green ones are always shown.
     */
    private fun updateMarkerColors(progress: Float) {
        val progressFraction = progress / 100

        if (lowerBluePosition != null) {
            // The elvis fallback is needed only because a mutable property can't be smart-cast;
            // inside this branch the value was just checked non-null.
            binding.minOrOverlimitMarker.backgroundTintList =
                ColorStateList.valueOf(
                    if ((lowerBluePosition ?: 101f) < progressFraction) alertMarkerColor else normalMarkerColor,
                )
            binding.minOrOverlimitMarker.setVisible()
        } else {
            binding.minOrOverlimitMarker.setInvisible()
        }

        if (midBluePosition != null) {
            binding.pastDueMarker.backgroundTintList =
                ColorStateList.valueOf(
                    if ((midBluePosition ?: 101f) < progressFraction) alertMarkerColor else normalMarkerColor,
                )
            binding.pastDueMarker.setVisible()
        } else {
            binding.pastDueMarker.setInvisible()
        }

        if (upperBluePosition != null) {
            binding.pastDueAndOverlimitMarker.backgroundTintList =
                ColorStateList.valueOf(
                    if ((upperBluePosition ?: 101f) < progressFraction) alertMarkerColor else normalMarkerColor,
                )
            binding.pastDueAndOverlimitMarker.setVisible()
        } else {
            binding.pastDueAndOverlimitMarker.setInvisible()
        }

        // Green positions are non-null, so they are compared directly.
        binding.boostOrClearMarker.backgroundTintList =
            ColorStateList.valueOf(
                if (lightGreenPosition < progressFraction) alertMarkerColor else normalMarkerColor,
            )
        binding.boostOrClearMarker.setVisible()

        binding.statementMarker.backgroundTintList =
            ColorStateList.valueOf(
                if (darkGreenPosition < progressFraction) alertMarkerColor else normalMarkerColor,
            )
        binding.statementMarker.setVisible()
    }

    /**
     * Stores all five positions (fractions 0–1) and moves each marker anchor to its fraction.
     * Positional order is lowerBlue, lightGreen, darkGreen, midBlue, upperBlue, so
     * updateMarkers(0.1f, 0.5f, 0.9f, 0.3f) puts the min marker at 10%, boost at 50%, statement at
     * 90%, past-due at 30% and leaves upperBlue null. An omitted blue anchor parks at bias 0, and
     * updateMarkerColors then hides its marker because the stored value is null.
     */
    private fun updateMarkers(
        lowerBlue: Float? = null,
        lightGreen: Float,
        darkGreen: Float,
        midBlue: Float? = null,
        upperBlue: Float? = null,
    ) {
        this.lowerBluePosition = lowerBlue
        this.lightGreenPosition = lightGreen
        this.darkGreenPosition = darkGreen
        this.midBluePosition = midBlue
        this.upperBluePosition = upperBlue
        binding.minOrOverlimitAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = lowerBlue ?: 0f
        }
        binding.pastDueAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = midBlue ?: 0f
        }
        binding.pastDueAndOverlimitAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = upperBlue ?: 0f
        }
        binding.boostOrClearAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = lightGreen
        }
        binding.statementAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
            horizontalBias = darkGreen
        }
    }

    /**
     * Last computed 0–100 progress, written by the bind paths and by ViewController right before
     * each updateSlider call.
     */
    private var progressValue: Float = 0f

    /**
     * Marker position sets in percent (0–100). Callers divide by 100 before passing them to
     * updateMarkers but hand the raw percent values to the calculators.
     */
    companion object {
        fun threeMarkers(): Triple<Float, Float, Float> = markerPositionsThreeOptions
        fun twoMarkers(): Pair<Float, Float> = markerPositionsTwoOptions
        fun fiveMarkers(): QuintupleTuple = markerPositionsFiveOptions
        fun sevenMarkers(): QuintupleTuple = markerPositionsSevenOptions
        fun endMarkers(): Pair<Float, Float> = markerPositionsEndOptions
        /** The positions the view model maps and snaps each state's amounts over, the same that this view draws them at. */
        val sevenPointPositions: QuintupleTuple get() = markerPositionsFiveOptions
        val threePointPositions: Triple<Float, Float, Float> get() = markerPositionsThreeOptions
        val twoPointPositions: Pair<Float, Float> get() = markerPositionsTwoOptions
        /**
         * This is the 10/30/50/90/100 tuple that updateStatementNotPaid snaps to, not the evenly
         * spaced one that sevenPointPositions returns.
         */
        val statementNotPaidPositions: QuintupleTuple get() = markerPositionsSevenOptions
        val statementPaidPositions: Pair<Float, Float> get() = markerPositionsEndOptions
        private val defaultTriple = Triple(10f, 50f, 90f)
        private val markerPositionsFourOptions = QuadrupleTuple(10f, 30f, 50f, 90f)
        private val markerPositionsFourFullOptions = QuadrupleTuple(10f, 50f, 90f, 100f)
        /**
         * Snap positions for the statement-not-paid path: minimum 10, recommended 30, boost 50,
         * statement 90, full balance 100.
         */
        private val markerPositionsSevenOptions = QuintupleTuple(10f, 30f, 50f, 90f, 100f)
        /**
         * bindStatementPaid uses only the second value, 80, as the full-balance position.
         */
        private val markerPositionsEndOptions = Pair(0f, 80f)
        private val markerPositionsTwoOptions = Pair(33f, 66f)
        private val markerPositionsThreeOptions = Triple(25f, 50f, 75f)
        /**
         * Evenly spaced set used by configureSevenPoint and configureBoost for past due, over
         * limit, combined, suggested and statement amounts.
         */
        private val markerPositionsFiveOptions = QuintupleTuple(10f, 30f, 50f, 70f, 90f)
    }

    /**
     * Amount-to-position pairs for updateStatementNotPaid, rebuilt on each call in ascending
     * position order and passed to ProgressCalculator.
     */
    private val snapPoints = arrayListOf<Pair<Money, BigDecimal>>()
    /**
     * The same amounts without positions, kept in step with snapPoints by addSnapPoint.
     */
    private val snapPointAmounts = arrayListOf<Money>()

    /**
     * Moves the seek bar and thumb to progress (0–100) unless a drag is under way, then recolours
     * the track and swaps the thumb drawable; the colour and thumb still change during a drag.
     */
    private fun updateSlider(
        progress: Float,
        hasMinPayment: Boolean = false,
        isArrears: Boolean = false,
    ) {

        // only visually update if not being dragged by user
        if (this.currentlyDragging) {
            // Held until onStopTrackingTouch replays it, so the seek bar isn't moved while the
            // user is holding it.
            this.pendingProgress = progress
            this.pendingHasMinPayment = hasMinPayment
        } else {
            // SeekBar progress is an Int, so fractional progress is truncated here (49.9 becomes
            // 49) while the thumb anchor keeps the exact value.
            binding.seekBar.progress = progress.toInt()
            updateThumbPosition(progress)
        }

        // First marker a payment reaches going left to right: the first non-null of lowerBlue,
        // midBlue and upperBlue, falling back to lightGreen. With lowerBlue 0.1 this is 0.1; with
        // only green markers (configurePastDue) it is 0.33. Below it, with a minimum payment, the
        // track takes minPaymentColor and the thumb RED_CIRCLE. Exactly on lowerBlue gives
        // TRANSPARENT_CIRCLE, progress 100 gives GREEN_CHECK_CIRCLE and anything else BLUE_CIRCLE,
        // checked in that order.
        val firstHitTrigger = this.lowerBluePosition ?: this.midBluePosition ?: this.upperBluePosition ?: this.lightGreenPosition

        // update track color
        binding.progressTrack.backgroundTintList = ColorStateList.valueOf(
            if (hasMinPayment && progress / 100 < firstHitTrigger) minPaymentColor else defaultTrackColor,
        )

        // update thumb icon
        binding.seekBar.thumb = ResourcesCompat.getDrawable(
            resources,
            if (hasMinPayment && progress / 100 < firstHitTrigger) ViewIds.RED_CIRCLE
            else if (hasMinPayment && progress / 100 == this.lowerBluePosition) ViewIds.TRANSPARENT_CIRCLE
            else if (progress.toInt() == 100) ViewIds.GREEN_CHECK_CIRCLE
            else ViewIds.BLUE_CIRCLE,
            context.theme,
        )
    }

    /**
     * Resets all three tag/value pairs to normal weight at half alpha, then bolds the pair whose
     * amount equals selectedPayment. The when checks minimum, then boost, then statement, so if
     * two amounts are equal the earlier pair wins, and a selection matching none leaves everything
     * dimmed. It compares against the raw boostPaymentAmount, not the zeroed boost used for snap
     * points.
     */
    private fun updateStatementLabels(
        state: PaymentCalculatorViewModel.ViewState.Loaded.StatementNotPaid,
    ) {

        binding.boostOrClearMarkerTag.setText(StringResources.BOOST_OR_CLEAR_TAG_STATEMENT)

        // update amount text label
        setOf(
            binding.minMarkerTag,
            binding.boostOrClearMarkerTag,
            binding.statementMarkerTag,
            binding.minMarkerValue,
            binding.boostOrClearMarkerValue,
            binding.statementMarkerValue,
        ).forEach {
            it.setTypeface(null, Typeface.NORMAL)
            it.setVisible()
            it.alpha = 0.5f
        }

        val selectedLabels = when (state.selectedPayment) {
            state.minimumPaymentAmount -> listOf(binding.minMarkerTag, binding.minMarkerValue)
            state.boostPaymentAmount -> listOf(binding.boostOrClearMarkerTag, binding.boostOrClearMarkerValue)
            state.fullStatementAmount -> listOf(binding.statementMarkerTag, binding.statementMarkerValue)
            else -> null
        }
        AppLogger.logger.log("Bolding?: $selectedLabels")
        selectedLabels?.forEach {
            it.setTypeface(null, Typeface.BOLD)
            it.alpha = 1f
        }

        binding.statementMarkerTag.text = context.getString(StringResources.STATEMENT_MARKER_TAG)
    }

    /**
     * Converts the float through its string form, so a position such as 0.3f becomes BigDecimal
     * 0.3 rather than the float's long binary expansion.
     */
    private fun addSnapPoint(dataPoint: Money, snapPoint: Float) {
        this.snapPoints.add(Pair(dataPoint, BigDecimal(snapPoint.toString())))
        this.snapPointAmounts.add(dataPoint)
    }

    /**
     * Progress and min-payment flag from an updateSlider call made during a drag; null when
     * nothing is waiting.
     */
    private var pendingProgress: Float? = null
    private var pendingHasMinPayment: Boolean = false

    /**
     * Works out which of minimum, recommended extra, boost, statement and full balance are worth
     * showing, and adds a snap point for each at its fixed percent. It then lays out the markers
     * and converts the selection to progress through ProgressCalculator. Finally it hides the
     * markers of amounts that don't exist.
     */
    private fun updateStatementNotPaid(state: PaymentCalculatorViewModel.ViewState.Loaded.StatementNotPaid) {

        val markerPositions = markerPositionsSevenOptions

        // Cleared first so points from a previous state never mix with this one.
        this.snapPoints.clear()
        this.snapPointAmounts.clear()

        val recommendedExtraPaymentAmount = state.recommendedExtraPaymentAmount

        // A boost above the statement amount is treated as no boost: effectiveBoostAmount becomes
        // zero, which then fails boostPaymentExists. For example, statement £200 and boost £250
        // give no boost snap point and hidden boost markers.
        val zeroPaymentBoost = state.boostPaymentAmount.compareAmount(state.fullStatementAmount) > 0

        val effectiveBoostAmount = when {
            zeroPaymentBoost -> ofPence(0)
            else -> state.boostPaymentAmount
        }

        // A zero minimum drops the 10% snap point, turns off the red below-minimum styling and
        // leads to hideMinimumMarkers below.
        val minimumRepaymentExists = state.minimumPaymentAmount.compareAmount(AmountPatterns.zero()) > 0

        // Recommended counts only when strictly between the minimum and the statement amount and
        // above zero. With minimum £25 and statement £300, £60 qualifies, while £25 or £300 does
        // not.
        val recommendedExtraPaymentExists =
            recommendedExtraPaymentAmount != null
                    && recommendedExtraPaymentAmount.compareAmount(state.minimumPaymentAmount) > 0
                    && recommendedExtraPaymentAmount.compareAmount(state.fullStatementAmount) < 0
                    && recommendedExtraPaymentAmount.compareAmount(AmountPatterns.zero()) > 0

        // Boost must exceed both the minimum and zero, so a boost equal to the minimum is dropped.
        val boostPaymentExists =
            effectiveBoostAmount.compareAmount(state.minimumPaymentAmount) > 0
                    && effectiveBoostAmount.compareAmount(AmountPatterns.zero()) > 0

        // Full balance gets its own 100% point only when it is larger than the statement amount.
        val fullBalanceExists =
            state.fullBalanceAmount.compareAmount(state.fullStatementAmount) > 0

        // Points are added in position order 10, 30, 50, 90, 100, skipping amounts that don't
        // exist, so snapPoints stays sorted by position.
        if (minimumRepaymentExists) {
            addSnapPoint(state.minimumPaymentAmount, markerPositions.first)
        }
        if (recommendedExtraPaymentExists) {
            addSnapPoint(recommendedExtraPaymentAmount!!, markerPositions.second)
        }
        if (boostPaymentExists) {
            addSnapPoint(effectiveBoostAmount, markerPositions.third)
        }
        // The statement point is added whenever the statement amount is positive, with no separate
        // flag.
        if (state.fullStatementAmount.compareAmount(AmountPatterns.zero()) > 0) {
            addSnapPoint(state.fullStatementAmount, markerPositions.fourth)
        }
        if (fullBalanceExists) {
            addSnapPoint(state.fullBalanceAmount, markerPositions.fifth)
        }

        this.updateStatementLabels(state = state)

        // The layout depends only on which of recommended and boost exist: each branch with a full
        // balance passes the same positions as its counterpart without one. With a boost, the
        // boost marker sits at 50%; without one, lightGreen and darkGreen both sit at 90%, so the
        // boost marker lies on the statement marker. upperBlue is never set here, and a
        // recommended amount without a boost keeps its 30% snap point but gets no mid marker.
        when {

            // Everything exists
            recommendedExtraPaymentExists && boostPaymentExists && fullBalanceExists -> {
                updateMarkers(0.1f, 0.5f, 0.9f, 0.3f)
            }

            // No Recommended
            boostPaymentExists && fullBalanceExists -> {
                updateMarkers(0.1f, 0.5f, 0.9f)
            }

            // No Recommended, No Boost
            fullBalanceExists -> {
                updateMarkers(0.1f, 0.9f, 0.9f)
            }

            // No Full Balance
            recommendedExtraPaymentExists && boostPaymentExists && !fullBalanceExists -> {
                updateMarkers(0.1f, 0.5f, 0.9f, 0.3f)
            }

            // No Full Balance, No Recommended
            boostPaymentExists && !fullBalanceExists -> {
                updateMarkers(0.1f, 0.5f, 0.9f)
            }

            // No Full Balance, No Boost
            else -> {
                updateMarkers(0.1f, 0.9f, 0.9f)
            }
        }

        // Converts the selected payment to a 0–100 value against the snap points just built, with
        // a calculator constructed on the full balance.
        val progressCalculator = ProgressCalculator(state.fullBalanceAmount)
        val progressResult = progressCalculator.toPercentage(state.selectedPayment, snapPoints)

        this.progressValue = progressResult.toFloat()

        // hasMinPayment turns on the red below-minimum track and thumb only when a minimum exists.
        this.updateSlider(progress = progressValue, hasMinPayment = minimumRepaymentExists)
        this.updateMarkerColors(progress = progressValue)
        // Shows the raw boostPaymentAmount as the boost label; hideBoostMarkers below blanks it
        // when no boost point exists.
        this.updateAmountLabels(state.minimumPaymentAmount, state.boostPaymentAmount, state.fullStatementAmount)

        // These hides must run after updateMarkerColors, which shows the min marker (its position
        // is always 0.1 here) and the boost marker unconditionally.
        if (!minimumRepaymentExists) {
            this.hideMinimumMarkers()
        }
        if (!boostPaymentExists) {
            this.hideBoostMarkers()
        }
        if (!recommendedExtraPaymentExists) {
            this.hidePastDueAndOverlimitMarkers()
        }
        this.invalidate()
    }

    /**
     * Statement-paid layout: hides the min, boost and statement tags and markers and shows only
     * the today marker, labelled with fullCreditAmount. The today labels are bold at full alpha
     * when the selection equals the full balance, otherwise normal at half alpha.
     */
    private fun updateStatementPaid(
        fullCreditAmount: Money,
        state: PaymentCalculatorViewModel.ViewState.Loaded.StatementPaid,
    ) {
        // markers and tags to hide
        AppLogger.logger.log("Hiding markers")
        setOf(
            binding.minMarkerTag,
            binding.boostOrClearMarkerTag,
            binding.boostOrClearMarker,
            binding.statementMarkerTag,
        ).forEach {
            it.setGone()
        }
        binding.todayMarkerTag.setVisible()
        binding.minOrOverlimitMarker.setInvisible()
        binding.statementMarker.setInvisible()

        binding.todayMarker.setVisible()
        binding.todayMarkerTag.setVisible()
        binding.todayMarkerValue.setVisible()

        if (state.selectedPayment == state.fullBalanceAmount) {
            binding.todayMarkerTag.setTypeface(null, Typeface.BOLD)
            binding.todayMarkerTag.alpha = 1f
            binding.todayMarkerValue.setTypeface(null, Typeface.BOLD)
            binding.todayMarkerValue.alpha = 1f
        } else {
            binding.todayMarkerTag.setTypeface(null, Typeface.NORMAL)
            binding.todayMarkerTag.alpha = 0.5f
            binding.todayMarkerValue.setTypeface(null, Typeface.NORMAL)
            binding.todayMarkerValue.alpha = 0.5f
        }

        // These value views stay visible, so clearing their text is what blanks them.
        binding.minMarkerValue.text = null
        binding.boostOrClearMarkerValue.text = null
        binding.statementMarkerValue.text = null
        binding.todayMarkerValue.text = fullCreditAmount.toPounds().formatAmount()
    }

    /**
     * The tag is removed from layout (gone) while the marker keeps its space (invisible), and the
     * value text is blanked.
     */
    private fun hideBoostMarkers() {
        AppLogger.logger.log("Hiding boost markers")
        binding.boostOrClearMarkerTag.setGone()
        binding.boostOrClearMarker.setInvisible()

        binding.boostOrClearMarkerValue.text = null
    }

    private fun hideMinimumMarkers() {
        AppLogger.logger.log("Hiding minimum markers")
        binding.minMarkerTag.setGone()
        binding.minOrOverlimitMarker.setInvisible()

        binding.minMarkerValue.text = null
    }

    /**
     * Only the marker and its value are touched; the tag isn't changed here.
     */
    private fun hidePastDueAndOverlimitMarkers() {
        AppLogger.logger.log("Hiding boost markers")
        binding.pastDueAndOverlimitMarker.setInvisible()

        binding.pastDueAndOverlimitMarkerValue.text = null
    }

    /**
     * Hides both the today and statement markers with their tags and values; bindFirstCycle calls
     * this so neither shows.
     */
    private fun hideTodayMarkers() {
        binding.todayMarkerTag.setGone()
        binding.todayMarker.setInvisible()

        binding.todayMarkerValue.text = null

        binding.statementMarkerTag.setGone()
        binding.statementMarker.setInvisible()

        binding.statementMarkerValue.text = null
    }

    /**
     * Arrears-and-over-limit bolding: a selection matching overLimitAmount, suggestedPayment or
     * fullStatementAmount bolds the min, boost or statement pair, checked in that order. The min
     * tag stays invisible because applyMarkerTags hides it first.
     */
    private fun updateMarkerTags(
        state: PaymentCalculatorViewModel.ViewState.Loaded.Collections,
        repayment: Repayment.Behind.ArrearsAndOverLimit,
    ) {
        with(binding) {
            applyMarkerTags(state) { money ->
                when {
                    money == repayment.overLimitAmount -> listOf(minMarkerTag, minMarkerValue)
                    money == repayment.suggestedPayment -> listOf(boostOrClearMarkerTag, boostOrClearMarkerValue)
                    money == repayment.fullStatementAmount -> listOf(statementMarkerTag, statementMarkerValue)
                    else -> null
                }
            }
        }
    }

    /**
     * Progress is the plain ratio of selected payment to full balance, e.g. £50 of £200 gives 25.
     * No snap points or calculator are used, hasMinPayment stays false so the track never turns
     * red, and the min, boost, today and statement markers are hidden. A zero full balance yields
     * a non-finite float rather than an exception.
     */
    fun bindFirstCycle(state: PaymentCalculatorViewModel.ViewState.Loaded.FirstCycle) {
        darkGreenPosition = 100f
        progressValue = (state.selectedPayment.toPounds().toFloat() / state.fullBalanceAmount.toPounds().toFloat()) * 100f
        updateSlider(progress = progressValue)
        hideMinimumMarkers()
        hideBoostMarkers()
        hideTodayMarkers()
        this.invalidate()
    }

    fun bindStatementNotPaid(state: PaymentCalculatorViewModel.ViewState.Loaded.StatementNotPaid) {
        this.updateStatementNotPaid(state)
    }

    /**
     * Maps the selection through a two-point calculator whose pairs put zero at 0.01 and the full
     * balance at 80, then shows the statement-paid layout.
     */
    fun bindStatementPaid(state: PaymentCalculatorViewModel.ViewState.Loaded.StatementPaid) {
        val monetaryRange = MoneyRange(creditLimit, state.fullBalanceAmount)
        val endMarkerPositions = markerPositionsEndOptions

        // Taken from where the full balance sits in the range from zero to itself, as
        // MoneyRange.percentageOf reports it.
        this.darkGreenPosition = monetaryRange.percentageOf(state.fullBalanceAmount).toFloat()

        this.progressValue = TwoMarkerCalculator(state.fullBalanceAmount).toPercentage(
            state.selectedPayment,
            AmountPatterns.zero() to 0.01f,
            state.fullBalanceAmount to endMarkerPositions.second,
        ).toFloat()

        this.updateSlider(progress = progressValue)
        // The full balance doubles as the amount shown on the today marker.
        this.updateStatementPaid(state.fullBalanceAmount, state)
        this.invalidate()
    }

    /**
     * Declared after the constructors but initialised before their bodies run, so these -1 values
     * are replaced by the resolved colours.
     */
    private var normalMarkerColor: Int = -1
    private var alertMarkerColor: Int = -1

    /**
     * Android calls this after XML inflation, so a view built with the one-argument constructor
     * gets none of this setup, including the seek bar listener.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        binding.sliderBackground.backgroundTintList = ColorStateList.valueOf(this.backgroundColor)
        // Starts at progress 0 with the default track and the blue thumb, since no minimum payment
        // is flagged yet.
        updateSlider(progress = 0f)
        binding.seekBar.setPadding(0, 0, 0, 0)

        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // fromUser isn't checked, so progress set by updateSlider also reaches
                    // listener; the thumb anchor follows the integer progress.
                    this@PaymentSliderView.listener?.invoke(progress)
                    updateThumbPosition(progress.toFloat())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    currentlyDragging = true
                }

                // Replays the last value deferred during the drag, then clears it so a later drag
                // doesn't replay it again.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    currentlyDragging = false
                    pendingProgress?.let {
                        updateSlider(it, hasMinPayment = pendingHasMinPayment)
                    }
                    pendingProgress = null
                }
            },
        )
    }

    /**
     * Receives every integer progress change from the seek bar.
     */
    var listener: ((Int) -> Unit)? = null

    /**
     * Collections layouts. As a nested class it reaches the view's private binding, fields and
     * helpers, and each configure method sets tags, markers, progress and labels for one repayment
     * kind.
     */
    class ViewController(private val sliderView: PaymentSliderView) {
        /**
         * Arrears plus over limit on the evenly spaced set: lowerBlue 0.1 holds the smaller of
         * over limit and arrears, midBlue 0.3 the larger, upperBlue 0.5 the combined amount,
         * lightGreen 0.7 the suggested payment and darkGreen 0.9 the statement amount.
         */
        fun configureSevenPoint(
            state: PaymentCalculatorViewModel.ViewState.Loaded.Collections,
            repayment: Repayment.Behind.ArrearsAndOverLimit,
        ) {
            val markerPositions = fiveMarkers()

            sliderView.updateMarkerTags(state, repayment)
            // Arguments follow updateMarkers' positional order, so fourth and fifth go to the
            // green markers and second and third to midBlue and upperBlue.
            sliderView.updateMarkers(
                markerPositions.first / 100,
                markerPositions.fourth / 100,
                markerPositions.fifth / 100,
                markerPositions.second / 100,
                markerPositions.third / 100,
            )

            val pastDue: Money
            val overlimit: Money
            // Orders the two amounts: over limit £40 and arrears £25 give pastDue £25 and
            // overlimit £40. When they are equal, both comparisons fail and both take
            // arrearsAmount.
            val lesserObj = if (repayment.overLimitAmount.compareAmount(repayment.arrearsAmount) < 0) repayment.overLimitAmount else repayment.arrearsAmount
            val greaterObj = if (repayment.overLimitAmount.compareAmount(repayment.arrearsAmount) > 0) repayment.overLimitAmount else repayment.arrearsAmount

            pastDue = lesserObj
            overlimit = greaterObj

            val progressCalculator = FiveMarkerCalculator(state.fullBalanceAmount)
            val progressResult = progressCalculator.toPercentage(
                state.selectedPayment,
                pastDue to markerPositions.first,
                overlimit to markerPositions.second,
                repayment.combinedAmount to markerPositions.third,
                repayment.suggestedPayment to markerPositions.fourth,
                repayment.fullStatementAmount to markerPositions.fifth,
            )

            sliderView.progressValue = progressResult.toFloat()
            sliderView.updateSlider(
                progress = sliderView.progressValue,
                isArrears = true,
            )
            sliderView.updateMarkerColors(progress = sliderView.progressValue)
            // Labels follow the marker slots: the min slot shows pastDue, the past-due slot shows
            // overlimit and the third blue slot shows the combined amount.
            sliderView.updateAmountLabels(pastDue, repayment.suggestedPayment, repayment.fullStatementAmount, overlimit, repayment.combinedAmount)
            sliderView.invalidate()
        }

        /**
         * Same layout and progress mapping as configureSevenPoint, using overdueAmount in place of
         * arrearsAmount; only the suggested and statement pairs can be bolded.
         */
        fun configureBoost(
            state: PaymentCalculatorViewModel.ViewState.Loaded.Collections,
            repayment: Repayment.Behind.BoostRepayment,
        ) {
            // Position tweaks
            val markerPositions = fiveMarkers()

            // Markers tags
            with(sliderView.binding) {
                sliderView.applyMarkerTags(state) { money ->
                    when {
                        money == repayment.suggestedPayment -> {
                            listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue,
                            )
                        }

                        money == repayment.fullStatementAmount -> {
                            listOf(
                                statementMarkerTag,
                                statementMarkerValue,
                            )
                        }

                        else -> null
                    }
                }
            }

            // update markers
            sliderView.updateMarkers(
                markerPositions.first / 100,
                markerPositions.fourth / 100,
                markerPositions.fifth / 100,
                markerPositions.second / 100,
                markerPositions.third / 100,
            )

            // Equal amounts make both pastDue and overlimit the overdue amount, as in
            // configureSevenPoint.
            val pastDue = if (repayment.overLimitAmount.compareAmount(repayment.overdueAmount) < 0) repayment.overLimitAmount else repayment.overdueAmount
            val overlimit = if (repayment.overLimitAmount.compareAmount(repayment.overdueAmount) > 0) repayment.overLimitAmount else repayment.overdueAmount

            // Progress
            val progressCalculator = FiveMarkerCalculator(state.fullBalanceAmount)
            val progressResult = progressCalculator.toPercentage(
                state.selectedPayment,
                pastDue to markerPositions.first,
                overlimit to markerPositions.second,
                repayment.combinedAmount to markerPositions.third,
                repayment.suggestedPayment to markerPositions.fourth,
                repayment.fullStatementAmount to markerPositions.fifth,
            )
            sliderView.progressValue = progressResult.toFloat()
            sliderView.updateSlider(
                progress = sliderView.progressValue,
                isArrears = true,
            )
            sliderView.updateMarkerColors(progress = sliderView.progressValue)
            sliderView.updateAmountLabels(pastDue, repayment.suggestedPayment, repayment.fullStatementAmount, overlimit, repayment.combinedAmount)
            sliderView.invalidate()
        }

        /**
         * Single-step past due uses only the two green markers, at 33% and 66%, for the step
         * amount and the statement. The blue positions are reset to null, so updateMarkerColors
         * hides those markers and updateAmountLabels blanks the min and past-due values.
         */
        fun configurePastDue(
            state: PaymentCalculatorViewModel.ViewState.Loaded.Collections,
            repayment: Repayment.Behind.SingleStep,
        ) {
            // Position tweaks
            val markerPositions = twoMarkers()

            // Markers tags
            with(sliderView.binding) {
                sliderView.applyMarkerTags(state) { money ->
                    when {
                        money == repayment.stepAmount -> {
                            listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue,
                            )
                        }

                        money == repayment.fullStatementAmount -> {
                            listOf(
                                statementMarkerTag,
                                statementMarkerValue,
                            )
                        }

                        else -> null
                    }
                }
            }

            // update markers
            sliderView.updateMarkers(
                lightGreen = markerPositions.first / 100,
                darkGreen = markerPositions.second / 100,
            )

            // Progress
            sliderView.progressValue = (
                TwoMarkerCalculator(state.fullBalanceAmount).toPercentage(
                    state.selectedPayment,
                    repayment.stepAmount to markerPositions.first,
                    repayment.fullStatementAmount to markerPositions.second,
                )
                ).toFloat()
            sliderView.updateSlider(
                progress = sliderView.progressValue,
                isArrears = true,
            )
            sliderView.updateMarkerColors(progress = sliderView.progressValue)
            sliderView.updateAmountLabels(boost = repayment.stepAmount, statement = repayment.fullStatementAmount)
        }

        /**
         * Arrears only on 25/50/75: arrears sits at the min marker, the suggested payment at the
         * boost marker and the statement at the statement marker. midBlue and upperBlue are reset
         * to null, so their markers are hidden and their labels blanked.
         */
        fun configureMinimum(
            state: PaymentCalculatorViewModel.ViewState.Loaded.Collections,
            repayment: Repayment.Behind.ArrearsOnly,
        ) {
            val markerPositions = threeMarkers()

            // Markers tags
            with(sliderView.binding) {
                sliderView.applyMarkerTags(state) { money ->
                    when {
                        // Bolding minMarkerTag here doesn't reveal it, because applyMarkerTags
                        // leaves that tag invisible; only its value shows bold.
                        money == repayment.arrearsAmount -> {
                            listOf(
                                minMarkerTag,
                                minMarkerValue,
                            )
                        }

                        money == repayment.suggestedPayment -> {
                            listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue,
                            )
                        }

                        money == repayment.fullStatementAmount -> {
                            listOf(
                                statementMarkerTag,
                                statementMarkerValue,
                            )
                        }

                        else -> null
                    }
                }
            }

            // update markers
            sliderView.updateMarkers(
                markerPositions.first / 100,
                markerPositions.second / 100,
                markerPositions.third / 100,
            )

            // Progress
            sliderView.progressValue = ThreeMarkerCalculator(state.fullBalanceAmount).toPercentage(
                state.selectedPayment,
                repayment.arrearsAmount to markerPositions.first,
                repayment.suggestedPayment to markerPositions.second,
                repayment.fullStatementAmount to markerPositions.third,
            ).toFloat()
            sliderView.updateSlider(
                progress = sliderView.progressValue,
                isArrears = true,
            )
            sliderView.updateMarkerColors(progress = sliderView.progressValue)
            sliderView.updateAmountLabels(repayment.arrearsAmount, repayment.suggestedPayment, repayment.fullStatementAmount)
        }

        /**
         * Same two-marker layout as configurePastDue, with suggestedPayment at 33% in place of a
         * step amount.
         */
        fun configureOverlimit(
            state: PaymentCalculatorViewModel.ViewState.Loaded.Collections,
            repayment: Repayment.Behind.NoStep,
        ) {
            // Position tweaks
            val markerPositions = twoMarkers()

            // Markers tags
            with(sliderView.binding) {
                sliderView.applyMarkerTags(state) { money ->
                    when {
                        money == repayment.suggestedPayment -> {
                            listOf(
                                boostOrClearMarkerTag,
                                boostOrClearMarkerValue,
                            )
                        }

                        money == repayment.fullStatementAmount -> {
                            listOf(
                                statementMarkerTag,
                                statementMarkerValue,
                            )
                        }

                        else -> null
                    }
                }
            }

            // update markers
            sliderView.updateMarkers(
                lightGreen = markerPositions.first / 100,
                darkGreen = markerPositions.second / 100,
            )

            // Progress
            sliderView.progressValue = (
                TwoMarkerCalculator(state.fullBalanceAmount).toPercentage(
                    state.selectedPayment,
                    repayment.suggestedPayment to markerPositions.first,
                    repayment.fullStatementAmount to markerPositions.second,
                )
                ).toFloat()
            sliderView.updateSlider(
                progress = sliderView.progressValue,
                isArrears = true,
            )
            sliderView.updateMarkerColors(progress = sliderView.progressValue)
            sliderView.updateAmountLabels(boost = repayment.suggestedPayment, statement = repayment.fullStatementAmount)
        }
    }

    /**
     * Shared collections label styling: hides the min tag, sets the collections boost text, dims
     * the other five views and bolds the views tagToBold returns for selectedPayment. Bolding runs
     * inside the loop after each reset, so a selected view reset in its own pass is bolded again
     * straight away and all chosen views end bold. A null result leaves everything dimmed.
     */
    private fun applyMarkerTags(
        state: PaymentCalculatorViewModel.ViewState.Loaded,
        tagToBold: (Money) -> List<TextView>?,
    ) {
        binding.minMarkerTag.setInvisible()
        binding.boostOrClearMarkerTag.setText(StringResources.BOOST_OR_CLEAR_TAG_COLLECTIONS)

        val statementSet = setOf(
            binding.boostOrClearMarkerTag,
            binding.statementMarkerTag,
            binding.minMarkerValue,
            binding.boostOrClearMarkerValue,
            binding.statementMarkerValue,
        )

        statementSet.forEach {
            it.setTypeface(null, Typeface.NORMAL)
            it.setVisible()
            it.alpha = 0.5f

            val selectedLabels = tagToBold(state.selectedPayment)
            selectedLabels?.forEach { label ->
                label.setTypeface(null, Typeface.BOLD)
                label.alpha = 1f
            }

            binding.statementMarkerTag.text = context.getString(StringResources.STATEMENT_MARKER_TAG)
        }
    }

    /**
     * Writes each amount as formatted pounds. A null optional clears that label, so callers that
     * omit min, pastDue or pastDueAndOverlimit blank those values.
     */
    private fun updateAmountLabels(
        min: Money? = null,
        boost: Money,
        statement: Money,
        pastDue: Money? = null,
        pastDueAndOverlimit: Money? = null,
    ) {
        binding.minMarkerValue.text = min?.toPounds()?.formatAmount()
        binding.boostOrClearMarkerValue.text = boost.toPounds().formatAmount()
        binding.statementMarkerValue.text = statement.toPounds().formatAmount()
        binding.pastDueMarkerValue.text = pastDue?.toPounds()?.formatAmount()
        binding.pastDueAndOverlimitMarkerValue.text = pastDueAndOverlimit?.toPounds()?.formatAmount()
    }
}
