// Stand-in, not the project's code: Google Wallet is a Google device service that can't be had
// here. This plain stand-in is the device's wallet as WalletCardHandler reaches it: it is always
// available; a card pushed to it opens the wallet's provisioning screen for a result over the host
// activity, as a device does, under the request code the app's activities hand to this handler
// (BaseHiltActivity.onActivityResult). An OK result, carrying the wallet's token reference, adds the
// card to the wallet; a cancelled or failed hand-back leaves it as it was. It says whether it holds a
// card (also to the wallet repository, which asks the device's wallet).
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
        @Suppress("DEPRECATION")
        host.startActivityForResult(
            Intent(ACTION_PUSH_PROVISION).putExtra("lastFourDigits", card.lastFourDigits).putExtra("displayName", reference),
            REQUEST_CODE
        )
    }

    override fun launchWallet() = Unit

    override fun onCancel() {
        pending = null
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) pending?.let { cards[it] = data?.getStringExtra(EXTRA_TOKEN_REFERENCE).orEmpty() }
        pending = null
    }

    override fun isCardInWallet() = cards.isNotEmpty()

    companion object {
        /** The wallet's provisioning screen, and the request code its result comes back under. */
        const val ACTION_PUSH_PROVISION = "google.wallet.PUSH_PROVISION"
        const val REQUEST_CODE = 1005

        /** The provisioning screen's result: the token reference the wallet gave the card. */
        const val EXTRA_TOKEN_REFERENCE = "tokenReference"

        /** The device's wallet: the last digits of the cards it holds, with their token references. */
        private val cards = java.util.concurrent.ConcurrentHashMap<String, String>()

        fun holdsCard() = cards.isNotEmpty()

        fun holdsToken(reference: String) = reference in cards.values
    }
}
