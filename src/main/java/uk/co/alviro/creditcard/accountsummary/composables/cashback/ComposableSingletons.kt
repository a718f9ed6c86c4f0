/*
 * Keeps two composable lambdas as shared object fields, each drawing a cashback Icon whose content
 * description is taken from a StringIds entry.
 */
package uk.co.alviro.creditcard.accountsummary.composables.cashback

import A.b_2
import C.e_2
import D.a_2
import T.h
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import uk.co.alviro.creditcard.accountsummary.StringIds
import uk.co.alviro.library_compose_widgets.theme.ColorPalette

public object `ComposableSingletons$CashbackScreenKt` {
  /**
   * Leaves Icon's default tint in place, unlike the second lambda, which passes a theme colour.
   */
  public val `lambda-1`: @Composable () -> Unit = {
      Icon(e_2.a(b_2.a.a()), h.b(StringIds.cashbackIconDescription))
  }

  // Icon tinted with the theme colour
  public val `lambda-2`: @Composable () -> Unit = {
      Icon(a_2.a(b_2.b_3.a), h.b(StringIds.cashbackTintedIconDescription),
          tint = ColorPalette.iconTintColor())
  }
}
