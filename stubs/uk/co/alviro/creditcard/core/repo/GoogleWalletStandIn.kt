// Stand-in, not the project's code: Google Wallet is a Google device service that can't be had
// here. This plain stand-in is the device's wallet as WalletCardHandler reaches it: it is always
// available, takes a card pushed to it at once (no provisioning screen) and says whether it holds
// one (also to the wallet repository, which asks the device's wallet); a cancelled or failed hand-back
// leaves it as it was.
package uk.co.alviro.creditcard.core.repo

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import uk.co.alviro.android.dataclasses.OpaquePaymentCard

class GoogleWalletStandIn : WalletCardHandler {
    private var pending: String? = null

    override fun requestWalletPermission() = Unit

    override fun isWalletAvailable() = true

    override fun addCardToWallet(host: FragmentActivity, card: OpaquePaymentCard, reference: String) {
        pending = card.lastFourDigits
        onActivityResult(Activity.RESULT_OK, null)
    }

    override fun launchWallet() = Unit

    override fun onCancel() {
        pending = null
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) pending?.let { cards += it }
        pending = null
    }

    override fun isCardInWallet() = cards.isNotEmpty()

    companion object {
        /** The device's wallet: the last digits of the cards it holds. */
        private val cards = java.util.Collections.synchronizedSet(mutableSetOf<String>())

        fun holdsCard() = cards.isNotEmpty()
    }
}
