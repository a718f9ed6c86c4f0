package uk.co.alviro.creditcard.direct_debit.navigation

/**
 * Each route string identifies one destination, so the values must stay distinct.
 */
sealed class NavigationStep(val route: String) {

    data object GuaranteeDialogueStep : NavigationStep("guarantee_dialogue")
    data object CmpDialogueStep : NavigationStep("cmp_dialogue")
    data object BoostedDialogueStep : NavigationStep("boosted_dialogue")
    data object RecommendedDialogueStep : NavigationStep("recommended_dialogue")

    /** Passes the DD type as an extra route segment. */
    data object DdTypeInfoStep : NavigationStep("dd_type_info") {
        /** Route pattern with a placeholder for the type argument. */
        fun ddTypePattern(): String = "$route/{type}"

        /** Builds the route with an actual DD type value. */
        fun withType(type: String): String {
            // The type must contain no "/" so the route keeps the single segment that
            // ddTypePattern expects. For example, "abc" gives "dd_type_info/abc".
            return "$route/$type"
        }
    }

    data object SuccessNoticeStep : NavigationStep("success_notice")
    data object AccountDetailsStep : NavigationStep("enter_account_details")
    data object ConfirmDetailsStep : NavigationStep("confirm_details")
    data object SuccessStep : NavigationStep("success")
    data object SetUpMainStep : NavigationStep("setup_main")
    data object SetUpScreenStep : NavigationStep("setup")
}
