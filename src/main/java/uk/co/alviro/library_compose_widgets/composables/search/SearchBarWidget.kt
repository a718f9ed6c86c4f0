package uk.co.alviro.library_compose_widgets.composables.search

import android.content.res.Configuration.UI_MODE_NIGHT_YES

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * A composable function that represents a search bar widget.
 *
 * @param onSearchKeywordChanged The callback to be invoked when the search keyword changes.
 * @param leadingIcon The leading icon of the search bar.
 * @param trailingIcon The trailing icon of the search bar.
 * @param onLeadingIconClicked The callback to be invoked when the leading icon is clicked.
 * @param onTrailingIconClicked The callback to be invoked when the trailing icon is clicked.
 * @param requestFocus A flag indicating whether to request focus for the search bar.
 * @param debounceTime The debounce time for filtering search keywords.
 */
@Composable
fun SearchBarWidget(
        onSearchKeywordChanged: (String) -> Unit,
        leadingIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack,
        trailingIcon: ImageVector = Icons.Filled.Clear,
        onLeadingIconClicked: () -> Unit = {},
        onTrailingIconClicked: () -> Unit = {},
        requestFocus: Boolean = false,
        debounceTime: Long = 300L,
) {
    // State to hold the search text
    var searchText by remember { mutableStateOf("") }

    // Requests the focus on the widget when requestFocus = true
    val focusRequester = remember { FocusRequester() }

    // Bound to this composition: if the widget leaves composition, a pending debounced callback is
    // cancelled and never delivered.
    val coroutineScope = rememberCoroutineScope()
    // Only the most recent keystroke's job is kept, so earlier pending callbacks can be cancelled
    // before they fire.
    var debounceJob by remember { mutableStateOf<Job?>(null) }

    // Each edit cancels the previous job, so onSearchKeywordChanged fires only after debounceTime
    // with no further typing. With 300 ms, typing "a", "ab", "abc" within 300 ms delivers only
    // "abc", once, 300 ms after the last key.
    TextField(
            value = searchText,
            onValueChange = { newText ->
                searchText = newText

                debounceJob?.cancel()

                debounceJob =
                        coroutineScope.launch {
                            // delay debounce time
                            delay(debounceTime)
                            // pass calculated search text to trigger-searching-function
                            onSearchKeywordChanged(newText)
                        }
            },
            modifier =
                    Modifier.fillMaxWidth()
                            .focusable()
                            .focusRequester(focusRequester)
                            .testTag("search_bar_widget"),
            label = null,
            leadingIcon = {
                Icon(
                        imageVector = leadingIcon,
                        contentDescription = "leading_icon",
                        modifier = Modifier.clickable { onLeadingIconClicked() }
                )
            },
            trailingIcon = {
                if (searchText.isNotEmpty()) {
                    // Shown only while there is text. Clearing here does not go through
                    // onValueChange, so onSearchKeywordChanged is not invoked with the empty text;
                    // callers learn of it through onTrailingIconClicked.
                    Icon(
                            imageVector = trailingIcon,
                            contentDescription = "trailing_icon",
                            modifier =
                                    Modifier.clickable(
                                            onClick = {
                                                searchText = ""
                                                debounceJob?.cancel()
                                                onTrailingIconClicked()
                                            }
                                    )
                    )
                }
            },
            singleLine = true,
            colors =
                    TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Unspecified,
                            focusedIndicatorColor = Color.DarkGray
                    )
    )

    // Trigger focus request on the first composition if requestFocus is true
    LaunchedEffect(Unit) {
        // Keyed on Unit, this runs once per entry into composition; changing requestFocus to true
        // later does not request focus.
        if (requestFocus) {
            // Runs after composition is applied, so the requester is already attached to the
            // TextField through its modifier.
            focusRequester.requestFocus()
        }
    }
}

/**
 * SearchBarWidgetPreview is a composable function that displays a preview of the SearchBarWidget.
 * It uses the ComposableTheme with the theme returned by themeFor to render the widget content.
 *
 * @see SearchBarWidget
 * @see ComposableTheme
 * @see themeFor
 */
@Preview(name = "light mode", backgroundColor = 0xFFFFFFFF)
@Preview(name = "dark mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SearchBarWidgetPreview() {
    // Uses a no-op callback, so typing in the preview only updates the local text.
    ComposableTheme(themeFor()) { SearchBarWidget(onSearchKeywordChanged = {}) }
}
