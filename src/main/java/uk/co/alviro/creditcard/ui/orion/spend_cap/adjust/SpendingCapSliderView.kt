/*
 * Shows a spending cap as a seek arc next to an editable amount, and passes user input to two
 * listener properties. Dragging the arc forwards the raw progress value to
 * onProgressChangedListener. A typed amount is read when Enter is released or the keyboard is
 * hidden via back; it is parsed, clamped to the bounds and passed to onCapManuallyEnteredListener.
 * While the text field has focus, the minimum and maximum buttons replace the arc, and each button
 * sends its bound directly. setSpendingCapBounds should be called before setSpendingCap, because
 * arc positions are worked out against the stored bounds.
 */
package uk.co.alviro.creditcard.ui.orion.spend_cap.adjust

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import databinding.SpendingCapSliderBinding
import java.math.BigDecimal
import resources.StringResources
import support.RegionalFormats
import uk.co.alviro.creditcard.core.base.CurrencyUnit
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.parse
import uk.co.alviro.creditcard.core.base.MoneyRange
import uk.co.alviro.creditcard.core.utils.ViewUtils

class SpendingCapSliderView : LinearLayout, View.OnFocusChangeListener {

    private val binding: SpendingCapSliderBinding
    var onProgressChangedListener: ((Int) -> Unit)? = null
    var onCapManuallyEnteredListener: ((Money) -> Unit)? = null
    /**
     * These defaults of £0 to £100 apply until setSpendingCapBounds replaces them, including for
     * the zero amount set during inflation.
     */
    private var minimumCap: Money = Money(0, CurrencyUnit.POUNDS)
    private var maximumCap: Money = Money(100, CurrencyUnit.POUNDS)

    constructor(context: Context): super(context) {
        binding = SpendingCapSliderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        binding = SpendingCapSliderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Reacts only to the release of Enter, so the press and the release do not both submit.
     */
    private fun handleKeyEvent(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if(event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            return submitManualCap()
        }

        return false
    }

    private fun onMinimumCapClicked(view: View) {
        // Clearing focus brings the arc back through onFocusChange.
        binding.spendingCapEditText.clearFocus()
        onCapManuallyEnteredListener?.invoke(minimumCap)
    }

    private fun onMaximumCapClicked(view: View) {
        binding.spendingCapEditText.clearFocus()
        onCapManuallyEnteredListener?.invoke(maximumCap)
    }

    private fun updateArcFill(money: Money) {
        binding.spendingCapSeekArc.setCapSetToFill(percentageOfMoney(money))
    }

    private fun percentageOfMoney(money: Money): Int {
        return MoneyRange(minimumCap, maximumCap).percentageOf(money).toInt()
    }

    /**
     * Cuts the formatted text at the first '.', which drops the pence when the format uses a dot
     * as its decimal separator. For example, "£1,200.00" becomes "£1,200".
     */
    private fun formatAmount(currency: Money): String {
        val format = String.format(RegionalFormats.locale, "%s", RegionalFormats.currencyFormat.format(currency.toPounds()))
        return format.substringBefore(".")
    }

    /**
     * Arc progress and arc fill are both taken from the same percentage of the current bounds. The
     * text shows whole pounds with the fraction cut off, so £75.99 appears as "75".
     */
    fun setSpendingCap(currency: Money) {
        binding.spendingCapSeekArc.progress = percentageOfMoney(currency)

        val value = currency.toPounds().toInt().toString()
        binding.spendingCapEditText.setText(value)

        updateArcFill(currency)
    }

    /**
     * Commas are removed first, so "1,250" is read as 1250. In the non-decimal branch, text that
     * cannot be parsed becomes £0, which the clamp then raises to the minimum.
     */
    fun submitManualCap(): Boolean {
        val value = binding.spendingCapEditText.text.toString().replace(",", "")
        var money = when (binding.spendingCapEditText.inputType) {
            // Decimal number input
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL -> parse(value)
            else -> Money(value.toBigDecimalOrNull() ?: BigDecimal.valueOf(0), CurrencyUnit.POUNDS)
        }

        // With bounds £50 to £500, an entry of 20 is sent as £50 and an entry of 900 as £500.
        money = when {
            minimumCap.toPounds() > money.toPounds() -> minimumCap
            money.toPounds() > maximumCap.toPounds() -> maximumCap
            else -> money
        }
        onCapManuallyEnteredListener?.invoke(money)
        // Always returns false, so the key listener never consumes the Enter event.
        return false
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Sets a zero starting state at inflation, before any bounds have been supplied.
        updateArcFill(ZERO_AMOUNT)
        setSpendingCap(ZERO_AMOUNT)

        binding.spendingCapSeekArc.onUserProgressChanged { progress ->
            onProgressChangedListener?.invoke(progress)
        }

        binding.spendingCapSeekArc.setProgressColor(android.R.color.transparent)
        binding.spendingCapSeekArc.setArcColor(android.R.color.transparent)


        // Hiding the keyboard with back submits the typed value, the same as pressing Enter.
        binding.spendingCapEditText.setOnKeyboardHiddenViaBack {
            submitManualCap()
        }

        binding.spendingCapEditText.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            handleKeyEvent(v, keyCode, event)
        }
        binding.spendingCapEditText.onFocusChangeListener = this

        binding.minimumCapButton.setOnClickListener {
            onMinimumCapClicked(it)
        }

        binding.maximumCapButton.setOnClickListener {
            onMaximumCapClicked(it)
        }
    }

    /**
     * The shortcut buttons are visible only while the amount is being edited, and the arc only
     * while it is not.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            ViewUtils.show(binding.spendCapButtons)
            ViewUtils.hide(binding.spendingCapSeekArc)
        } else {
            ViewUtils.hide(binding.spendCapButtons)
            ViewUtils.show(binding.spendingCapSeekArc)
        }
    }

    /**
     * Only the button labels are refreshed here. The arc keeps its position until setSpendingCap
     * is called again.
     */
    fun setSpendingCapBounds(minimumSpendingCap: Money, maximumSpendingCap: Money) {
        minimumCap = minimumSpendingCap
        maximumCap = maximumSpendingCap

        val formattedMinimumCap = formatAmount(minimumSpendingCap)
        val formattedMaximumCap = formatAmount(maximumCap)

        binding.minimumCapButton.text = context.getString(StringResources.minimumCapLabel, formattedMinimumCap)
        binding.maximumCapButton.text = context.getString(StringResources.maximumCapLabel, formattedMaximumCap)
    }
}
