/*
 * Hosts the spend authorisation flow for one pending card transaction, read from the intent extras
 * and handed to SpendAuthViewModel. The view model then drives the activity through LiveData. Step
 * values swap the decision and outcome fragments in a single container. The contact-us,
 * account-summary and OpenUrl events each finish the activity before leaving it. A back press
 * either undoes a declined confirmation by popping the fragment back stack or exits to the home
 * screen.
 */
package uk.co.alviro.creditcard.psd2_spend_auth.old

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import permission.RemoteConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import resources.AnimationResources
import resources.FragmentContainer
import resources.LayoutResources
import uk.co.alviro.creditcard.core.ui.psd2_spend_auth.PSD2TransactionPendingUIModel
import uk.co.alviro.creditcard.core.utils.openUrl
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.DecideOnTransactionFragment
import uk.co.alviro.creditcard.psd2_spend_auth.old.fragments.PSD2TransactionOutcomeFragment
import uk.co.alviro.creditcard.psd2_spend_auth.old.models.PSD2UIModel

@AndroidEntryPoint
class SpendAuthActivity : SpendAuthBaseActivity() {
    private val viewModel: SpendAuthViewModel by viewModels()

    @Inject
    lateinit var remoteConfig: RemoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view is set before the observers are registered, because a step emission
        // places fragments into this layout's container.
        setContentView(LayoutResources.activity_spend_auth)

        setupViewModel()
    }

    /**
     * Handles additional reset logic when specific back button events happen
     */
    override fun onBackPressed() {
        // When the view model reports a declined confirmation, back clears that outcome and pops
        // the top fragment instead of leaving the activity.
        if (viewModel.isDeclinedConfirmation()) {
            viewModel.clearDeclinedOutcome()
            supportFragmentManager.popBackStack()
        } else {
            finishToHome()
        }
    }

    /**
     * Finishes the activity and navigates to home
     */
    private fun finishToHome() {
        // Finishes before navigating so this activity is not left behind home, and uses the pop
        // animations so the exit looks like backward navigation.
        finish()
        appNavigator().navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
        overridePendingTransition(AnimationResources.popEnter, AnimationResources.popExit)
    }

    /**
     * Shows a fragment
     */
    private fun showFragment(
        fragment: Fragment,
        args: Bundle? = null,
    ) {
        // Arguments are only overwritten when non-null, so calling without args keeps any the
        // fragment already had.
        args?.let { fragment.arguments = it }
        // Every fragment is added to the back stack under its class name, which is what
        // popBackStack in step 1 and onBackPressed rely on.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                AnimationResources.enter,
                AnimationResources.exit,
                AnimationResources.popEnter,
                AnimationResources.popExit,
            )
            .addToBackStack(fragment.javaClass.name)
            .replace(FragmentContainer.id, fragment)
            .commit()
    }

    /**
     * Sets up the view model with the model passed in via the activities intent.
     *
     * It will also set up all observers and listeners needed for the view model
     */
    private fun setupViewModel() {
        // If the extra is missing, setUpTransaction is skipped but the observers below are still
        // registered.
        intent.extras?.getParcelable<PSD2TransactionPendingUIModel>("SPEND_AUTH_MODEL")?.let { model ->
            viewModel.setUpTransaction(
                transactionId = model.id,
                merchantName = model.merchantName,
                merchantUrl = model.threeDSRequestorAppUrl,
                cardLastDigits = model.cardLastDigits,
                amount = model.transactionValue,
                amountInMinorUnits = model.transactionValueAsInteger,
                transactionCurrency = model.transactionCurrency,
                transactionDate = model.transactionDate,
                cardArtUIModel = model.cardArtUIModel,
                psd2UIModel = PSD2UIModel()
            )
        }

        // 1: decision screen, 2: outcome screen
        viewModel.step.observe(this) { state ->
            when (state) {
                // On the first emission with an empty back stack, the decision fragment is shown.
                // After the outcome fragment is added, the count is 2, so step 1 pops it and
                // reveals the decision fragment again.
                1 -> {
                    if (supportFragmentManager.backStackEntryCount > 0)
                        supportFragmentManager.popBackStack()
                    else
                        showFragment(DecideOnTransactionFragment())
                }
                // Each step 2 emission adds a new outcome fragment on top.
                2 -> showFragment(PSD2TransactionOutcomeFragment())
                else -> {}
            }
        }

        viewModel.contactUsEvent.observe(this) {
            finish()
            // The contact URL is built from remote config under the "contact_us" key.
            appNavigator().openUrl(this, remoteConfig.buildUrl("contact_us"))
            overridePendingTransition(AnimationResources.popEnter, AnimationResources.popExit)
        }

        viewModel.accountSummaryEvent.observe(this) {
            finishToHome()
        }

        viewModel.viewAction.observe(this) { action ->
            when (action) {
                is SpendAuthViewModel.ViewAction.OpenUrl -> {
                    finish()
                    // Unlike the other exits, this one applies no transition override. Any other
                    // action type is ignored here.
                    openUrl(this, action.url)
                }
                else -> {}
            }
        }
    }
}
