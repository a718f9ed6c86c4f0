/*
 * A FrameLayout that inflates the wallet interstitial view binding into itself from each of its
 * constructors. Click listeners set on it are moved onto the inflated root view, so taps land on
 * the content rather than on this container.
 */
package uk.co.alviro.creditcard.gpay.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import databinding.WalletLoadInterstitialViewBinding

class BindingFrameLayout : FrameLayout {
    private lateinit var binding: WalletLoadInterstitialViewBinding

    constructor(context: Context) : super(context) {
        inflateBinding()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        inflateBinding()
    }

    /**
     * With attachToParent set to true, the inflated layout becomes a child of this view, and
     * binding.root is the view that gets touches.
     */
    private fun inflateBinding() {
        binding = WalletLoadInterstitialViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    // Clicks are handled by the inflated root view
    override fun setOnClickListener(listener: View.OnClickListener?) {
        // A null listener clears the root's listener. A non-null one is wrapped, so its onClick
        // receives the root view rather than this layout.
        listener?.let { clickListener ->
            binding.root.setOnClickListener { clickListener.onClick(it) }
        } ?: binding.root.setOnClickListener(null)
    }
}
