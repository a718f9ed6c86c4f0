/*
 * Shows a full-screen message for when there is no instalment plan: a toolbar with a back action
 * on top, and one centred block of text in the space below it. The title and message default to
 * the feature's string resources, so callers may pass only the back action. The preview calls the
 * screen with every default.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import colors.AppColors
import StringResolver.ComposeDimens
import StringResolver.StringResources
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansDimenResourceIds
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansStringResourceIds
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

/**
 * Default arguments are evaluated on each call that omits them, so the title and message are
 * looked up through StringResources at that time; onBackAction defaults to an empty lambda.
 */
@Composable
internal fun noInstalmentPlanScreen(
  onBackAction: () -> Unit = {},
  toolbarTitle: String = StringResources.getString(InstalmentPlansStringResourceIds.noInstalmentPlanTitle),
  infoText: String = StringResources.getString(InstalmentPlansStringResourceIds.noInstalmentPlanInfo)
) {
  // The clickable modifier has enabled set to false and an empty handler, so this column runs no
  // click action of its own.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(AppColors.list_background_grey)
      .clickable(
        enabled = false,
        onClick = {},
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    Toolbar(
      title = toolbarTitle,
      action = onBackAction
    )

    // In a Column, weight(1f) gives this Box the height left after the Toolbar is measured, so the
    // message area starts below the toolbar.
    Box(
      modifier = Modifier
        .fillMaxSize()
        .weight(1f),
      contentAlignment = Alignment.TopStart,
    ) {
      // The Text's own align(Center) is used in place of the Box's TopStart contentAlignment, so
      // the message sits in the middle of the area below the toolbar.
      Text(
        modifier = Modifier
          .padding(ComposeDimens.getDimen(InstalmentPlansDimenResourceIds.infoTextPadding))
          .align(Alignment.Center),
        text = infoText,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
      )
    }
  }
}

/**
 * Renders the screen with default strings and a back action that does nothing.
 */
@Preview
@Composable
fun previewNoInstalmentPlanScreen() {
  noInstalmentPlanScreen()
}
