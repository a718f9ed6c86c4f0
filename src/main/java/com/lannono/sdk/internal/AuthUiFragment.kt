/*
 * Shows an overlay whose title, subtitle and hint texts depend on the requirement type in the
 * AuthUiData passed to newInstance. onCreate binds the parent fragment as the close listener, then
 * onViewCreated inflates the views, wires the close button and fills in the texts. The parent
 * fragment must implement PatternOverlayListener, or creation fails.
 */
package com.lannono.sdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lannono.arocontroller.model.policy.requirements.RequirementType
import com.lannono.sdk.authentication.AuthUiData
import resources.IdResources
import resources.LayoutIds
import resources.PatternStringIds

internal class AuthUiFragment : Fragment() {

    interface PatternOverlayListener {
        fun onCloseClicked()
    }

    private lateinit var listener: PatternOverlayListener
    /**
     * The lambda reads listener only when a click happens, so it works even though it is built
     * before onCreate assigns listener.
     */
    private val click: (View) -> Unit = { listener.onCloseClicked() }
    private lateinit var titleText: TextView
    private lateinit var subtitleText: TextView
    private lateinit var hintText: TextView
    private lateinit var iconView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only the parent fragment is checked, not the hosting activity, so a fragment added
        // directly to an activity throws here.
        if (parentFragment is PatternOverlayListener) {
            listener = parentFragment!! as PatternOverlayListener
        } else {
            throw IllegalStateException("Fragment must implement PatternOverlayListener")
        }
    }

    companion object {
        private val TAG = AuthUiFragment::class.simpleName
        private const val ARG_AUTH_UI_DATA = "AUTH_UI_DATA"

        /**
         * Keeps the data in the arguments bundle so it survives recreation; onViewCreated reads it
         * back under the same key.
         */
        fun newInstance(authUiData: AuthUiData) =
            AuthUiFragment().apply {
                arguments =
                    Bundle().apply { putParcelable(ARG_AUTH_UI_DATA, authUiData) }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot leaves attaching the view to the fragment framework.
        return inflater.inflate(LayoutIds.patternOverlay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val closeButton: ImageButton = view.findViewById(IdResources.closeButton)
        closeButton.setOnClickListener(click)

        titleText = view.findViewById(IdResources.title)
        subtitleText = view.findViewById(IdResources.subtitle)
        hintText = view.findViewById(IdResources.hint)
        iconView = view.findViewById(IdResources.icon)

        // Without arguments requireArguments throws; a bundle that lacks the key reaches the
        // explicit exception instead.
        val authUiData =
            requireArguments().getParcelable<AuthUiData>(ARG_AUTH_UI_DATA)
                ?: throw IllegalStateException("Make sure you create the fragment via newInstance()")

        // Configure UI based on requirement type
        when (authUiData.requirementType) {
            RequirementType.BIND -> {
                titleText.text = getString(PatternStringIds.bindTitle)
                subtitleText.text = getString(PatternStringIds.bindSubtitle)
                hintText.text = getString(PatternStringIds.bindHint)
            }
            else -> {
                titleText.text = getString(PatternStringIds.defaultTitle)
                subtitleText.text = getString(PatternStringIds.defaultSubtitle)
                hintText.text = getString(PatternStringIds.defaultHint)
            }
        }
    }

}
