package uk.co.alviro.creditcard.loans

/** The personal-loan screens' string ids (R-style). */
object AppStrings {
    val personalLoanLabel = R.string.personal_loan_label
    val notEligibleTitle = R.string.personal_loan_not_eligible_title
    val notEligibleBody = R.string.personal_loan_not_eligible_body
    val creditCoachBody = R.string.personal_loan_credit_coach_body
    val creditCoachLink = R.string.personal_loan_credit_coach_link
    val closeButton = R.string.personal_loan_close
}

/** The personal-loan screens' drawable ids (R-style). */
object AppDrawables {
    val notEligibleImage = R.drawable.personal_loan_not_eligible
}

/** The transition the loan screens close with. */
object TransitionAnimRes {
    val enterAnim = R.anim.fade_in
    val exitAnim = R.anim.fade_out
}
