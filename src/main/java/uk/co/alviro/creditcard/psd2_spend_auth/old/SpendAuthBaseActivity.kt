package uk.co.alviro.creditcard.psd2_spend_auth.old

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * The base of the older spend-authorisation screen, as Hilt generates it for an @AndroidEntryPoint
 * activity: under the app's Hilt Application the activity component injects it
 * (Psd2SpendAuthOldInjector) once its context is available, and its view models come from Hilt's
 * factory, which holds SpendAuthViewModel. Under an Application that isn't Hilt's, the base's
 * dagger-android injection and factory serve. The navigator goes under the name the screen calls.
 */
abstract class SpendAuthBaseActivity : BaseActivity(), GeneratedComponentManagerHolder {

    private val manager by lazy { ActivityComponentManager(this) }
    private var injected = false
    private val hilt get() = application is GeneratedComponentManager<*>

    init {
        addOnContextAvailableListener {
            if (!injected && hilt) {
                injected = true
                (generatedComponent() as Psd2SpendAuthOldInjector).inject(this as SpendAuthActivity)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun shouldInjectDagger(): Boolean = !hilt

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hilt) manager.savedStateHandleHolder.takeIf { it.isInvalid }?.setExtras(defaultViewModelCreationExtras)
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = if (hilt) DefaultViewModelFactories.getActivityFactory(this, ViewModelProvider.NewInstanceFactory())
        else super.defaultViewModelProviderFactory

    fun appNavigator(): AppNavigator = navigator
}
