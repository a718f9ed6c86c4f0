/*
 * Holds composable lambdas as properties of a single object, so each is created once and then
 * reused. The first draws the pay button label at size 14 inside a RowScope. Each of the rest
 * calls payScreen with an AccountFullDetailsUseCase holding a different mix of banner and
 * card-state flags, plus an empty callback. Any flag that a variant does not name takes the
 * constructor's default.
 */
package uk.co.alviro.creditcard.ui.main.pay

import Z.d_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.v_2
import c0.w_2
import resources.StringResources

object ComposableSingletons {
  // Label of the pay text button
  val lambda1: @Composable RowScope.() -> Unit = {
    Text(
      text = v_2.g(stringResource(StringResources.payButtonLabel), d_2.b.a()),
      fontSize = w_2.g(14),
      fontWeight = androidx.compose.ui.text.font.v_2.e.i()
    )
  }
  /**
   * Only variant that supplies accountBalance; the others leave it at its default.
   */
  val lambda2: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = true,
      showLostStolenBanner = false, isCardBlockedOrSuspended = true,
      accountBalance = StringResources.accountBalanceLabel), {})
  }
  /**
   * Only variant with the lost/stolen banner on and the card not blocked; every other variant
   * shows the not-activated banner on a blocked card.
   */
  val lambda3: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = false,
      showLostStolenBanner = true, isCardBlockedOrSuspended = false), {})
  }
  /**
   * Turns off the balance-below-missed-payment flag explicitly.
   */
  val lambda4: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = true,
      showLostStolenBanner = false, showAccountBalanceIsLessThanMissedPayment = false,
      isCardBlockedOrSuspended = true), {})
  }
  /**
   * Turns off the dispute flag explicitly.
   */
  val lambda5: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = true,
      showLostStolenBanner = false, showIsInDispute = false,
      isCardBlockedOrSuspended = true), {})
  }
  /**
   * Turns off both of the flags that the two variants above set.
   */
  val lambda6: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = true,
      showLostStolenBanner = false, showIsInDispute = false,
      showAccountBalanceIsLessThanMissedPayment = false,
      isCardBlockedOrSuspended = true), {})
  }
  /**
   * Adds the payment-breached banner to the blocked, not-activated base.
   */
  val lambda7: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = true,
      showLostStolenBanner = false, showPaymentBreachedBanner = true,
      isCardBlockedOrSuspended = true), {})
  }
  /**
   * Adds the direct debit banner to that same base.
   */
  val lambda8: @Composable () -> Unit = {
    payScreen(AccountFullDetailsUseCase(showCardNotActivatedBanner = true,
      showLostStolenBanner = false, showDirectDebitBanner = true,
      isCardBlockedOrSuspended = true), {})
  }
}
