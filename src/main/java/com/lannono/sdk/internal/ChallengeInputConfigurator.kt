/*
 * Builds the screen configuration for one authentication challenge from a server response.
 * createConfiguration reads the response metadata and stores its parameters in
 * challengeParameters. It fills the shared builder with the challenge data, the mechanism mode,
 * the display-user flag, the action text and the hide-button list from the metadata. It then calls
 * configureInput so the PIN or OTP subclass can add input kind, length, title and description, and
 * finally copies every builder field into a new ChallengeViewConfiguration. PIN variants change
 * behaviour only through small hooks that PinInput.configureInput reads.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.arocontroller.authentication.model.MechanismMode
import com.lannono.sdk.authentication.ui.common.presentation.HideButton
import res.StringIds

/**
 * Each instance owns one builder that createConfiguration fills in place and never resets.
 */
internal sealed class ChallengeInputConfigurator {

    /**
     * Read once by createConfiguration. Only ConfirmPin overrides it.
     */
    protected open fun getActionTextResId(): Int {
        return StringIds.default_action
    }

    /**
     * Called by createConfiguration after the shared fields and the hide-button list are set, so
     * anything written here replaces those values.
     */
    protected abstract fun configureInput()

    /**
     * Null until createConfiguration copies the metadata parameters in, so getOtpLength only sees
     * them when called from inside createConfiguration.
     */
    internal var challengeParameters: Map<String, String>? = null
        private set

    internal val builder =
        ChallengeViewConfiguration.Builder()
    private val callsignSettings = ServiceLocator.getInstance().getCallsignSettings()

    open class PinInput : ChallengeInputConfigurator() {

        private val pinConfiguration = ServiceLocator.getInstance().getPinConfiguration()

        // These hooks default to resource id 0 and false flags. Subclasses override only what
        // differs.
        protected open fun getDescriptionResId(): Int {
            return 0
        }

        protected open fun isForgotButtonVisible(): Boolean {
            return false
        }

        protected open fun getTitleResId(): Int {
            return 0
        }

        protected open fun isAlternativeFlow(): Boolean {
            return false
        }

        protected open fun isConfirmationStep(): Boolean {
            return false
        }

        // Final, so PIN variants can change behaviour only through the hooks above.
        final override fun configureInput() {
            if (!isForgotButtonVisible()) {
                // This assignment replaces the whole list built from the metadata with just
                // FORGOT. When the forgot button is visible, the metadata list is kept unchanged.
                builder.hideButtons = listOf(HideButton.FORGOT)
            }

            builder.pinInput = true
            // The PIN length comes from the PIN configuration, not from the challenge parameters.
            val inputBuilder = builder.setInputLength(pinConfiguration.getPinLength())
            inputBuilder.titleResId = getTitleResId()
            inputBuilder.descriptionResId = getDescriptionResId()
            inputBuilder.alternativeFlow = isAlternativeFlow()
            inputBuilder.confirmationStep = isConfirmationStep()
        }
    }

    /**
     * Keeps the defaults: forgot hidden, no alternative flow, no confirmation step, default action
     * text.
     */
    class EnterPin : PinInput() {

        override fun getTitleResId(): Int {
            return StringIds.pin_title
        }

        override fun getDescriptionResId(): Int {
            return StringIds.pin_description
        }

    }

    /**
     * The only variant that marks a confirmation step and changes the action text.
     */
    class ConfirmPin : PinInput() {

        override fun getTitleResId(): Int {
            return StringIds.confirm_pin_title
        }

        override fun getDescriptionResId(): Int {
            return StringIds.pin_description
        }

        override fun getActionTextResId(): Int {
            return StringIds.confirm_action
        }

        override fun isConfirmationStep(): Boolean {
            return true
        }
    }

    /**
     * The only PIN variant that keeps the metadata hide-button list. With no description override,
     * descriptionResId stays 0.
     */
    class VerifyPin : PinInput() {

        override fun getTitleResId(): Int {
            return StringIds.pin_title
        }

        override fun isAlternativeFlow(): Boolean {
            return true
        }

        override fun isForgotButtonVisible(): Boolean {
            return true
        }
    }

    /**
     * Like EnterPin, but with new-PIN title and description.
     */
    class NewPin : PinInput() {

        override fun getTitleResId(): Int {
            return StringIds.new_pin_title
        }

        override fun getDescriptionResId(): Int {
            return StringIds.new_pin_description
        }
    }

    open class OtpInput : ChallengeInputConfigurator() {

        companion object {
            init {
                ServiceLocator.getInstance().getCallsignSettings()
            }
        }

        /**
         * Always replaces the metadata hide-button list with FORGOT only.
         */
        final override fun configureInput() {
            val hideButtons = listOf(HideButton.FORGOT)
            val inputBuilder = builder.setInputLength(getOtpLength())
            inputBuilder.otpInput = true
            inputBuilder.titleResId = StringIds.otp_title
            inputBuilder.hideButtons = hideButtons
            inputBuilder.descriptionResId = StringIds.otp_description
        }

        /**
         * For example, {"otpLength": "8"} gives 8. A missing key, a null or empty value, or a
         * value such as "abc" that fails parsing gives 6.
         */
        private fun getOtpLength(): Int {
            val inputLength = challengeParameters
            if (inputLength != null && inputLength.containsKey(
                    "otpLength"
                )
            ) {
                val strNum = inputLength["otpLength"]
                if (!StringChecks().isNullOrEmpty(strNum)) {
                    try {
                        return Integer.parseInt(strNum)
                    } catch (ignored: NumberFormatException) {
                    }
                }
            }

            return 6
        }
    }

    /**
     * Throws when the response has no metadata. The debug check below raises AssertionError, and
     * otherwise the !! raises NullPointerException.
     */
    fun createConfiguration(response: ChallengeResponse, displayUser: Boolean): ChallengeViewConfiguration {
        val challengeMetadata = response.metadata

        // Checked only when the app is debuggable or its info is unknown
        val appInfo = AppInfoHolder.applicationInfo
        if (appInfo == null || (appInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (challengeMetadata == null) {
                throw AssertionError("Required value is null")
            }
        }

        val primaryDisplay =
            challengeMetadata!!.mechanismMode
        val hideButtonsMetadata = challengeMetadata.challengeData
        challengeParameters = challengeMetadata.parameters
        val builder =
            this.builder

        // primaryBehaviour is true only for MechanismMode.PRIMARY_BEHAVIOUR. Every other mode
        // gives false.
        val isMultiChallenge = primaryDisplay == MechanismMode.PRIMARY_BEHAVIOUR

        builder.challengeData = hideButtonsMetadata
        builder.primaryBehaviour = isMultiChallenge
        builder.displayUser = displayUser
        builder.actionTextResId = getActionTextResId()

        val hideButtons = ArrayList<HideButton>()
        // Only entries with id "CS_HIDE_BUTTON_LIST" contribute. Several such entries append in
        // order, and duplicates are kept.
        for (metadata in hideButtonsMetadata) {
            if ("CS_HIDE_BUTTON_LIST" == metadata.id) {
                addHideButtons(
                    hideButtons,
                    metadata.authenticatorChallengeData
                )
            }
        }

        builder.hideButtons = hideButtons
        // Must come after challengeParameters is set, because OtpInput reads it here.
        configureInput()

        val theBuilder =
            this.builder

        // configureInput must leave a positive length. For example, an OTP parameter "0" fails
        // this check in debuggable builds.
        val hasOptionalChallenges = theBuilder.inputLength > 0

        val currentAppInfo = AppInfoHolder.applicationInfo
        if (currentAppInfo == null || (currentAppInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            if (!hasOptionalChallenges) {
                throw AssertionError("Required precondition is false")
            }
        }

        return ChallengeViewConfiguration(
            theBuilder.challengeData,
            theBuilder.titleResId,
            theBuilder.descriptionResId,
            theBuilder.inputLength,
            theBuilder.pinInput,
            theBuilder.otpInput,
            theBuilder.primaryBehaviour,
            theBuilder.displayUser,
            theBuilder.confirmationStep,
            theBuilder.hideButtons,
            theBuilder.actionTextResId,
            theBuilder.alternativeFlow
        )
    }

    /**
     * A null list adds nothing. Entries with a null displayValue are skipped through continue, and
     * valueOf requires an exact, case-sensitive enum constant name.
     */
    private fun addHideButtons(
        hideButtonArrayList: MutableList<HideButton>,
        hideButtonList: List<AuthenticatorChallengeData>?
    ) {
        if (hideButtonList != null) {
            for (hideButton in hideButtonList) {
                val hideValue = hideButton.displayValue
                try {
                    hideButtonArrayList.add(
                        HideButton.valueOf(hideValue ?: continue)
                    )

                } catch (e: IllegalArgumentException) {
                    // Unknown button names are skipped
                }

            }
        }
    }

}
