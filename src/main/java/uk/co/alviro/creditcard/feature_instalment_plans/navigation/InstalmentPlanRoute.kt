/*
 * Top-level route strings that MainNavHost registers and can open first.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

sealed class InstalmentPlanRoute(val route: String) {
    data object ManageInstalmentPlans : InstalmentPlanRoute("manage_plans")
    data object SetUpInstalmentPlan : InstalmentPlanRoute("setup_plan")
}
