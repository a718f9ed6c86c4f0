/*
 * Provides the shared Jetpack Compose layout pieces of the pay-online screen: a header with a bold
 * title and an error line that animates in and out, a white table column holding label-and-content
 * rows with optional dividers, and a bottom bar with rounded top corners around a full-width
 * primary button. paymentsRow adds only top, end and bottom padding, so the 16.dp start inset
 * comes from the enclosing paymentsTable, as the table preview shows. Test tags on the title,
 * error and button give UI tests stable handles. Previews render each piece with sample values.
 */
package uk.co.alviro.creditcard.feature_pay_online.ui.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import colors.PaymentsColors

import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Emits two siblings into the caller's layout: the padded white title block, then a 1.dp divider.
 * Passing a null error hides the error line; passing a string shows it.
 */
@Composable
internal fun paymentsHeader(
    title: String,
    error: String? = null
) {
    // Background comes before padding in the modifier chain, so the white fill also covers the
    // 24.dp bottom padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = Color.White
            )
            .padding(
                bottom = 24.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    top = 16.dp,
                    bottom = 4.dp
                )
                .testTag("PaymentsHeader_Title"),
            style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
        )
        // Visibility is driven only by whether error is null, so showing or clearing an error
        // animates the line in or out instead of jumping the layout.
        AnimatedVisibility(
            visible = error != null
        ) {
            // orEmpty is needed because the null check in visible does not smart-cast error inside
            // this lambda, and Text requires a non-null string.
            Text(
                text = error.orEmpty(),
                modifier = Modifier
                    .padding(
                        top = 8.dp
                    )
                    .testTag("PaymentsHeader_Error"),
                style = MaterialTheme.typography.body1.copy(
                    color = PaymentsColors.messageText
                )
            )
        }
    }
    // This Spacer sits outside the Column, so the divider spans the full width below the padded
    // block rather than inside it.
    Spacer(
        modifier = Modifier
            .height(1.dp)
            .fillMaxWidth()
            .background(
                color = PaymentsColors.separator
            )
    )
}

/**
 * Renders a label on the left and caller content on the right. The content lambda runs in
 * RowScope, so it can use weight or align itself.
 */
@Composable
internal fun paymentsRow(
    name: String,
    showSeparator: Boolean = true,
    content: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = Modifier
            .padding(
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            )
    ) {
        // A weight of 1f makes the label take all width the content leaves free, which pushes the
        // content to the row's end edge.
        Text(
            text = name,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 18.sp),
            modifier = Modifier
                .weight(
                    weight = 1f
                )
        )

        content()
    }

    // Set showSeparator to false on the last row to avoid a divider directly above whatever
    // follows the table.
    if (showSeparator) {
        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(
                    color = PaymentsColors.separator
                )
        )
    }
}


@Composable
internal fun paymentsTable(content: @Composable ColumnScope.() -> Unit) {
    // The start-only padding insets the rows and their dividers from the left, while the white
    // background still reaches the edge.
    Column(
        modifier = Modifier
            .background(
                color = Color.White
            )
            .fillMaxWidth()
            .padding(
                start = 16.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
internal fun bottomBar(
    text: String,
    enabled: Boolean = true,
    loading: Boolean = false,
    onAction: () -> Unit
) {
    // Only the top corners are rounded, giving the bar a sheet-like edge against the content above
    // it.
    Surface(
        shape = RoundedCornerShape(
            topStart = 28.dp,
            topEnd = 28.dp
        ),
        color = Color.White
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The loading and enabled flags pass straight through to PrimaryButton, and onAction
            // becomes its click handler.
            PrimaryButton(
                modifier = Modifier
                    .padding(
                        top = 8.dp
                    )
                    .fillMaxWidth()
                    .testTag("PayOnlineScreen_ContinueButton"),
                text = text,
                enabled = enabled,
                isLoading = loading,
                onClickAction = onAction
            )
        }
    }
}

@Composable
@Preview
private fun showHeaderPreview() {
    // A null error previews the header with the error line hidden.
    val errorDetails = null

    ComposableTheme(themeFor(false)) {
        paymentsHeader(
            title = "Title, no Details",
            error = errorDetails
        )
    }
}

@Composable
@Preview
private fun showHeaderPreview1() {
    val errorDetails = "with Error Details"

    ComposableTheme(themeFor(false)) {
        paymentsHeader(
            title = "Title",
            error = errorDetails
        )
    }
}

@Composable
@Preview
fun showPaymentsTablePreview() {
    ComposableTheme(themeFor(false)) {
        paymentsTable {
            paymentsRow(
                name = "Name",
                showSeparator = true,
                content = {
                    Text(
                        text = "Content",
                        style = TextStyle.Default.copy(fontWeight = FontWeight.Bold)
                    )
                }
            )
            // The second row turns off its separator, previewing how a table ends without a
            // trailing divider.
            paymentsRow(
                name = "Name",
                showSeparator = false,
                content = {
                    Text(
                        text = "Content",
                        style = TextStyle.Default.copy(fontWeight = FontWeight.Bold)
                    )
                }
            )
        }
    }
}

@Composable
@Preview
private fun showBottomBarPreview() {
    // Unlike the other previews, this one is not wrapped in ComposableTheme, so the button renders
    // with whatever theme is in effect by default.
    Column {
        bottomBar(
            text = "Continue",
            enabled = true,
            loading = false,
            onAction = {
            }
        )
    }
}
