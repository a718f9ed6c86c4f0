/*
 * Renders a challenge screen from native views and turns the user's input back into a result.
 * onCreateView looks up each view of the inflated layout and wraps them in ScrollContentBinding,
 * FormBinding and ButtonBarBinding. render resets those views, then fills and styles them for a
 * text, select or info ChallengeData. collectResult reads the input back into a ChallengeResult,
 * which reaches submitResult from the two button clicks or from an info challenge's auto-submit in
 * onResume. The challenge field holds the data last rendered, and the listeners read it, so a
 * click before any ChallengeData render does nothing. The binding field lives from onCreateView to
 * onDestroyView, and each method reaches its views through it.
 */
package checkout.challenge.nativeui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.widget.CompoundButtonCompat
import androidx.core.widget.NestedScrollView
import com.garvatro.threeds.Application
import com.garvatro.threeds.R
import com.garvatro.threeds.ui.widgets.BrandingView
import com.garvatro.threeds.ui.widgets.Footer
import com.garvatro.threeds.ui.widgets.MultiSelectView
import com.garvatro.threeds.ui.widgets.SingleSelectView
import com.garvatro.threeds.ui.widgets.WhitelistSwitch
import sdk.threeds.core.Logger2
import sdk.threeds.core.challenge.model.Challenge
import sdk.threeds.core.challenge.model.Challenge.ChallengeData
import sdk.threeds.core.challenge.model.Challenge.ChallengeData.InfoChallengeData
import sdk.threeds.core.challenge.model.Challenge.ChallengeData.SelectChallengeData
import sdk.threeds.core.challenge.model.Challenge.ChallengeData.TextChallengeData
import sdk.threeds.core.challenge.model.ChallengeResult
import sdk.threeds.core.challenge.model.ChallengeResult.CancelChallengeResult
import sdk.threeds.core.challenge.model.ChallengeResult.InfoChallengeResult
import sdk.threeds.core.challenge.model.ChallengeResult.InputChallengeResult
import ui.binding.ButtonBarBinding
import ui.binding.FormBinding
import ui.binding.ScrollContentBinding
import ui.extensions.applyBackground
import ui.extensions.applySwitchStyle
import ui.extensions.applyTextStyle
import ui.extensions.clearView
import ui.extensions.hideKeyboard
import ui.extensions.resolveColor
import ui.extensions.setTextOrClear

/**
 * Declared open so it can be subclassed.
 */
open class ChallengeNativeFragment : BaseChallengeFragment() {

    /**
     * Holds the last ChallengeData passed to render, or null when render received some other
     * Challenge. The button listeners and onResume act only when it is set.
     */
    @JvmField
    var challenge: ChallengeData? = null

    /**
     * Set in onCreateView and nulled in onDestroyView. Each access uses !!, so the methods here
     * must only run while the view hierarchy exists.
     */
    @JvmField
    var binding: ScrollContentBinding? = null

    /**
     * Passed as the tag of each Logger2.log call in render.
     */
    @JvmField
    val analyticsTag = Application.EzEtbCCx("")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, because a fragment hands its view back to be
        // attached by the fragment manager.
        val root = inflater.inflate(R.layout.cko_challenge_native, container, false)
        // Each lookup throws NullPointerException with the missing view's resource name appended.
        // A layout that lacks an expected id therefore fails here, not at first use.
        val challengeNativeView = root.findViewById<ConstraintLayout>(R.id.challenge_native_view)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + root.resources
                    .getResourceName(R.id.challenge_native_view)
            )
        val brandingView = root.findViewById<BrandingView>(R.id.cko_challenge_branding_view)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + root.resources
                    .getResourceName(R.id.cko_challenge_branding_view)
            )
        // Zone 3 is the form; the views below it are looked up inside formView rather than root.
        val formView = root.findViewById<View>(R.id.cko_challenge_zone_3)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + root.resources
                    .getResourceName(R.id.cko_challenge_zone_3)
            )
        val inputField = formView.findViewById<AppCompatEditText>(R.id.challenge_entry_box)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_entry_box)
            )
        val label = formView.findViewById<TextView>(R.id.challenge_entry_label)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_entry_label)
            )
        val header = formView.findViewById<AppCompatTextView>(R.id.challenge_info_header)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_info_header)
            )
        val info = formView.findViewById<AppCompatTextView>(R.id.challenge_info_text)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_info_text)
            )
        val multiSelect = formView.findViewById<MultiSelectView>(R.id.challenge_multi_select)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_multi_select)
            )
        val singleSelect = formView.findViewById<SingleSelectView>(R.id.challenge_single_select)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_single_select)
            )
        val icon = formView.findViewById<ImageView>(R.id.challenge_text_indicator)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.challenge_text_indicator)
            )
        val buttonBar = formView.findViewById<View>(R.id.cko_challenge_action_buttons)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.cko_challenge_action_buttons)
            )

        // The two buttons are looked up inside the button bar, not the whole form.
        val primaryButton = buttonBar.findViewById<AppCompatButton>(R.id.challenge_action_button)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + buttonBar.resources
                    .getResourceName(R.id.challenge_action_button)
            )

        val secondaryButton =
            buttonBar.findViewById<AppCompatButton>(R.id.challenge_alternative_button)
                ?: throw NullPointerException(
                    Application.EzEtbCCx("") + buttonBar.resources
                        .getResourceName(R.id.challenge_alternative_button)
                )
        // The cast requires the bar's root to be a ConstraintLayout; any other type throws
        // ClassCastException.
        val bar = ButtonBarBinding(
            buttonBar as ConstraintLayout,
            primaryButton,
            secondaryButton
        )
        val container = formView.findViewById<FrameLayout>(R.id.native_challenge_container)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.native_challenge_container)
            )
        val whitelist = formView.findViewById<WhitelistSwitch>(R.id.whitelisting_switch)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + formView.resources
                    .getResourceName(R.id.whitelisting_switch)
            )
        // The cast requires the form root to be a LinearLayout, as the root cast further down
        // requires a NestedScrollView.
        val form = FormBinding(
            formView as LinearLayout,
            inputField,
            label,
            header,
            info,
            multiSelect,
            singleSelect,
            icon,
            bar,
            container,
            whitelist
        )
        // The footer lives in zone 4, directly under root rather than inside the form.
        val footer = root.findViewById<Footer>(R.id.cko_challenge_zone_4)
            ?: throw NullPointerException(
                Application.EzEtbCCx("") + root.resources
                    .getResourceName(R.id.cko_challenge_zone_4)
            )
        binding = ScrollContentBinding(
            root as NestedScrollView,
            challengeNativeView,
            brandingView,
            form,
            footer
        )

        // scrollView is the inflated root, so the whole layout is returned.
        return binding!!.scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null
    }

    override fun onResume() {

        super.onResume()

        // Auto-submits only when returnedToApp is set and the current challenge is an
        // InfoChallengeData with autoSubmit true; otherwise it waits for a button click.
        if (returnedToApp) {
            challenge?.takeIf { it is InfoChallengeData && it.autoSubmit }?.let {
                submitResult(
                    collectResult(it)
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // bindListeners needs binding, which onCreateView has already set when this runs.
        bindListeners()
        observeChallenge()
    }

    /**
     * Resets the header, form and footer before filling them, so nothing from a previous challenge
     * stays visible. Non-ChallengeData input only clears the challenge field.
     */
    override fun render(data: Challenge) {

        Logger2.log(Application.EzEtbCCx(""), tag = analyticsTag)

        // Hides the soft keyboard before the form is rebuilt.
        activity?.hideKeyboard()

        // reset to hidden state
        binding!!.headerView.clearView()
        clearViews()
        binding!!.footer.hideAll()

        if (data is ChallengeData) {

            // Stored before the views are filled, so that later clicks and collectResult act on
            // this data.
            this.challenge = data

            Logger2.log(Application.EzEtbCCx(""), tag = analyticsTag)

            // set the values
            binding!!.headerView.setBrandingText(data.brandingText())

            val formView = binding!!.formView
            formView.rootLayout.visibility = View.VISIBLE
            formView.titleText.setTextOrClear(data.title())
            // Each style customization is optional; when it is null, the view keeps its default
            // style.
            configuration().uiCustomization?.informationHeaderStyleCustomization?.let { customization ->
                formView.titleText.applyTextStyle(customization)
            }

            formView.iconImage.setImageResource(R.drawable.cko_challenge_text_indicator)
            // The indicator drawable is always set, but it is shown only when hasIcon() is true.
            formView.iconImage.visibility = if (data.hasIcon()) View.VISIBLE else View.GONE

            formView.descriptionText.setTextOrClear(data.description())
            configuration().uiCustomization?.informationTextStyleCustomization?.let { customization ->
                formView.descriptionText.applyTextStyle(customization)
            }

            formView.label.setTextOrClear(data.label())
            configuration().uiCustomization?.entryLabelStyleCustomization?.let { customization ->
                formView.label.applyTextStyle(customization)
            }

            // Only the views for the matching data kind are made visible; the rest stay as
            // clearViews left them.
            when (data) {
                is TextChallengeData -> {
                    formView.container.visibility = View.VISIBLE
                    // labelFor ties the label to the input field for accessibility services.
                    formView.label.labelFor = formView.inputField.id
                    formView.inputField.visibility = View.VISIBLE
                    configuration().uiCustomization?.entryBoxStyleCustomization?.let { customization ->
                        formView.inputField.apply {
                            applyTextStyle(customization.input)
                            applyBackground(customization.editTextBackground)
                        }
                    }
                    // Only text challenges set the alternative button's text here.
                    formView.buttonBar.secondaryButton.setTextOrClear(data.alternativeButtonLabel)
                    configuration().uiCustomization?.alternativeButtonStyleCustomization?.let { customization ->
                        formView.buttonBar.secondaryButton.apply {
                            applyTextStyle(customization.label)
                            applyBackground(customization.buttonBackground)
                        }
                    }
                }
                is SelectChallengeData -> {
                    formView.container.visibility = View.VISIBLE
                    // multiselect
                    if (data.multiSelect) {
                        formView.label.labelFor = formView.multiSelect.id
                        formView.multiSelect.visibility = View.VISIBLE
                        formView.multiSelect.setValues(data.values)
                        configuration().uiCustomization?.entrySelectorStyleCustomization?.let { customization ->
                            val color = formView.multiSelect.resolveColor(customization.selectorColor)
                            // Every child of the selector must be a CompoundButton; any other
                            // child throws IllegalStateException. The tint is applied only when
                            // resolveColor returns a non-null color.
                            formView.multiSelect.children
                                .forEach { view ->
                                    if (view !is CompoundButton) {
                                        throw IllegalStateException(Application.EzEtbCCx(""))
                                    }
                                    if (color != null) {
                                        CompoundButtonCompat.setButtonTintList(view, ColorStateList.valueOf(color))
                                    }
                                    view.applyTextStyle(customization.label)
                                }
                        }
                    } else {
                        formView.label.labelFor = formView.singleSelect.id
                        formView.singleSelect.visibility = View.VISIBLE
                        formView.singleSelect.setValues(data.values)
                        configuration().uiCustomization?.entrySelectorStyleCustomization?.let { customization ->
                            val color = formView.singleSelect.resolveColor(customization.selectorColor)
                            // Same checks and styling as the multi-select branch, applied to the
                            // single-select children.
                            formView.singleSelect.children
                                .forEach { view ->
                                    if (view !is CompoundButton) {
                                        throw IllegalStateException(Application.EzEtbCCx(""))
                                    }
                                    if (color != null) {
                                        CompoundButtonCompat.setButtonTintList(view, ColorStateList.valueOf(color))
                                    }
                                    view.applyTextStyle(customization.label)
                                }
                        }
                    }
                }
                is InfoChallengeData -> {
                    // An info challenge has no input, so the container is hidden and the label is
                    // linked to no view.
                    formView.container.visibility = View.GONE
                    formView.label.labelFor = View.NO_ID
                    // After a return to the app, a non-null detailText replaces the description
                    // and the indicator icon is hidden. Without a detailText, the original
                    // description stays.
                    if (data.detailText != null && returnedToApp) {
                        formView.descriptionText.setTextOrClear(data.detailText)
                        formView.iconImage.visibility = View.GONE
                    }
                }
            }
            // The primary action button is labelled for every challenge kind.
            formView.buttonBar.primaryButton.setTextOrClear(data.actionLabel())
            configuration().uiCustomization?.actionButtonStyleCustomization?.let { customization ->
                formView.buttonBar.primaryButton.apply {
                    applyTextStyle(customization.label)
                    applyBackground(customization.buttonBackground)
                }
            }

            // The switch is shown only when whitelistLabel() is non-null. collectResult reads it
            // only while it is visible, so a hidden switch yields a null whitelist value.
            data.whitelistLabel()?.let { label ->
                formView.whitelistSwitch.visibility = View.VISIBLE
                formView.whitelistSwitch.setTextOrClear(label)
                configuration().uiCustomization?.whitelistLabelStyleCustomization?.let { customization ->
                    formView.whitelistSwitch.apply {
                        applySwitchStyle(customization)
                        resolveColor(customization.thumbColor)?.let {
                            thumbTintList = ColorStateList.valueOf(it)
                        }
                    }
                }
            }

            binding!!.footer.visibility = View.VISIBLE
            // The same footer customization is applied to both info blocks.
            configuration().uiCustomization?.footerCustomization?.let { customization ->
                val footer = binding!!.footer
                footer.binding.secondInfo.applyCustomization(customization)
                footer.binding.firstInfo.applyCustomization(customization)
            }
            // Hands the challenge data to the footer after its styling is applied.
            binding!!.footer.setChallengeData(data)

            // Hides the loading state now that the content is filled.
            showLoading(false)

            // request a layout now if the view is already laid out, otherwise after its next layout
            view?.let {
                // A view that is not yet laid out, or has a layout already pending, gets the
                // listener instead of an immediate request.
                if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                    it.requestLayout()
                } else {
                    it.addOnLayoutChangeListener(LayoutChangeListener())
                }
            }
        } else {
            // Clearing the field makes the button listeners and onResume do nothing for a
            // non-ChallengeData render.
            challenge = null
        }
    }

    fun bindListeners() {

        // The primary button submits whatever collectResult builds from the current challenge. It
        // does nothing when no challenge is set.
        binding!!.formView.buttonBar.primaryButton.setOnClickListener {
            challenge?.let {
                submitResult(collectResult(it))
            }
        }

        // The secondary button submits CancelChallengeResult for any challenge kind, as long as a
        // challenge is set.
        binding!!.formView.buttonBar.secondaryButton.setOnClickListener {
            if (challenge != null) {
                submitResult(
                    CancelChallengeResult
                )
            }
        }

        // Returning false leaves the editor action unconsumed, so the field's default action
        // handling still runs after the keyboard is hidden.
        binding!!.formView.inputField.setOnEditorActionListener { _, _, _ ->
            activity?.hideKeyboard()
            false
        }
    }

    /**
     * Resets each form view through clearView. The header and footer are reset separately in
     * render.
     */
    fun clearViews() {
        val formView = binding!!.formView

        listOf(
            formView.rootLayout,
            formView.titleText,
            formView.iconImage,
            formView.descriptionText,
            formView.label,
            formView.buttonBar.primaryButton,
            formView.buttonBar.secondaryButton,
            formView.whitelistSwitch,
            formView.container,
            formView.inputField,
            formView.singleSelect,
            formView.multiSelect
        ).forEach {
            it.clearView()
        }
    }

    fun collectResult(challengeData: ChallengeData): ChallengeResult {

        // Null when the switch is hidden; otherwise the switch's checked state.
        val whitelist = binding!!.formView.whitelistSwitch
            .takeIf { it.visibility == View.VISIBLE }?.isChecked

        // The result type follows the data kind: both select and text challenges give
        // InputChallengeResult, and info gives InfoChallengeResult carrying only the whitelist
        // value.
        return when (challengeData) {
            is SelectChallengeData -> {
                InputChallengeResult(
                    if (challengeData.multiSelect) {
                        with(binding!!.formView.multiSelect) {
                            // Joins the value of each selected entry into one string, using the
                            // result of Application.EzEtbCCx as the separator. With no selection,
                            // the string is empty.
                            this.getSelectedValues().joinToString(
                                Application.EzEtbCCx("")
                            ) {
                                it.value
                            }
                        }
                    } else {

                        // get the selected value from the single select
                        binding!!.formView.singleSelect.getSelectedValue()?.value
                    },
                    whitelist
                )
            }
            is InfoChallengeData -> {
                InfoChallengeResult(
                    whitelist
                )
            }
            is TextChallengeData -> {

                // Passes the field's text as a String, or null when the field's text is null.
                InputChallengeResult(
                    binding!!.formView.inputField.text?.toString(),
                    whitelist
                )
            }
        }
    }
}
