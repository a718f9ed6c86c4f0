package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import uk.co.alviro.creditcard.direct_debit.DirectDebitDrawables
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

// Content of the direct debit guarantee dialogue: title, description and logo
internal val GuaranteeDialogueLambda1: @Composable ColumnScope.() -> Unit = {
    StyleableText(
        stringResource(DirectDebitStrings.guaranteeTitle),
        style = MaterialTheme.typography.h5.copy(fontSize = 28.sp)
    )
    StyleableText(
        stringResource(DirectDebitStrings.guaranteeDescription),
        Modifier.padding(top = 8.dp).testTag("testTag_dd_guarantee_desc"),
        MaterialTheme.typography.body2
    )
    Image(
        painter = painterResource(DirectDebitDrawables.guaranteeLogo),
        contentDescription = "Direct debit guarantee logo",
        modifier = Modifier.width(80.dp).padding(top = 24.dp),
        contentScale = ContentScale.Fit
    )
}
