// Stand-in for the 3-D Secure vendor SDK's challenge model (outside code that can't be had): the
// challenge the ACS asks for, as the native challenge screen and its footer read it, and the answer
// the screen hands back.
package sdk.threeds.core.challenge.model

sealed class Challenge {

    /** The texts of one challenge screen; the footer shows the two label and info pairs. */
    data class Texts(
        val branding: String? = null,
        val title: String? = null,
        val description: String? = null,
        val label: String? = null,
        val actionLabel: String? = null,
        val whitelistLabel: String? = null,
        val hasIcon: Boolean = false,
        val primaryLabel: String? = null,
        val primaryInfo: String? = null,
        val secondaryLabel: String? = null,
        val secondaryInfo: String? = null,
    )

    /** One choice of a select challenge: the value sent back and the text shown. */
    data class Option(val value: String, val text: String)

    sealed class ChallengeData(private val texts: Texts) : Challenge() {
        val primaryLabel get() = texts.primaryLabel
        val primaryInfo get() = texts.primaryInfo
        val secondaryLabel get() = texts.secondaryLabel
        val secondaryInfo get() = texts.secondaryInfo

        fun brandingText() = texts.branding
        fun title() = texts.title
        fun description() = texts.description
        fun label() = texts.label
        fun actionLabel() = texts.actionLabel
        fun whitelistLabel() = texts.whitelistLabel
        fun hasIcon() = texts.hasIcon

        /** A code the cardholder types in; the alternative button asks for another way. */
        class TextChallengeData(texts: Texts, val alternativeButtonLabel: String? = null) : ChallengeData(texts)

        /** One or several of the given options. */
        class SelectChallengeData(texts: Texts, val multiSelect: Boolean, val values: List<Option>) : ChallengeData(texts)

        /** An out-of-band check; [autoSubmit] answers it when the cardholder comes back to the app. */
        class InfoChallengeData(texts: Texts, val autoSubmit: Boolean = false, val detailText: String? = null) :
            ChallengeData(texts)
    }
}

/** What the cardholder answered. */
sealed class ChallengeResult {
    object CancelChallengeResult : ChallengeResult()

    data class InfoChallengeResult(val whitelist: Boolean?) : ChallengeResult()

    data class InputChallengeResult(val value: String?, val whitelist: Boolean?) : ChallengeResult()
}
