package uk.co.alviro.creditcard.gpay.ui

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import uk.co.alviro.creditcard.core.repo.WalletCardHandler
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity

/**
 * Base of the screens that push a card to Google Wallet: the device's wallet as walletManager, and
 * Back, which a screen may turn off (isBackEnabled). As a Hilt activity's base, it holds the activity
 * component, whose view-model factory makes the screen's view model from the graph.
 */
abstract class BaseWalletActivity : BaseHiltActivity(), GeneratedComponentManagerHolder {

    private val components by lazy { ActivityComponentManager(this) }

    val walletManager: WalletCardHandler
        get() = googlePayManager

    open fun isBackEnabled(): Boolean = true

    override fun componentManager(): ActivityComponentManager = components

    override fun generatedComponent(): Any = components.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            components.savedStateHandleHolder.takeIf { it.isInvalid }?.setExtras(defaultViewModelCreationExtras)
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!isBackEnabled()) {
            override fun handleOnBackPressed() = Unit
        })
    }
}
