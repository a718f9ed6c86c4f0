/*
 * Wraps a NavHostController with one method per instalment-plan destination, and each method
 * builds its route string from InstalmentPlanRoutes. The empty, error and list navigations pop the
 * whole graph inclusively, which leaves the new destination as the only back stack entry. The
 * other methods push onto the existing stack, so Back returns to the previous screen.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.navigation.NavHostController
import instalments.InstalmentPlanRoutes

class InstalmentPlansNavActions(private val navController: NavHostController) {
  fun navigateToDetails(id: String) {
    this.navController.navigate(InstalmentPlanRoutes.Detail.route())
  }

  fun navigateToStart() {
    this.navController.navigate(InstalmentPlanRoutes.Plans.route())
  }

  fun navigateToEmptyScreen() {
    this.navController.navigate(InstalmentPlanRoutes.NoPlans.route()) {
      // Clear the whole back stack, graph included
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }

  fun navigateToErrorScreen() {
    this.navController.navigate(InstalmentPlanRoutes.Dialog.route()) {
      // This is the same inclusive pop as in navigateToEmptyScreen, so pressing Back from the
      // dialog has no earlier entry of this graph to return to.
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }

  fun navigateToListScreen() {
    this.navController.navigate(InstalmentPlanRoutes.Plans.route()) {
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }

  fun navigateToSummary(id: String) {
    // CancelSummary receives the id, so the id becomes part of this route.
    this.navController.navigate(InstalmentPlanRoutes.CancelSummary(id).route())
  }

  /** The cancel request's outcome; Back from it reloads the list. */
  fun navigateToStatus(status: Boolean) {
    // The boolean is turned into text before it goes into the route, for example false becomes
    // "false", so the status destination receives it as a string.
    this.navController.navigate(InstalmentPlanRoutes.CancelStatus(status.toString()).route())
  }
}
