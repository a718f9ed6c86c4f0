/*
 * Shows a placeholder screen for retailers' discounts. At the top is a toolbar whose title comes
 * from the feature's title resource. Below it, a title and a message are centred in the space that
 * remains. The toolbar's back action calls the caller's callback, and the rest of the screen holds
 * no state and takes no input. A second composable wraps the screen in the shared theme with a
 * no-op back handler.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * The caller's onBackActionClick goes straight to the toolbar, and no other element on this screen
 * reacts to clicks.
 */
@Composable
fun RetailersDiscountsEmptyScreen(
    onBackActionClick: () -> Unit
) {
    Column(
        modifier = Modifier
    ) {
        Toolbar(
            stringResource(
                id = RetailersDiscountsResourceIds.retailersDiscountsTitle
            ),
            onBackActionClick
        )
        // The Box fills whatever space the toolbar leaves and is inset by 44dp on every side, so
        // the centred text stays clear of the screen edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(44.dp)
        ) {
            // Aligning this inner column to Center places the title and message as one block in
            // the middle of the padded Box, both vertically and horizontally.
            Column(
                modifier = Modifier
                    .align(
                        alignment = Alignment
                            .Center
                    ),
                horizontalAlignment = Alignment
                    .CenterHorizontally
            ) {
                // The title uses the theme's h5 style, made bold and centred, with 16dp of bottom
                // padding to separate it from the message; the 1 and Ellipsis arguments are
                // positional, so they must stay in the order StyleableText declares its
                // parameters.
                StyleableText(
                    stringResource(
                        id = RetailersDiscountsResourceIds.emptyScreenTitle
                    ),
                    Modifier
                        .align(
                            alignment = Alignment
                                .CenterHorizontally
                        )
                        .padding(
                            bottom = 16.dp
                        ),
                    MaterialTheme
                        .typography
                        .h5
                        .copy(
                            fontWeight = FontWeight
                                .Bold,
                            textAlign = TextAlign
                                .Center,
                        ),
                    1,
                    TextOverflow
                        .Ellipsis,
                )
                // The message uses the caption style with centred text and, unlike the title,
                // passes no line-count or overflow arguments.
                StyleableText(
                    stringResource(
                        id = RetailersDiscountsResourceIds.emptyScreenMessage
                    ),
                    Modifier
                        .align(
                            alignment = Alignment
                                .CenterHorizontally
                        ),
                    MaterialTheme
                        .typography
                        .caption
                        .copy(
                            textAlign = TextAlign
                                .Center
                        )
                )
            }
        }
    }
}

/**
 * Renders the empty screen inside ComposableTheme built from themeFor(), with an empty lambda so
 * the back button does nothing.
 */
@Composable
fun PreviewRetailersDiscountsEmptyScreen() {
    ComposableTheme(
        themeFor()
    ) {
        RetailersDiscountsEmptyScreen(
            onBackActionClick = {}
        )
    }
}
