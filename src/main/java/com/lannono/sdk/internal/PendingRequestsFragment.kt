/*
 * Shows a swipe-card screen for a pending authentication request and turns the user's swipe or
 * button taps into calls on the active swipe authenticator. A SwipePresenter is created only while
 * the active authenticator is a SwipeAuthenticator, in onAttach or else in onStart, and is added
 * as a lifecycle observer. The presenter drives the fragment back through the SwipeView methods
 * implemented here, which are the only code that touches the card and buttons. Each onStart resets
 * the card and fills title, message, description and logo from the auth UI data. A finished swipe
 * or a confirm tap sends a behavior event and accepts a completed result, while the reject button
 * opens the reject options.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.arocontroller.model.RequirementResultType
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.AuthUiData
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import com.lannono.sdk.authentication.ui.swipe.view.SwipeCardLayout
import com.lannono.sdk.common.domain.bus.ErrorEvent

import res.IdResources
import res.LayoutIds
import res.PatternStringIds

internal class PendingRequestsFragment : ExternalAuthFragment(),
        SwipeCardLayout.SwipeListener, RequirementDialog.Listener, SwipePresenter.SwipeView
{
    private val biometricRequest: BiometricRequest = SdkComponents.getInstance().getBiometricRequest()

    // These views are assigned in onCreateView, so any SwipeView call that arrives before the view
    // exists throws UninitializedPropertyAccessException.
    private lateinit var swipeCard: SwipeCardLayout
    private lateinit var rejectButton: View
    private lateinit var confirmButton: View
    private lateinit var messageView: TextView

    // Stays uninitialized when the active authenticator is not a SwipeAuthenticator, which is why
    // later code checks isInitialized before using it.
    private lateinit var behaviorObserver: SwipePresenter

    override fun onAttach(context: Context)
    {
        super.onAttach(context)

        // Only a swipe authenticator gets a presenter; any other authenticator leaves the screen
        // without one.
        if (mDefaultUiPresenter.getActiveAuthenticator() is SwipeAuthenticator)
        {
            behaviorObserver =
                    SwipePresenter(this,
                                   getBehaviorTracker())
            // As a lifecycle observer the presenter receives this fragment's lifecycle events
            // without further calls from here.
            lifecycle.addObserver(behaviorObserver)
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(LayoutIds.fragment_swipe,
                                    container,
                                    false)

        swipeCard = view.findViewById(IdResources.swipe_card)

        swipeCard.init(getBehaviorTracker())
        swipeCard.setListener(this)
        swipeCard.showCallsignPowered(View.GONE)

        rejectButton = view.findViewById(IdResources.reject_button)
        rejectButton.setOnClickListener { onRejectClicked() }

        confirmButton = view.findViewById(IdResources.confirm_button)
        // The confirm button takes the same path as a completed swipe, so a tap accepts the
        // request without swiping.
        confirmButton.setOnClickListener { onSwipeComplete() }

        view.findViewById<View>(IdResources.focus_view).requestFocus()

        messageView = view.findViewById(IdResources.message_text)

        return view
    }

    override fun onRetryEvent(errorEvent: ErrorEvent?)
    {
        super.onRetryEvent(errorEvent)

        // Without a presenter the authenticator is not a swipe one, so there is no swipe state to
        // reset.
        if (!::behaviorObserver.isInitialized) return

        // A retry cancels the tracked attempt and returns the card and reject button to their
        // starting, enabled state so the user can swipe again.
        with(behaviorObserver)
        {
            behaviorTracker.authenticationCancelled()
            swipeView.resetSwipeCard()
            swipeView.setRejectButtonVisible(true)
            swipeView.setControlUiEnabled(true)
        }
    }

    override fun onStart()
    {
        super.onStart()

        if (mDefaultUiPresenter.getActiveAuthenticator() is SwipeAuthenticator)
        {
            // Creates the presenter here when onAttach did not, so a swipe authenticator that is
            // active at start but was not at attach still gets one.
            if (!::behaviorObserver.isInitialized)
            {
                behaviorObserver =
                        SwipePresenter(this,
                                       getBehaviorTracker())
                lifecycle.addObserver(behaviorObserver)
            }

            val requestHandler = behaviorObserver

            val authUi = getAuthUiData()

            // Runs on every start, so coming back to the screen always shows a fresh card with the
            // reject button shown and enabled.
            requestHandler.swipeView.resetSwipeCard()
            requestHandler.swipeView.setRejectButtonVisible(true)
            requestHandler.swipeView.setControlUiEnabled(true)

            if (authUi != null)
            {
                val image = authUi.image
                if (!StringUtil.isNullOrEmpty(image))
                {
                    // A value beginning with "data:" is decoded locally by showEncodedLogo; any
                    // other non-empty value is passed to the card unchanged.
                    if (image.startsWith("data:"))
                    {
                        requestHandler.swipeView.showEncodedLogo(image)
                    }
                    else
                    {
                       requestHandler.swipeView.showLogo(image)
                    }
                }
                requestHandler.swipeView.showTitle(authUi.title)
                requestHandler.swipeView.showMessage(authUi.message)
                requestHandler.swipeView.showDescription(authUi.description)

                // Reject is hidden only when buttonsToHide lists REJECT; a null list leaves it
                // visible.
                if (authUi.buttonsToHide != null &&
                    authUi.buttonsToHide!!.contains(HideButton.REJECT))
                {
                    requestHandler.swipeView.setRejectButtonVisible(false)
                }
            }
        }
        else
        {
            mDefaultUiPresenter.getActiveAuthenticator()
        }
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?)
    {
        super.onViewCreated(view,
                            savedInstanceState)

        val requirementType = getAuthUiData().requirementType
        // BIND gets the bind message; every other requirement type gets the auth message.
        if (requirementType == RequirementType.BIND)
        {
            messageView.text = getString(PatternStringIds.swipe_bind_message)
        }
        else
        {
            messageView.text = getString(PatternStringIds.swipe_auth_message)
        }
    }

    // Only the reject button is toggled; the confirm button and the card keep their state.
    override fun setControlUiEnabled(enabled: Boolean)
    {
        rejectButton.isEnabled = enabled
    }

    override fun showBehaviorUi(show: Boolean)
    {
        // INVISIBLE rather than GONE keeps the card's space in the layout, so the surrounding
        // views do not move.
        swipeCard.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    override fun setRejectButtonVisible(enabled: Boolean)
    {
        rejectButton.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    override fun resetSwipeCard()
    {
        // Made visible first so that a card hidden by showBehaviorUi(false) comes back when reset.
        swipeCard.visibility = View.VISIBLE
        swipeCard.reset()
    }

    override fun dismissRequirementDialog() {
        // Finds the dialog by its class simple name; if none is showing the result is null and
        // nothing is dismissed.
        val dialog = childFragmentManager
                .findFragmentByTag(RequirementDialog::class.java.simpleName) as RequirementDialog?

        dialog?.dismiss()
    }

    override fun showMessage(message: String?)
    {
        swipeCard.setMessage(message)
    }

    override fun disableRejectButton()
    {
        rejectButton.isEnabled = false
    }

    override fun showDescription(message: String?)
    {
        swipeCard.setDescription(message)
    }

    override fun showTitle(title: String?)
    {
        swipeCard.setTitle(title)
    }

    override fun onSwipeComplete()
    {
        // Passes the event name, mechanism and source to sendBehavior together with a block that
        // builds and sends the result.
        sendBehavior("swipeEvent",
                     MechanismType.SWIPE,
                     SourceUi.CALLSIGN_UI)
        {
            val activeAuthenticator = mDefaultUiPresenter.getActiveAuthenticator()
            // If the active authenticator is no longer a SwipeAuthenticator, no result is sent.
            if (activeAuthenticator is SwipeAuthenticator)
            {
                val authenticator: SwipeAuthenticator = activeAuthenticator

                // The swipe carries no data, so the result has only the COMPLETED_UNKNOWN_OUTCOME
                // type with null payload and metadata.
                authenticator.accept(authenticator.resultFactory.createResult(RequirementResultType.COMPLETED_UNKNOWN_OUTCOME)
                                             .withPayload(null)
                                             .withMetadata(null)
                                            .build())
            }
        }
    }

    override fun showLogo(mechanismImage: String)
    {
        swipeCard.setLogo(mechanismImage)
    }

    override fun onSwipeIncomplete()
    {
        // A swipe released before the end is recorded in the tracker as a cancelled attempt.
        getBehaviorTracker().authenticationCancelled()
    }

    // The card tracks the swipe itself; the screen waits for its outcome.
    override fun onSwipeStarted() {}

    private fun showRejectDialog()
    {
        val requirements = getAuthUiData().requirementType
        RequirementDialog.newInstance(requirements)
                .show(childFragmentManager,
                      RequirementDialog::class.java.simpleName)
    }

    private fun onRejectClicked()
    {
        // Reject does not answer the request here; it goes to the inherited showRejectOptions.
        showRejectOptions()
    }

    override fun showEncodedLogo(displayValue: String)
    {
        try
        {
            var mechanismImageBase64: String? = null
            val res = resources

            if (!TextUtils.isEmpty(displayValue))
            {
                // Only the part after the first comma is decoded: "data:image/png;base64,AAAA"
                // splits into two parts and "AAAA" is trimmed and used; a value with no comma or
                // an empty second part shows nothing.
                if (displayValue.contains(","))
                {
                    val strings = displayValue.split(",")

                    if (strings.size > 1 && !TextUtils.isEmpty(strings[1]))
                    {
                        mechanismImageBase64 = strings[1].trim()
                    }
                }
            }
            if (mechanismImageBase64 != null)
            {
                // Base64.decode throws IllegalArgumentException on malformed input, which the
                // catch below absorbs.
                val decodedString = Base64.decode(mechanismImageBase64, Base64.DEFAULT)
                val bitmap = BitmapFactory.decodeByteArray(decodedString,
                                                           0,
                                                           decodedString.size)

                val drawable = BitmapDrawable(res, bitmap)

                swipeCard.setLogo(drawable)
            }
        }
        catch (e: Exception)
        {
            // An image that cannot be decoded leaves the logo unchanged
        }
    }

    companion object
    {
        private val TAG: kotlin.String = PendingRequestsFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(authUiData: AuthUiData,
                                       closeAppOnOutcome: Boolean,
                                       outcomeListener: OutcomeListener): PendingRequestsFragment
        {
            // The arguments go to addCallsignData on the new instance before it is returned, so
            // the fragment holds them before any caller can attach it.
            return PendingRequestsFragment().apply {
                addCallsignData(authUiData, closeAppOnOutcome, outcomeListener)
            }
        }
    }
}
