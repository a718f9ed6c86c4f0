/*
 * Shows a card's embossed name, formatted number, expiry and interest rate, and hosts a CvvButton
 * that reveals the CVV on request. The host sets the two listener properties and calls
 * bindCardDetails; a CVV click reaches onCvvClickListener, and calling showCvv then reveals the
 * value and schedules a return to the button state. Binding a card also puts the CVV back behind
 * its button.
 */
package uk.co.alviro.creditcard.ui.orion.view_card

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.CardDetailsBinding
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import accounts.model.CardDetails
import resources.StringResources
import uk.co.alviro.creditcard.core.utils.ViewUtils
import uk.co.alviro.creditcard.core.utils.formatCardNumber

class CardDetailsView : FrameLayout {

    private lateinit var binding: CardDetailsBinding

    /**
     * Receives the displayed, already formatted card number; its Boolean result tells the system
     * whether the long press was consumed.
     */
    var onCardNumberLongPressListener: ((String) -> Boolean)? = null
    var onCvvClickListener: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        binding = CardDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = CardDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CardDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun resetCvv() {
        binding.cardCvv.resetToButton()
    }

    fun showCvv(cvv: String) {
        binding.cardCvv.showCvv(cvv)
        // Hide the CVV again after two seconds
        val duration = TimeUnit.SECONDS.toMillis(2)
        // Posted on this view's own queue, so the reset runs on the UI thread; focus then moves
        // back to the CVV control for screen reader users.
        postDelayed({
            binding.cardCvv.resetToButton()
            ViewUtils.requestAccessibilityFocus(binding.cardCvv)
        }, duration)
    }

    fun bindCardDetails(cardDetails: CardDetails) {
        binding.embossedName.text = cardDetails.embossedName
        binding.cardNumber.text = cardDetails.cardNumber.formatCardNumber()
        binding.expiryDate.text = formatExpiryDate(cardDetails.expiry)
        binding.interestRate.text = buildInterestRateText(cardDetails.interestRate)
        // The threshold is built from a string so the BigDecimal is exactly 0.1, not the nearest
        // binary double; >= uses compareTo, which ignores scale, so 0.10 shows and 0.09 is hidden.
        ViewUtils.visibleIf(binding.interestRate, cardDetails.interestRate >= BigDecimal(0.1.toString()))
        binding.cardCvv.resetToButton()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Listeners are read at click time, so they can be set after inflation; with no listener
        // the long press returns false and is not consumed.
        binding.cardNumber.setOnLongClickListener { onCardNumberLongPressListener?.invoke(binding.cardNumber.text.toString()) ?: false }
        binding.cardCvv.setOnClickListener { onCvvClickListener?.invoke() }
    }

    private fun formatExpiryDate(expiry: LocalDate): String {
        // Only the zero-padded month and two-digit year are kept, so the day is dropped.
        val expiryFormatted = expiry.format(DateTimeFormatter.ofPattern("MM/yy"))
        return context.getString(StringResources.card_expiry_date_format, expiryFormatted)
    }

    private fun buildInterestRateText(interestRate: BigDecimal): SpannableString {
        val interestRateMaybe = context.getString(StringResources.interest_rate_format, interestRate)
        // Bold runs from the rate figure up to the interest rate label
        val interestRateBoldStartIndex = interestRateMaybe.indexOf(interestRate.toString())
        val interestRateBoldEndIndex = interestRateMaybe.indexOf(context.getString(StringResources.interest_rate))
        val interestRateText = SpannableString(interestRateMaybe)
        interestRateText.setSpan(
            StyleSpan(Typeface.BOLD),
            interestRateBoldStartIndex,
            interestRateBoldEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return interestRateText
    }
}
