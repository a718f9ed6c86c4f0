/*
 * Renders one entry of an information list: a theme-tinted card icon on the left and, beside it, a
 * semi-bold title above body text. The outer column adds 16dp above each entry, so several entries
 * stacked in a parent column are spaced apart. The caller supplies only the two strings, and every
 * entry shows the same icon drawable.
 */
package uk.co.alviro.library_compose_widgets.composables.payonlineinfo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R

@Composable
fun InfoDialogItem(
    title: String,
    body: String,
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Tinting with onSurface makes the drawable follow the current Material theme's
            // content colour. The null content description marks it as decorative, so
            // accessibility services read only the two texts.
            Image(
                modifier = Modifier.padding(top = 8.dp),
                painter = painterResource(id = R.drawable.ic_mastercard),
                contentDescription = null,
                colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)
            )
            // CenterVertically overrides the row's Top alignment for this column only. The 24dp
            // bottom padding adds space below the text block.
            Column(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = 16.dp,
                        bottom = 24.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.SemiBold)
                )
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = body,
                    style = MaterialTheme.typography.body1,
                )
            }
        }
    }
}
