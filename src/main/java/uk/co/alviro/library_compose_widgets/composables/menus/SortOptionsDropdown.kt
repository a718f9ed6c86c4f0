package uk.co.alviro.library_compose_widgets.composables.menus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import iconsets.IconSet
import icons.activeIcon
import icons.arrowIcon
import resources.R
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
@Preview(
    name = "SortOptionsDropDown Menu Closed",
    widthDp = 300, heightDp = 150,
    showBackground = true, backgroundColor = 0xFF262626,
    device = Devices.TABLET
)
fun SortOptionsDropDownMenuClosed() {
    val sortItems = listOf(SortOption.AToZ, SortOption.ZToA, SortOption.NewerToOlder)
    val defaultSort = SortOption.NewerToOlder
    val expanded = remember { mutableStateOf(false) }

    SortOptionsDropdownMenu(
        buttonText = "Sort",
        contentDesc = "Sort options dropdown button",
        defaultItem = defaultSort,
        expanded = expanded,
        items = sortItems,
        onItemSelected = { }
    )
}

@Composable
@Preview(
    name = "SortOptionsDropDown Menu Expanded",
    widthDp = 300, heightDp = 150,
    showBackground = true, backgroundColor = 0xFF262626,
    device = Devices.TABLET
)
/**
 * Starting with expanded true renders the popup open in the preview.
 */
fun SortOptionsDropDownMenuExpended() {
    val sortItems = listOf(SortOption.AToZ, SortOption.ZToA, SortOption.NewerToOlder)
    val defaultSort = SortOption.NewerToOlder
    val expanded = remember { mutableStateOf(true) }

    SortOptionsDropdownMenu(
        buttonText = "Sort",
        contentDesc = "Sort options dropdown button",
        defaultItem = defaultSort,
        expanded = expanded,
        items = sortItems,
        onItemSelected = { }
    )
}

/**
 * A reusable dropdown menu component.
 * This `SortOptionsDropdownMenu` composable function builds a dropdown menu, which displays a button showing
 * the given button text. When the button is clicked, a dropdown menu is shown with all the available options,
 * and the selected option is marked with an icon.
 *
 * @param modifier Modifier to handle alignment etc of this component
 * @param buttonText the string to display on the button
 * @param contentDesc description for accessibility
 * @param defaultItem the default sort selection
 * @param expanded provided the ability for external control
 * @param items the menu options
 * @param onItemSelected callback for handling selection
 * @param popupProperties configure popup properties eg dismiss on outside interaction
 */
@Composable
fun SortOptionsDropdownMenu(
    modifier: Modifier = Modifier,
    buttonText: String,
    contentDesc: String,
    defaultItem: OrderedMenuItem,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    items: List<OrderedMenuItem>,
    onItemSelected: (OrderedMenuItem) -> Unit,
    popupProperties: PopupProperties = PopupProperties(
        focusable = true,
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    )
) {
    // Index of the default item within items, in the same order as the rows below
    var selectedIndex by remember {
        // The index is taken in the order items is given, which is how the rows below are
        // numbered. If defaultItem is not in items, indexOf gives -1 and no row shows the
        // mark. Because remember has no keys, this is worked out once, and later changes to items
        // or defaultItem do not reset it.
        mutableIntStateOf(
            items.indexOf(defaultItem)
        )
    }
    Box(
        modifier = modifier
            .wrapContentSize(Alignment.TopStart)
            .testTag("Sort_Dropdown_Menu")
    ) {
        // The button only opens the menu. Closing is left to the popup's dismiss request or a row
        // click.
        IconButton(
            onClick = { expanded.value = true },
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(58.dp, 22.dp)
                .testTag("Sort_Dropdown_Menu_Button")
        ) {
            StyleableText(
                text = buttonText,
                modifier = Modifier
                    .semantics { contentDescription = contentDesc }
                    .align(Alignment.CenterStart)
                    .testTag("Sort_Dropdown_Menu_Button_Label"),
                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
            )
            // The arrow has no description of its own because the label already carries
            // contentDesc.
            Icon(
                imageVector = IconSet.default.arrowIcon,
                contentDescription = null,
                modifier = Modifier
                    .width(19.dp)
                    .height(22.dp)
                    .align(Alignment.CenterEnd)
                    .testTag("Sort_Dropdown_Menu_Button_Icon")
            )
        }
        // The open state lives in expanded, so a caller holding that state can open or close the
        // popup. Dismissing or picking a row sets it to false.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false },
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .testTag("Sort_Dropdown_Menu_Popup"),
            properties = popupProperties
        ) {
            // The row index drives the selection mark and the test tags, so reordering items
            // changes both.
            items.forEachIndexed { index: Int, item: OrderedMenuItem ->
                DropdownMenuItem(
                    onClick = {
                        selectedIndex = index
                        expanded.value = false
                        onItemSelected(item)
                    },
                    modifier = Modifier.testTag("Sort_Dropdown_Popup_Item_$index")
                ) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp)
                    ) {
                        Row(
                            modifier = Modifier.width(200.dp)
                        ) {
                            // Unselected rows keep the icon at alpha 0 rather than dropping it, so
                            // every label starts at the same offset. Only the visible icon gets a
                            // test tag, so tests can find just the selected one.
                            Icon(
                                imageVector = IconSet.default.activeIcon,
                                contentDescription = if (selectedIndex == index) {
                                    stringResource(R.string.content_desc_active)
                                } else {
                                    null
                                },
                                modifier = if (selectedIndex == index) Modifier.alpha(
                                    1.0f
                                )
                                    .testTag("Sort_Dropdown_Menu_Popup_Item_${index}_Icon")
                                else Modifier.alpha(0.0f),
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            StyleableText(
                                text = stringResource(item.menuId),
                                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium)
                            )
                        }
                    }
                }
                // Dividers go only between rows: three items give two dividers, and one or zero
                // items give none.
                if (index < items.lastIndex) {
                    Divider()
                }
            }
        }
    }
}
