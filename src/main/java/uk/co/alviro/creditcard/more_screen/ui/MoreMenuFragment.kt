/*
 * Shows a Compose screen inside a view-based fragment. onCreateView inflates a binding layout,
 * makes its ComposeView dispose with the view tree's lifecycle, and draws MoreMenuScreenRoute
 * inside the injected theme. The section to open is read from the fragment arguments as a
 * parcelable SectionItem under "section_item_to_open" and mapped to a MoreMenuItemType, or null
 * when there is none. Back handling pops the parent fragment manager's back stack when it has
 * entries.
 */
package uk.co.alviro.creditcard.more_screen.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint
import databinding.MoreMenuBinding
import javax.inject.Inject
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItemType
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.NewDayThemeProvider

@AndroidEntryPoint
class MoreMenuFragment :  MoreMenuHiltFragment() {

    /**
     * Hilt fills this field when the fragment attaches, which is before setContent reads it;
     * reading it any earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var theme: NewDayThemeProvider

    override fun shouldInject(): Boolean = false
    override fun initViews() { /*No - Op*/ }

    /**
     * Returns true only when there was an entry to pop. With one entry on the parent stack, it
     * queues the pop and reports true. With none, it leaves the stack as it is and returns false.
     */
    override fun popChildFragment(): Boolean {
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.popBackStack()
            return true
        }
        return false
    }

    private fun resolveMenuItemType(): MoreMenuItemType? {
        // The typed getParcelable overload exists from API 33 (TIRAMISU); older versions fall back
        // to the deprecated untyped call with the same key.
        val sectionItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("section_item_to_open", SectionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<SectionItem>("section_item_to_open")
        }

        // A missing bundle, a missing key or a null section all reach the else branch and yield
        // null, so the screen opens no section.
        val section = sectionItem?.section
        return when (section) {
            Section.ACCOUNT_SETTINGS -> MoreMenuItemType.ACCOUNT_SETTINGS
            Section.CREDIT_COACH -> MoreMenuItemType.CREDIT_COACH
            Section.E_OFFERS -> MoreMenuItemType.E_OFFERS
            // Some sections share one item: CONTACT_US and FAQS both open HELP_AND_SUPPORT, and
            // both rewards-terms sections open REWARD_TERMS.
            Section.CONTACT_US,
            Section.FAQS -> MoreMenuItemType.HELP_AND_SUPPORT
            Section.TERMS -> MoreMenuItemType.TERMS_AND_CONDITIONS
            Section.REWARDS_TERMS, Section.REDEEM_REWARDS_TERMS -> MoreMenuItemType.REWARD_TERMS
            Section.ACCESSIBILITY_POLICY -> MoreMenuItemType.ACCESSIBILITY_POLICY
            Section.COOKIE_POLICY -> MoreMenuItemType.COOKIES_POLICY
            Section.PRIVACY_NOTICE -> MoreMenuItemType.PRIVACY_NOTICE
            Section.DEV_LIBRARIES -> MoreMenuItemType.DEV_LIBRARIES
            Section.ABOUT_US -> MoreMenuItemType.ABOUT_US
            Section.INBOX -> MoreMenuItemType.INBOX
            Section.CHANGE_BILLING_DATE -> MoreMenuItemType.CHANGE_PAYMENT_DUE_DATE
            Section.CURRENCY_CALCULATOR -> MoreMenuItemType.CURRENCY_CALCULATOR
            Section.TRUSTED_RETAILERS -> MoreMenuItemType.TRUSTED_RETAILERS
            Section.FINANCIAL_HELP -> MoreMenuItemType.FINANCIAL_HELP
            Section.FRAUD_PREVENTION -> MoreMenuItemType.FRAUD_PREVENTION
            Section.PERSONAL_LOANS -> MoreMenuItemType.PERSONAL_LOANS
            Section.RETAILERS_DISCOUNTS -> MoreMenuItemType.OFFERS_AND_DISCOUNTS
            else -> null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = MoreMenuBinding.inflate(inflater, container, false)

        // The composition is disposed when the view tree's lifecycle owner, here the fragment's
        // view lifecycle, is destroyed, so it is released with each view rather than at window
        // detach.
        binding.composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        binding.composeView.setContent {
            ComposableTheme(theme = theme) {
                // resolveMenuItemType runs inside the composable block, so the arguments are read
                // again whenever this block recomposes. Chat item clicks call
                // startAuthenticatedChat.
                MoreMenuScreenRoute(
                    sectionToOpen = resolveMenuItemType(),
                    onChatItemClicked = { startAuthenticatedChat() }
                )
            }
        }
        // The binding is only a local, so no reference to it outlives this call.
        return binding.root
    }

    companion object
}
