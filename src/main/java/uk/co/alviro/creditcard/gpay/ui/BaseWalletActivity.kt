package uk.co.alviro.creditcard.gpay.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity

/**
 * Base of the screens that push a card to Google Wallet: the device's wallet as walletManager, and
 * Back, which a screen may turn off (isBackEnabled).
 */
abstract class BaseWalletActivity : BaseHiltActivity() {

    val walletManager: WalletCardHandler
        get() = googlePayManager

    open fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!isBackEnabled()) {
            override fun handleOnBackPressed() = Unit
        })
    }
}
