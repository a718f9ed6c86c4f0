/*
 * Shows a text-input screen for the active authenticator. onCreateView inflates the layout, and
 * onViewCreated fills the title and description, wires both buttons and raises the soft keyboard.
 * Button clicks go to an InputListener. onAttach takes that listener from the presenter only when
 * the active authenticator is an InputAuthenticator; otherwise it stays null and both buttons do
 * nothing.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import resources.IdResources
import resources.LayoutIds
import resources.PatternStringIds

/**
 * Fragment that asks the user for text input and passes it to the active authenticator.
 *
 */
internal class InputFragment : ExternalAuthFragment() {

    private var listener: InputListener? = null
    private lateinit var inputField: EditText
    private lateinit var submitButton: Button
    private lateinit var cancelButton: Button

    /**
     * Receives the screen's outcome: onSubmit with non-blank text, or onCancel from the cancel
     * button.
     */
    interface InputListener {
        fun onSubmit(input: String)
        fun onCancel()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // An InputAuthenticator must also implement InputListener, because the unchecked cast
        // below throws ClassCastException if it does not.
        if (mDefaultUiPresenter.getActiveAuthenticator() is InputAuthenticator) {
            listener = mDefaultUiPresenter.getActiveAuthenticator() as InputListener
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = getAuthUiData().title
        // A null or empty title leaves the layout's own text in place; the description below
        // follows the same rule.
        if (title != null && title.isNotEmpty()) {
            val textView = view.findViewById(IdResources.title) as TextView
            textView.text = title
        }

        val description = getAuthUiData().description
        if (description != null && description.isNotEmpty()) {
            val textView = view.findViewById(IdResources.description) as TextView
            textView.text = description
        }

        inputField = view.findViewById(IdResources.input)
        submitButton = view.findViewById(IdResources.submitButton)
        // PatternStringIds.submit is passed to setText(Int), so it is resolved as a string
        // resource id.
        submitButton.setText(PatternStringIds.submit)
        cancelButton = view.findViewById(IdResources.cancelButton)

        cancelButton.setOnClickListener { listener?.onCancel() }
        submitButton.setOnClickListener { view -> onSubmitClicked(view) }

        // The keyboard is requested only if the field actually took focus. SHOW_IMPLICIT marks the
        // request as implicit rather than explicitly asked for by the user.
        if (inputField.requestFocus()) {
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Pass the input to the listener unless it is blank.
     *
     */
    private fun onSubmitClicked(view: View) {
        // The text is not trimmed. "   " is dropped by the blank check, while " abc " reaches
        // onSubmit with its spaces.
        val input: String = inputField.text.toString()
        if (input.isNotBlank()) {
            listener?.onSubmit(input)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.inputFragment, container, false)
    }

    companion object {
        /**
         * Passes the UI data, button flag and tenant to addCallsignData before returning, so
         * callers receive a fragment that is already configured.
         */
        fun newInstance(authUiData: AuthUiData, hideButtons: Boolean, tenant: TenantId): InputFragment {
            val fragment = InputFragment()
            fragment.addCallsignData(authUiData, hideButtons, tenant)
            return fragment
        }
    }
}
