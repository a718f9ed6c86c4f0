/*
 * Hosts the account summary screen: it inflates a container, asks the view model which page to
 * show, and swaps in a WebViewFragment for each destination the view model emits. A SectionItem
 * passed through newInstance is handed to the view model once when the view is created, then
 * removed from the arguments. It also requests the notification permission when it has not been
 * granted and forwards the result to the view model.
 */
package uk.co.alviro.creditcard.accountsummary

import android.Manifest.permission.POST_NOTIFICATIONS
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import permission.AndroidPermissionsProvider
import uk.co.alviro.creditcard.accountsummary.R
import uk.co.alviro.creditcard.core.ui.webview.WebViewFragment
import uk.co.alviro.creditcard.model.data.SectionItem

@AndroidEntryPoint
class AccountSummaryWebFragment : AccountSummaryWebFragmentBase() {

    private val viewModel by viewModels<AccountSummaryViewModel2>()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionsResult(result)
        }

    @Inject
    lateinit var androidPermissionsProvider: AndroidPermissionsProvider

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.a_v2_shared_container, container, false)
    }

    override fun onResume() {
        super.onResume()
        onFragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity != null) {
            analytics.trackScreen("AccountSummary")
        }
        // check if fragment opened with being told to open a section item.
        openSectionItemFromArguments()

        androidPermissionsProvider.requestIfNotGranted(
            requireContext(), permissionLauncher, POST_NOTIFICATIONS
        )
    }

    private fun openSectionItemFromArguments() {
        val sectionItem = getArguments()?.getParcelable<SectionItem>(ARG_SECTION_ITEM)
        // Removing the argument after reading it stops a recreated view from opening the same
        // section again; null is passed when no item was given.
        getArguments()?.remove(ARG_SECTION_ITEM)
        viewModel.navigateToSection(sectionItem)
    }

    private fun onPermissionsResult(result: Map<String, Boolean>) {
        viewModel.onPermissionsResult(result)
    }

    override fun setupViewModel() {
        viewModel.destinationEvent.observe(viewLifecycleOwner) { destination ->
            val title = destination.section?.getLabel(
                resources,
                buildConfigInfoProvider.getMarket()
            ) ?: resources.getString(R.string.account_summary_title)
            val webFragment = WebViewFragment.newInstance(destination.url, title)
            // Each emission replaces the previous child page in the container without adding it to
            // the back stack.
            replaceChildFragment(webFragment)
        }
    }

    private fun replaceChildFragment(fragment: Fragment?) {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment!!)
            .commit()
    }

    override fun shouldInject(): Boolean {
        return false
    }

    companion object {
        fun newInstance(sectionItem: SectionItem?): AccountSummaryWebFragment {
            val fragment = AccountSummaryWebFragment()
            val arguments = Bundle()
            // Without a section item the bundle stays empty, so the view model later receives
            // null.
            if (sectionItem != null) {
                arguments.putParcelable(ARG_SECTION_ITEM, sectionItem)
            }
            fragment.arguments = arguments
            return fragment
        }

        private const val ARG_SECTION_ITEM = "section_item_to_open"
    }
}
