/*
 * Draws a full-width row holding a checkbox and a consent label. Tapping the row or the box calls
 * the same callback. The caller owns the checked state and passes it back in. Two previews show it
 * checked and unchecked.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.library_compose_widgets.theme.colorFive
import uk.co.alviro.library_compose_widgets.theme.colorFour
import uk.co.alviro.library_compose_widgets.theme.colorFourteen

import resources.DirectDebitDefaults

@Composable
fun ConsentCheck(
  text: String,
  enabled: Boolean = true,
  checked: Boolean,
  onConsentChecked: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Here enabled only picks colors: colorFour goes to the label and the unchecked box outline. The
  // row and box still respond to taps either way.
  val textColor =
    if (enabled) colorFourteen else colorFour
  val paddingTop = 16.dp
  val paddingBottom = 16.dp
  // Padding comes after clickable, so the padded area is part of the tap target. The test tag lets
  // UI tests find the row.
  Row(
    modifier =
      modifier
        .fillMaxWidth()
        .clickable { onConsentChecked() }
        .background(Color.Transparent)
        .padding(
          start = 2.dp,
          end = 16.dp,
          top = paddingTop,
          bottom = paddingBottom
        )
        .testTag("ConsentCheck"),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The box and the row both call onConsentChecked with no argument and drop the box's new
    // value, so the caller must flip its own state.
    Checkbox(
      checked = checked,
      onCheckedChange = { onConsentChecked() },
      enabled = true,
      colors =
      CheckboxDefaults.colors(
        checkedColor = colorFive,
        uncheckedColor = textColor
      )
    )
    Text(
      text = text,
      color = textColor,
      fontSize = 16.sp
    )
  }
}

@Preview
@Composable
fun ConsentCheckedPreview() {
  ConsentCheck(
    text = stringResource(id = DirectDebitDefaults.consentText),
    checked = true,
    onConsentChecked = {}
  )
}

@Preview
@Composable
fun ConsentUncheckedPreview() {
  ConsentCheck(
    text = "Text to be consented to here.",
    checked = false,
    onConsentChecked = {}
  )
}
