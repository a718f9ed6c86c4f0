/*
 * A ConstraintLayout that inflates its banner layout into itself when built. It passes click
 * listeners through to its pay, info and close buttons, or to the whole view, and hands account
 * summary metrics to the layout's data binding.
 */
package uk.co.alviro.creditcard.core.ui.pay_banner

import databinding.PayBannerBinding
import metrics.AccountSummaryMetrics
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class PayBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Passing this with true attaches the inflated views as children during construction. The
     * binding is therefore ready before any setter runs.
     */
    private val binding: PayBannerBinding =
        PayBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setOnPayClickListener(listener: View.OnClickListener) {
        binding.payButton.setOnClickListener(listener)
    }

    /** A tap on the banner itself, away from its buttons. */
    fun setOnPayBannerClickListener(listener: View.OnClickListener) {
        setOnClickListener(listener)
    }

    fun setOnInfoClickListener(listener: View.OnClickListener) {
        binding.infoButton.setOnClickListener(listener)
    }

    fun setOnCloseClickListener(listener: View.OnClickListener) {
        binding.closeButton.setOnClickListener(listener)
    }

    /**
     * Only the binding variable is set here, so how the metrics appear is decided by the binding,
     * not by this class.
     */
    fun setPayBannerUIModel(payBannerUIModel: AccountSummaryMetrics) {
        binding.setPayBannerUIModel(payBannerUIModel)
    }
}
