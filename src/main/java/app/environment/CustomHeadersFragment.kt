/*
 * Lets the user view and edit the environment config and up to two custom headers, all kept in an
 * EnvironmentViewModel scoped to the activity. onAttach fetches the view model and onCreateView
 * inflates the binding. registerBackStackListener then fills the fields and wires the buttons, so
 * it needs both to exist first. Save writes the headers and the optional value back and commits.
 * Submit passes every field to updateConfig in a custom environment, or reapplies the current
 * config and leaves otherwise.
 */
package app.environment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import databinding.FragmentCustomHeadersBinding
import uk.co.alviro.creditcard.core.ui.base.ViewModelFragment

class CustomHeadersFragment : ViewModelFragment() {

    /**
     * Assigned only in onAttach when an activity exists. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: EnvironmentViewModel

    private var _binding: FragmentCustomHeadersBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun initViews() = Unit

    override fun onDestroyView() {
        // The binding is cleared so the fragment holds no views once its view is gone.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Returns null rather than an empty map when either the key or the value is blank. Otherwise
     * it returns a one-entry map. Example: key X-Test-ID with a blank value gives null.
     */
    private fun buildPrimaryHeaders(): MutableMap<String, String>? {
        val map = mutableMapOf<String, String>()
        if (!binding.headerKey.text.isNullOrBlank() && !binding.headerValue.text.isNullOrBlank()) {
            map[binding.headerKey.text.toString()] = binding.headerValue.text.toString()
        }
        return if (map.isEmpty()) null else map
    }

    private fun buildSecondaryHeaders(): MutableMap<String, String>? {
        val map = mutableMapOf<String, String>()
        if (!binding.headerKey2.text.isNullOrBlank() && !binding.headerValue2.text.isNullOrBlank()) {
            map[binding.headerKey2.text.toString()] = binding.headerValue2.text.toString()
        }
        return if (map.isEmpty()) null else map
    }

    /**
     * Null when the field is empty or whitespace only.
     */
    private fun readOptionalField(): String? =
        binding.headerValueBffApi.text?.toString()?.takeIf { it.isNotBlank() }

    private fun submitRequest() {
        // In a custom environment all ten values go to updateConfig in this order and the screen
        // stays open. Otherwise the current config is reapplied and the screen is left.
        if (viewModel.isCustomEnv()) {
            viewModel.updateConfig(
                binding.etBaseUrl.text.toString(),
                binding.etBaseWebUrl.text.toString(),
                binding.etApiVersion.text.toString(),
                binding.etAcqBaseUrl.text.toString(),
                binding.etAcqApiVersion.text.toString(),
                binding.etBffApiLabel.text.toString(),
                buildPrimaryHeaders(),
                buildSecondaryHeaders(),
                readOptionalField(),
                binding.etBffApiValue.text.toString()
            )
        } else {
            viewModel.reapplyCurrentConfig()
            handleActivityBackPress()
        }
    }

    private fun saveHeaders() {
        viewModel.headers = buildPrimaryHeaders()
        viewModel.extraHeaders = buildSecondaryHeaders()
        viewModel.bffRestUrl = readOptionalField()
        // The commit follows the three assignments so that it includes them.
        viewModel.commitConfig()
        handleActivityBackPress()
    }

    // Only the first entry of each header map is shown.
    private fun populateFields(binding: FragmentCustomHeadersBinding) {
        val primary = viewModel.headers
        if (primary == null) {
            // With no primary headers the key is prefilled and the value is left empty.
            binding.headerKey.setText("X-Test-ID")
        } else {
            try {
                // An empty map makes elementAt(0) throw. Both catches then leave the fields as
                // they were.
                val k = primary.keys.elementAt(0)
                binding.headerKey.setText(k)
                binding.headerValue.setText(primary.getValue(k))
            } catch (e: NoSuchElementException) { } catch (e: IndexOutOfBoundsException) { }
        }
        val secondary = viewModel.extraHeaders
        if (secondary != null) {
            try {
                val k = secondary.keys.elementAt(0)
                binding.headerKey2.setText(k)
                binding.headerValue2.setText(secondary.getValue(k))
            } catch (e: NoSuchElementException) { } catch (e: IndexOutOfBoundsException) { }
        }
    }

    private fun onSaveClick(view: View) = saveHeaders()

    private fun onSubmitClick(view: View) = submitRequest()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomHeadersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun registerBackStackListener() {
        super.registerBackStackListener()
        // Local alias. populateFields receives the same binding object.
        val b = binding
        val env = viewModel.currentConfig
        val isCustom = viewModel.isCustomEnv()

        b.textEnvironment.text = env.env.name

        b.etBaseUrl.setText(env.mobileAPIBaseURL)
        // The URL and version fields are editable only in a custom environment. The header fields
        // and headerValueBffApi stay editable in every case.
        b.etBaseUrl.isEnabled = isCustom

        b.etApiVersion.setText(env.mobileAPIVersion)
        b.etApiVersion.isEnabled = isCustom

        b.etBaseWebUrl.setText(env.webBaseURL)
        b.etBaseWebUrl.isEnabled = isCustom

        b.headerValueBffApi.setText(viewModel.bffRestUrl)

        b.etAcqBaseUrl.setText(env.acquisitionAPIBaseURL)
        b.etAcqBaseUrl.isEnabled = isCustom

        b.etAcqApiVersion.setText(env.acquisitionAPIVersion)
        b.etAcqApiVersion.isEnabled = isCustom

        b.etBffApiLabel.setText(env.bffURL)
        b.etBffApiLabel.isEnabled = isCustom

        b.etBffApiValue.setText(env.bffRestAPIBaseURL)
        b.etBffApiValue.isEnabled = isCustom

        populateFields(binding)

        b.btnSaveConfig.setOnClickListener { view -> onSaveClick(view) }
        b.btnSubmitConfig.setOnClickListener { view -> onSubmitClick(view) }

        if (isCustom) {
            // In a custom environment, submit calls updateConfig, which is why its label changes
            // here.
            b.btnSubmitConfig.text = "Save details"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity?.let {
            // If no activity is attached, viewModel stays uninitialised.
            viewModel = ViewModelProvider(it, viewModelFactory).get(EnvironmentViewModel::class.java)
        }
    }
}
