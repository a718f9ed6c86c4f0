/*
 * Draws a vertical list of radio rows, one for each PreferenceType option given, and reports taps
 * to the caller. The composable keeps no state of its own. The checked option comes in as
 * defaultSelection, so the caller must pass the new choice back in for the selection to move. Each
 * label comes from getLabelRes, which maps an option to a string resource.
 */
package uk.co.alviro.creditcard.feature_statements.statement_prefs.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_statements.R
import uk.co.alviro.creditcard.ui.statement_prefs.EStatementComposeViewModel.PreferenceType
import uk.co.alviro.library_compose_widgets.composables.other.Divider

/**
 * With the default empty list, only an empty column is drawn. A null defaultSelection leaves every
 * button unchecked.
 */
@Composable
internal fun PreferernceSelectionRadioGroup(
    radioOptions: List<PreferenceType> = emptyList(),
    onSelectionChange: (PreferenceType) -> Unit = {},
    defaultSelection: PreferenceType? = null
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Transparent),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The row and its radio button call the same callback, so tapping the label or blank space
        // also selects.
        radioOptions.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = { onSelectionChange(item) }),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A Spacer with padding gives a 16dp leading gap before the button.
                Spacer(modifier = Modifier.padding(start = 16.dp))
                // A button is checked only when it equals defaultSelection. The test tag uses the
                // enum name, for example rb_PAPER.
                RadioButton(
                    selected = (defaultSelection == item),
                    modifier = Modifier.testTag("rb_${item.name}"),
                    colors = RadioButtonDefaults.colors(
                        selectedColor = colorResource(R.color.radio_button_selected)
                    ),
                    onClick = { onSelectionChange(item) }
                )
                Text(
                    text = stringResource(getLabelRes(item)),
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.caption
                )
            }
            // A divider follows every row, the last one included.
            Divider()
        }

    }
}

/**
 * The when has no else branch, so a new PreferenceType value stops compilation until it is given a
 * label.
 */
private fun getLabelRes(type: PreferenceType): Int {
    return when (type) {
        PreferenceType.DIGITAL -> R.string.statement_preference_digital
        PreferenceType.PAPER -> R.string.statement_preference_paper
    }
}

/**
 * The preview passes no selection, so both buttons show unchecked.
 */
@Preview(showBackground = true)
@Composable
fun PreviewPreferernceSelectionRadioGroup() {
    PreferernceSelectionRadioGroup(
        listOf(PreferenceType.PAPER, PreferenceType.DIGITAL)
    )
}
