/*
 * Shows the cashback breakdown as a frameless dialog whose layout is data-bound to
 * CashbackInterstitialViewModel. onCreateView creates the binding. onViewCreated uses it to wire
 * the toolbar, FAQ and info buttons and to start the data load. onDestroyView clears it, so the
 * binding getter works only between those callbacks.
 */
package uk.co.alviro.creditcard.accountsummary.cashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import databinding.CashbackFragmentBinding
import javax.inject.Inject
import permission.RemoteConfig
import uk.co.alviro.creditcard.accountsummary.LayoutIds
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.creditcard.accountsummary.StyleIds
import uk.co.alviro.creditcard.navigation.AppNavigator

class CashbackFragment : CashbackHiltFragment() {

    private var bindingField: CashbackFragmentBinding? = null
    /**
     * Throws if read before onCreateView assigns bindingField or after onDestroyView clears it.
     */
    private val binding: CashbackFragmentBinding
        get() = bindingField!!

    private val viewModel: CashbackInterstitialViewModel by viewModels()

    @Inject
    lateinit var remoteConfig: RemoteConfig

    @Inject
    lateinit var navigator: AppNavigator

    override fun shouldInjectOnAttach(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_FRAME, StyleIds.dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        DataBindingUtil.inflate<CashbackFragmentBinding>(
            inflater, LayoutIds.dialogFragmentCashbackLayout, container, false
        ).apply {
            viewModel = this@CashbackFragment.viewModel
            // Ties LiveData in the layout to the view's lifecycle rather than the fragment's, so
            // observers stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            bindingField = this
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        bindingField = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { dismiss() }

        // Runs on every view creation, so a recreated view triggers another refresh.
        viewModel.getCashbackData()

        binding.faqButton.setOnClickListener {
            // The URL is read from remote config key "faqs" at click time, not when the view is
            // created.
            navigator.openUrl(requireContext(), remoteConfig.getString("faqs"))
        }

        binding.infoButton.setOnClickListener {
            showAlertDialog(
                title = StringIds.cashbackInfoTitle,
                message = StringIds.cashbackInfoMessage,
                posText = StringIds.cashbackInfoAction,
                cancelable = false
            )
        }
    }
}
