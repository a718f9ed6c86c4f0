/*
 * Shows the help-and-support list through a PreferenceAdapter holding one heading and two link
 * rows, and routes taps by item id. The tips row navigates to OrionState.TIPS with the
 * HELP_AND_SUPPORT display type. The chat row starts a chat through chatProvider in a coroutine
 * tied to the view's lifecycle. The adapter is a field, so it outlives the view; initViews fills
 * it only while it is empty and then attaches it to the newly inflated list.
 */
package uk.co.alviro.creditcard.ui.orion.help_and_support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.ChatProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import resources.StringResources
import uk.co.alviro.creditcard.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.navigation.DisplayType
import uk.co.alviro.creditcard.ui.orion.preferences.Preference
import uk.co.alviro.creditcard.ui.orion.preferences.PreferenceAdapter

/**
 * The servicing shell's help and support: a list of where the customer can get help, each row
 * opening its target (the tips, or a chat with an agent).
 */
@AndroidEntryPoint
class HelpAndSupportFragment : Hilt_HelpAndSupportFragment() {

    lateinit var chatProvider: ChatProvider

    private val adapter = PreferenceAdapter()

    /**
     * Returning false keeps the base screen's injector from injecting this fragment.
     */
    override fun shouldInject(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.help_and_support, container, false)

    override fun initViews() {
        updateOrionState(OrionState.HELP_AND_SUPPORT)
        requestActivityPopup()
        // The adapter survives when the view is re-created, so without this check a return to the
        // screen would add the items and the click listener a second time.
        if (adapter.items.isEmpty()) {
            adapter.items.addAll(helpItems())
            adapter.addListener(::onItemClicked)
        }
        val list: RecyclerView = requireView().requireViewById(R.id.helpAndSupportList)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
    }

    override fun getToolbarTitle(): String = getString(StringResources.help_and_support)

    private fun helpItems(): List<Preference> = listOf(
        HelpAndSupportTitle(HEADING, StringResources.help_and_support),
        HelpAndSupportLink(TIPS, R.string.help_and_support_tips),
        HelpAndSupportLink(CHAT, R.string.help_and_support_chat),
    )

    private fun onItemClicked(item: Preference) {
        when (item.id) {
            TIPS -> navigateTo(OrionState.TIPS, DisplayType.HELP_AND_SUPPORT.toBundle())
            // The coroutine is bound to the view's lifecycle, so starting the chat is cancelled if
            // the view is destroyed first.
            CHAT -> viewLifecycleOwner.lifecycleScope.launch { chatProvider.startChat(activity) }
        }
    }

    private companion object {
        /**
         * No branch of onItemClicked matches the heading's id, so a tap on it does nothing.
         */
        const val HEADING = 0
        const val TIPS = 1
        const val CHAT = 2
    }
}
