package uk.co.alviro.creditcard.credit_coach

import androidx.activity.OnBackPressedCallback

/**
 * The base of the Credit Coach screens that decide for themselves whether Back leaves them: with
 * [allowsBackNavigation] false, [setUpActivity] makes the system Back do nothing.
 */
abstract class ToolbarIcons : CreditCoachBaseActivity() {
    open fun allowsBackNavigation(): Boolean = true

    fun setUpActivity() {
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(!allowsBackNavigation()) {
            override fun handleOnBackPressed() = Unit
        })
    }
}
