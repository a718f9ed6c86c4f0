package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.PaymentsColors

import uk.co.alviro.creditcard.payments.ColorRes
import uk.co.alviro.creditcard.payments.DrawableIds
import uk.co.alviro.creditcard.payments.PaymentsStringIds
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * Composable function that displays the success screen.
 * This screen informs the user that their payment was successful and provides details
 * about the payment, as well as an option to continue.
 *
 * The screen includes:
 * - A success icon
 * - A main title indicating success
 * - The paid amount
 * - A table detailing payment reference, scheme, and date
 * - A conditional message shown when the card was not saved
 * - A continue button at the bottom.
 *
 * @param state The current UI state of the payments screen.
 * @param onContinueAction Callback to be invoked when the user clicks the continue button.
 */
@Composable
fun SuccessScreen(
  state: PaymentsScreenState,
  onContinueAction: () -> Unit,
) {

  // The white background fills the whole screen, behind both the scrolling content and the bottom
  // bar.
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {

    ScrollableContent(
      contentAlignment = Alignment.CenterHorizontally,
    ) {

      // Payment status icon
      Image(
        painter = painterResource(DrawableIds.ic_payment_success),
        contentDescription = null,
        modifier = Modifier.padding(top = 48.dp),
      )

      // Success heading
      Text(
        text = stringResource( PaymentsStringIds.payment_successful),
        fontWeight = FontWeight.Bold,
        fontSize = 20.sp,
        modifier = Modifier.padding(top = 28.dp),
      )

      // Amount paid; the bold style stays open up to the end of the text
      Text(
        with(AnnotatedString.Builder(stringResource(PaymentsStringIds.marketing_success_screen_description_text))) {
          // The description string seeds the builder before this push, so it keeps regular weight
          // and only the appended amount turns bold. For example, the description followed by
          // "£1,234.56" renders with only "£1,234.56" in bold.
          pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
          append(state.paymentAmountStr)
          toAnnotatedString()
        },
        fontSize = 18.sp,
        modifier = Modifier.padding(top = 8.dp),
      )

      // Divider above the summary
      Spacer(
        modifier =
          Modifier.padding(top = 48.dp)
            .height(1.dp)
            .fillMaxWidth()
            .background(PaymentsColors.borderColor),
      )

      PaymentsTable {
        PaymentsRow(stringResource( PaymentsStringIds.payment_reference)) {
          // align(CenterVertically) centres the value text against the row's label; the same
          // applies to the other two rows.
          Text(
            text = state.paymentReference,
            fontSize = 16.sp,
            modifier = Modifier.align(Alignment.CenterVertically),
          )
        }

        PaymentsRow(stringResource( PaymentsStringIds.marketing_success_screen_card)) {
          Text(
            text = state.paymentScheme,
            fontSize = 16.sp,
            modifier = Modifier.align(Alignment.CenterVertically),
          )
        }

        // The last row passes false, unlike the two rows above it.
        PaymentsRow(stringResource( PaymentsStringIds.date_with_colon), false) {
          Text(
            text = state.paymentDate,
            fontSize = 16.sp,
            modifier = Modifier.align(Alignment.CenterVertically),
          )
        }
      }

      // Divider below the summary
      Spacer(
        modifier =
          Modifier.height(1.dp)
            .fillMaxWidth()
            .background(PaymentsColors.borderColor),
      )

      // Card save result message
      if (state.isCardSaved.not() && state.showCardSavedResult) {
        // Rendered only when showCardSavedResult is true and isCardSaved is false. A saved card,
        // or a false showCardSavedResult, shows no message here.
        Row(
          modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
          verticalAlignment = Alignment.Top,
          horizontalArrangement = Arrangement.Start,
        ) {
          // contentDescription is null so accessibility services skip the icon. The adjacent text
          // carries the message.
          Image(
            painter = painterResource(DrawableIds.ic_credit_card_icon),
            contentDescription = null,
            modifier = Modifier.size(20.dp).align(Alignment.CenterVertically),
            colorFilter = ColorFilter.tint(colorResource(ColorRes.continueButtonFillColor)),
          )
          // weight(1f) gives the text the width left after the 20dp icon and its 16dp start
          // padding, so long copy wraps instead of pushing the icon out.
          Text(
            text = stringResource(PaymentsStringIds.card_not_saved_short),
            fontSize = 18.sp,
            modifier = Modifier.padding(start = 16.dp).weight(1f),
          )
        }
      }
    }

    // Placed in the outer Column after ScrollableContent rather than inside it, so the continue
    // button is not part of the scrolling content.
    BottomBar(
      text = stringResource( PaymentsStringIds.action_continue),
      onAction = onContinueAction,
    )
  }
}

@Preview(showBackground = true)
@Composable
fun SuccessScreenPreview() {
  SuccessScreen(
    state =
      PaymentsScreenState(
        paymentAmount = 1234.56,
        paymentAmountStr = "\u00a31,234.56",
        paymentDate = "14 Aug 1983",
        cardNo = "1234567812345678",
        showCardSavedResult = true,
        paymentScheme = "Visa 1234",
      ),
    onContinueAction = {},
  )
}
