/*
 * Holds the immutable state for the personal loan screens; every field has a default, so callers
 * set only the fields they need, as in PersonalLoanScreenState(isCreditCoachEnabled = true).
 */
package uk.co.alviro.creditcard.loans

import accounts.model.PersonalLoanData

data class PersonalLoanScreenState(
    val screenState: ScreenState = ScreenState.INITIALISATION,
    val personalLoanData: PersonalLoanData? = null,
    val preselected: Boolean = true,
    val isCreditCoachEnabled: Boolean = false,
    val shouldShowPulseIntroductionBox: Boolean = false,
    val isPreSelectedDarkBox: Boolean = false,
    val isMOBrand: Boolean = false,
)
