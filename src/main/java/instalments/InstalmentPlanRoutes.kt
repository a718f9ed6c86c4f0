package instalments

/** The routes of InstalmentPlansNavHost; the classes with arguments give their pattern when built without. */
sealed class InstalmentPlanRoutes(private val route: String) {
    fun route(): String = route

    data object Plans : InstalmentPlanRoutes("plans")
    data object Detail : InstalmentPlanRoutes("plan_detail")
    class CancelSummary(id: String = "{id}") : InstalmentPlanRoutes("cancel_summary/$id")
    class CancelStatus(status: String = "{status}") : InstalmentPlanRoutes("cancel_status/$status")
    data object NoPlans : InstalmentPlanRoutes("no_plans")
    data object Dialog : InstalmentPlanRoutes("plans_error")
}
