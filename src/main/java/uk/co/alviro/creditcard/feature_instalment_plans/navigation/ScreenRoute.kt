/*
 * Route strings for the five screens of the set-up-plan nested graph that buildGraph registers.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

sealed class ScreenRoute(val route: String) {
    data object PlanSelection : ScreenRoute("plan_selection")
    data object PlanSummary : ScreenRoute("plan_summary")
    data object Information : ScreenRoute("information")
    data object Success : ScreenRoute("success")
    data object Error : ScreenRoute("error")
}
