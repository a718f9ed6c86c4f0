/*
 * Shows an error screen with a message and two response buttons, filled from the arguments that
 * newInstance stores. A click records the chosen InterventionHandler response and passes it to the
 * controller's presenter. While an InterventionHandler is the active authenticator, the fragment
 * also handles error events. A network error opens a non-cancelable dialog: its positive button
 * resends the last response, and its exit button reports the error, posts it on the event bus and
 * finishes the activity. Other errors show a generic message. The controller is built in onAttach,
 * so onAttach must run before onViewCreated uses it.
 */
package com.lannono.sdk.internal

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.lannono.sdk.authentication.domain.usecase.intervention.InterventionHandler
import com.lannono.sdk.common.domain.bus.ErrorEvent
import p2.IdResources
import p2.LayoutChangeListener
import p2.LayoutIds
import p2.PatternStringIds

class CallsignError : Fragment(), ErrorController.ErrorView {

    private lateinit var dialogHelper: DialogHelper
    private lateinit var controller: ErrorController
    private lateinit var messageView: TextView
    private lateinit var primaryButton: Button
    private lateinit var secondaryButton: Button
    private val locator: ServiceLocator = ServiceLocator.getInstance()
    /**
     * Assigned only in the network-error branch of onErrorEvent; both dialog listeners read it,
     * and they are installed only in that branch.
     */
    private lateinit var dialogHolder: ErrorDialog
    /**
     * Null until one of the two buttons is clicked; onDialogConfirmed resends this value after a
     * network error.
     */
    private var selectedResponse: InterventionHandler.UserResponse? = null

    /**
     * Creates the dialog helper and an ErrorController whose view is this fragment, then registers
     * the controller as a lifecycle observer so it receives this fragment's lifecycle events.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        dialogHelper = ServiceLocator.createDialogHelper(activity)
        controller = ErrorController(view = this)
        lifecycle.addObserver(controller)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutIds.fragment_error, container, false)

    /**
     * Binds the views, then reads the content and options that newInstance stored. If either is
     * missing, the layout keeps its defaults and the controller state is left unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView: ImageView = view.findViewById(IdResources.error_image)
        imageView.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                LayoutChangeListener.error_icon,
                null
            )
        )
        messageView = view.findViewById(IdResources.error_message)
        primaryButton = view.findViewById(IdResources.primary_button)
        secondaryButton = view.findViewById(IdResources.secondary_button)

        val arguments: Bundle = requireArguments()
        val content: String? = arguments.getString(CONTENT_KEY)
        val options: ErrorContent? = arguments.getParcelable(OPTIONS_KEY)

        if (content == null || options == null) {
            return
        }

        // The controller was built with this fragment as its view, so these calls fill the message
        // view and buttons bound above.
        controller.view.showContent(content)
        controller.view.showOptions(options)
        controller.state = controller.services.values()
    }

    /**
     * Records the choice before forwarding it so that a later network-error retry can resend it;
     * with no presenter, the choice is only recorded.
     */
    private fun onResponseOneClicked(view: View) {
        val response = InterventionHandler.UserResponse.RESPONSE_ONE
        selectedResponse = response
        val presenter = controller.presenter
        if (presenter != null) {
            response.serializedName
            presenter.handleResponse(response)
        }
    }

    /**
     * Same flow as onResponseOneClicked, with RESPONSE_TWO.
     */
    private fun onResponseTwoClicked(view: View) {
        val response = InterventionHandler.UserResponse.RESPONSE_TWO
        selectedResponse = response
        val presenter = controller.presenter
        if (presenter != null) {
            response.serializedName
            presenter.handleResponse(response)
        }
    }

    /**
     * Sets both button labels from the options and wires each button to its response; a repeated
     * call replaces the earlier click listeners.
     */
    override fun showOptions(options: ErrorContent) {
        primaryButton.text = options.primaryButtonText()
        primaryButton.setOnClickListener { onResponseOneClicked(it) }

        secondaryButton.text = options.secondaryButtonText()
        secondaryButton.setOnClickListener { onResponseTwoClicked(it) }
    }

    override fun showContent(content: String) {
        messageView.text = content
    }

    /**
     * Handles each event at most once. Events that are already consumed, or that arrive while the
     * active authenticator is not an InterventionHandler, are left untouched for other handlers.
     */
    override fun onErrorEvent(event: ConsumableEvent) {
        if (event.isConsumed) {
            return
        }

        if (locator.values().getActiveAuthenticator() is InterventionHandler == false) {
            return
        }

        // Marked before any dialog appears, so other receivers of the same event skip it.
        event.isConsumed = true

        // Only NETWORK_ERROR gets the two-button dialog; every other error shows the generic
        // message through the dialog helper.
        when (event.error) {
            com.lannono.sdk.CallsignError.NETWORK_ERROR -> {
                val context: Context = requireContext()
                val title: String = getString(PatternStringIds.no_network_message)
                val builder: MessageDialog.Builder = MessageDialog.Builder(
                    context = requireActivity()
                )
                val message: String = currentMessage()
                builder.message = message
                // Not cancelable, so the dialog closes only through one of its two buttons.
                builder.cancelable = false
                val ok: String = getString(PatternStringIds.dialog_positive_button)
                builder.positiveText = ok
                builder.positiveListener = View.OnClickListener { view: View ->
                    onDialogConfirmed(view)
                }
                val exit: String = getString(PatternStringIds.dialog_exit_button)
                builder.negativeText = exit
                builder.negativeListener = View.OnClickListener { view: View ->
                    onNetworkErrorExit(event, view)
                }
                // Kept so that either listener can dismiss this dialog later.
                dialogHolder = builder.build().show()
            }

            else -> {
                val message: String = getString(PatternStringIds.generic_error_message)
                dialogHelper.show(message)
            }
        }
    }

    /**
     * Chooses the text from live connectivity: an active, connected network gives
     * network_error_message; no active network, or a disconnected one, gives no_network_message.
     */
    private fun currentMessage(): String {
        val computation: ContextHolder = ContextHolder(requireContext())
        val noConnectionMessage: String = getString(PatternStringIds.no_network_message)
        val connectivityManager: ConnectivityManager =
            computation.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        return if (activeNetwork != null && activeNetwork.isConnected) {
            val lostMessage: String = getString(PatternStringIds.network_error_message)
            lostMessage
        } else {
            noConnectionMessage
        }
    }

    /**
     * Dismisses the dialog if it is still showing and drops the reference, then resends the last
     * selected response. When a presenter exists, selectedResponse must be non-null here, or the
     * !! throws.
     */
    private fun onDialogConfirmed(view: View) {
        val errorDialog: ErrorDialog = dialogHolder
        val currentDialog: Dialog? = errorDialog.dialog
        if (currentDialog != null && currentDialog.isShowing) {
            errorDialog.dialog?.dismiss()
            errorDialog.dialog = null
        }

        val presenter = controller.presenter
        val response = selectedResponse
        if (presenter != null) {
            response!!.serializedName
            presenter.handleResponse(response)
        }
    }

    private fun onNetworkErrorExit(event: ConsumableEvent, view: View) {
        val errorDialog: ErrorDialog = dialogHolder
        val currentDialog: Dialog? = errorDialog.dialog
        if (currentDialog != null && currentDialog.isShowing) {
            errorDialog.dialog?.dismiss()
            errorDialog.dialog = null
        }

        val computation: ContextHolder = ContextHolder(requireContext())
        val defaultError: com.lannono.sdk.CallsignError =
            com.lannono.sdk.CallsignError.NO_NETWORK
        val connectivityManager: ConnectivityManager =
            computation.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // For example, a connected active network yields NETWORK_ERROR and no active network
        // yields NO_NETWORK; currentMessage applies the same check to pick the text.
        val finalError: com.lannono.sdk.CallsignError =
            if (activeNetwork != null && activeNetwork.isConnected) {
                com.lannono.sdk.CallsignError.NETWORK_ERROR
            } else {
                defaultError
            }
        val message: String = currentMessage()
        // The error is reported and posted on the event bus before the activity finishes.
        ErrorReporter.report(finalError, Throwable(message))
        controller.services.eventBus().post(
            ErrorEvent.create(finalError, message)
        )
        requireActivity().finish()
    }

    companion object {

        private const val CONTENT_KEY: String = "CONTENT"
        private const val OPTIONS_KEY: String = "OPTIONS"

        /**
         * Stores content and options under the keys that onViewCreated reads; a fragment created
         * without these arguments shows no content, and requireArguments throws if no bundle is
         * set.
         */
        @JvmStatic
        fun newInstance(content: String, options: ErrorContent): CallsignError {
            val arguments: Bundle = Bundle().apply {
                putString(CONTENT_KEY, content)
                putParcelable(OPTIONS_KEY, options)
            }
            return CallsignError().apply {
                setArguments(arguments)
            }
        }
    }
}
