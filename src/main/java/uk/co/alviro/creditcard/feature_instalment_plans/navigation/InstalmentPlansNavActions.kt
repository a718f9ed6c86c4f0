package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.navigation.NavHostController
import destinations.Destinations

class InstalmentPlansNavActions(private val navController: NavHostController) {
  fun navigateToDetails(id: String) {
    this.navController.navigate(Destinations.Detail(id).route())
  }

  /**
   * Unlike the reset actions below, this pushes onto the existing back stack.
   */
  fun navigateToStart() {
    this.navController.navigate(Destinations.Start.route())
  }

  fun navigateToEmptyScreen() {
    this.navController.navigate(Destinations.Empty.route()) {
      // Clear the whole back stack, graph included
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }

  /**
   * As with the empty screen, no earlier entry remains to go back to.
   */
  fun navigateToErrorScreen() {
    this.navController.navigate(Destinations.Error.route()) {
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }

  fun navigateToListScreen() {
    this.navController.navigate(Destinations.Overview.route()) {
      popUpTo(navController.graph.id) {
        inclusive = true
      }
    }
  }

  fun navigateToSummary(isFromList: Boolean) {
    this.navController.navigate(Destinations.Summary(isFromList).route())
  }
}
