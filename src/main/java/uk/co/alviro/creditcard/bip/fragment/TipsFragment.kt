/*
 * Shows the tips screen and turns TipsViewModel outputs into on-screen state and navigation. The
 * binding exists only between onCreateView and onDestroyView, and every observer is tied to
 * viewLifecycleOwner so callbacks stop with the view. setupViewModel first shows the TIPS state,
 * then registers observers for displayType, navigationState and selectedTip, and only then calls
 * initialise with two values read from the fragment arguments.
 */
package uk.co.alviro.creditcard.bip.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import databinding.TipsBinding
import uk.co.alviro.creditcard.bip.R
import uk.co.alviro.creditcard.core.onboarding.base.OrionState
import uk.co.alviro.creditcard.core.ui.base.BaseHiltFragment
import uk.co.alviro.creditcard.navigation.DisplayType
import viewmodel.TipsViewModel

@AndroidEntryPoint
class TipsFragment : Hilt_TipsFragment() {

    private val viewModel by viewModels<TipsViewModel>()
    private var binding: TipsBinding? = null
    /**
     * Throws if called before onCreateView or after onDestroyView, while binding is null.
     */
    private fun requireBinding() = binding!!

    override fun shouldInject() = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        requestActivityPopup()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TipsBinding.inflate(inflater, container, false)
        binding?.apply {
            // Lets binding expressions observe LiveData only while the view exists.
            setLifecycleOwner(viewLifecycleOwner)
            viewModel = this@TipsFragment.viewModel
        }
        return requireBinding().root
    }

    override fun onDestroyView() {
        // Dropping the binding frees the destroyed view hierarchy while the fragment instance
        // lives on.
        binding = null
        super.onDestroyView()
    }

    override fun setupViewModel() {
        showState(OrionState.TIPS)
        // ONBOARDING hides the tips button and shows the onboarding text and button; any other
        // value, null included, hides the onboarding button and wires the tips button.
        viewModel.displayType.observe(viewLifecycleOwner) { displayType: DisplayType? ->
            if (displayType == DisplayType.ONBOARDING) {
                requireBinding().tips.tipsButton.visibility = View.GONE
                requireBinding().onboarding.onboardingText.visibility = View.VISIBLE
                requireBinding().onboarding.onboardingButton.run {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        viewModel.onOnboardingButtonClicked()
                    }
                }
                requireBinding().tips.tipsText.text = getString(R.string.tips_title)
            } else {
                requireBinding().onboarding.onboardingButton.visibility = View.GONE
                requireBinding().tips.tipsButton.run {
                    setOnClickListener {
                        viewModel.onTipsButtonClicked()
                    }
                }
                requireBinding().tips.tipsText.text = getString(R.string.tips_title)
            }
        }
        viewModel.navigationState.observe(viewLifecycleOwner) { state: OrionState? ->
            navigateTo(state!!)
        }
        viewModel.selectedTip.observe(viewLifecycleOwner) { tipType: TipType? ->
            tipType?.let {
                navigateTo(
                    OrionState.TIP_DETAIL,
                    tipType.toBundle()
                )
            }
        }
        // Either value is null when arguments are missing or lack that key.
        viewModel.initialise(
            arguments?.getSerializable("EXTRA_DISPLAY_TYPE"),
            arguments?.getSerializable("BaseFragment.EXTRA_PREVIOUS_STATE"),
        )
    }
}
