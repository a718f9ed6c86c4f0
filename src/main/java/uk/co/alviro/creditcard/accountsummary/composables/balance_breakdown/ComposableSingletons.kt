/*
 * Keeps four composable lambdas as object fields, so each is built once and shared. Every one
 * renders BalanceBreakdownScreen with a different BalanceBreakdownState and an empty callback.
 */
package uk.co.alviro.creditcard.accountsummary.composables.balance_breakdown

import androidx.compose.runtime.Composable
import uk.co.alviro.creditcard.accountsummary.balance_breakdown.BalanceBreakdownState

public object `ComposableSingletons$BalanceBreakdownScreenKt` {
  // Screen with every state value left at its default
  public val `lambda-1`: @Composable () -> Unit = {
      BalanceBreakdownScreen(BalanceBreakdownState(), {})
  }

  // Only the first state flag is set
  public val `lambda-2`: @Composable () -> Unit = {
      BalanceBreakdownScreen(BalanceBreakdownState(true), {})
  }

  /**
   * Only errorType is set here, so the other state values keep their defaults.
   */
  public val `lambda-3`: @Composable () -> Unit = {
      BalanceBreakdownScreen(
          BalanceBreakdownState(errorType = BalanceBreakdownState.ErrorType.NO_CONNECTION), {})
  }

  /**
   * Same setup as above, but with the general error type.
   */
  public val `lambda-4`: @Composable () -> Unit = {
      BalanceBreakdownScreen(
          BalanceBreakdownState(errorType = BalanceBreakdownState.ErrorType.GENERAL_ERROR), {})
  }
}
