/*
 * Screen that offers to add the card to Google Pay. onCreate reads the product name from the
 * intent extras into the view model and formats the title and message with it. Add-to-Google-Pay
 * calls the view model, whose loading LiveData swaps the button for a spinner. The wallet result
 * comes back through onActivityResult, where walletManager decides whether the add or the added
 * layout is shown. Skip and Done both go home and close the screen, and back is disabled.
 */
package uk.co.alviro.creditcard.gpay.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import databinding.WalletLoadInterstitialBinding
import resources.R
import uk.co.alviro.creditcard.core.utils.ViewUtils

class WalletLoadInterstitialActivity : BaseWalletActivity() {
    private val viewModel: WalletLoadInterstitialViewModel by viewModels()
    private var binding: WalletLoadInterstitialBinding? = null
    /**
     * Throws if used before onCreate sets binding or after onDestroy clears it.
     */
    private val getBinding get() = binding!!

    /**
     * finish() runs after navigating, so the interstitial is not left on the back stack.
     */
    private fun navigateHome() {
        viewModel.goToHome(this)
        finish()
    }

    private fun setupClickListeners() {
        getBinding.skipButton.setOnClickListener {
            analytics.trackClick("WalletLoadInterstitial", "Skip")
            navigateHome()
        }
        // The listener goes on the included layout's root, not on the include container.
        getBinding.addToGooglePayButton.root.setOnClickListener {
            analytics.trackClick("WalletLoadInterstitial", "AddToGooglePay")
            viewModel.addToGoogleWallet(this)
        }
        getBinding.doneButton.setOnClickListener {
            analytics.trackClick("WalletLoadInterstitial", "Done")
            navigateHome()
        }
    }

    private fun observeViewModel() {
        // Swap the Google Pay button for the spinner while the card is being pushed
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                ViewUtils.hide(getBinding.addToGooglePayButton.root)
                ViewUtils.show(getBinding.wlInterstitialGpaySpinner)
            } else {
                ViewUtils.show(getBinding.addToGooglePayButton.root)
                ViewUtils.hide(getBinding.wlInterstitialGpaySpinner)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        binding = WalletLoadInterstitialBinding.inflate(layoutInflater)
        setContentView(getBinding.root)

        // A missing extra becomes an empty string, so the view model's lateinit name is set before
        // any button can be tapped.
        viewModel.cardDisplayName = intent.extras?.getString("PRODUCT_NAME_FOR_GPAY").orEmpty()
        getBinding.titleText.text = getString(R.string.wallet_interstitial_title, viewModel.cardDisplayName)
        getBinding.messageText.text = getString(R.string.wallet_interstitial_message, viewModel.cardDisplayName)

        // Observing starts before the listeners are set, so the first loading change already
        // drives the button and spinner.
        observeViewModel()
        setupClickListeners()
    }

    /**
     * With back disabled, Skip and Done are the only exits shown here.
     */
    override fun isBackEnabled() = false
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode and resultCode are not checked; the wallet state is read again on every
        // activity result.
        with (walletManager) {
            if (this.isCardInWallet()) {
                ViewUtils.hide(this@WalletLoadInterstitialActivity.getBinding.addCardLayout)
                ViewUtils.show(this@WalletLoadInterstitialActivity.getBinding.addedCardLayout)
            } else {
                ViewUtils.show(this@WalletLoadInterstitialActivity.getBinding.addCardLayout)
                ViewUtils.hide(this@WalletLoadInterstitialActivity.getBinding.addedCardLayout)
            }
        }

    }
    override fun onDestroy() {
        // Dropping the binding releases the views along with the destroyed activity.
        binding = null
        super.onDestroy()
    }
}
