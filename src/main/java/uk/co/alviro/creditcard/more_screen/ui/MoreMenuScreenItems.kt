package uk.co.alviro.creditcard.more_screen.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import res.Drawables
import res.Strings
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuItem
import uk.co.alviro.creditcard.more_screen.model.data.MoreMenuSection
import uk.co.alviro.library_compose_widgets.composables.lineitems.LineItem
import uk.co.alviro.library_compose_widgets.composables.tiles.MenuTile
import uk.co.alviro.library_compose_widgets.composables.tiles.MenuTileGroup
import uk.co.alviro.library_compose_widgets.theme.background

// The More menu's rows, as source: the Compose-compiler output beside this file (ChatItemItem,
// ChatItemLine, MenuTileGroupItems, MenuTileItem, SectionHeader, MenuItemRow, MoreMenuFooterItem,
// ComposableSingletonsMoreMenuScreen) held their only copy.

/** The chat entry: one line in a card, tagged "more_chat_item". */
@Composable
internal fun chatItemContent(onChatItemClicked: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 4.dp),
        shape = RoundedCornerShape(8.dp),
    ) {
        LineItem(
            modifier = Modifier.testTag("more_chat_item"),
            title = stringResource(Strings.chatItemTitle),
            onClick = onChatItemClicked,
            leadingIcon = painterResource(Drawables.chatIcon),
            leadingIconColor = MaterialTheme.colors.primary,
            defaultTrailing = true,
        )
    }
}

/** An 8dp gap between list items. */
@Composable
internal fun spacerComposable() {
    Spacer(modifier = Modifier.height(8.dp))
}

/** The account section's items as one group of tiles; a tap sends TileClicked. */
@Composable
internal fun accountHeaderContent(
    tiles: List<MoreMenuItem>,
    userEvent: (MoreMenuAction) -> Unit,
    context: Context,
) {
    MenuTileGroup(
        tiles = tiles.map { item ->
            @Composable {
                MenuTile(
                    modifier = Modifier.testTag("more_menu_tile_${item.title}"),
                    title = item.title,
                    icon = painterResource(item.moreType.iconRes ?: Drawables.defaultTileIcon),
                    onClick = MenuTileClick(userEvent, context, item),
                )
            }
        }
    )
}

/** A section's title, tagged with the section's name. */
@Composable
internal fun sectionHeaderContent(section: MoreMenuSection) {
    Text(
        text = section.title,
        modifier = Modifier
            .background(background)
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .testTag("more_section_${section.name}"),
        color = Color.Black,
        style = MaterialTheme.typography.subtitle2,
    )
}

/** One menu row: a badge icon when the item has one, the new label when it has one; a tap sends RowClicked. */
@Composable
internal fun lineItemContent(
    item: MoreMenuItem,
    userEvent: (MoreMenuAction) -> Unit,
    context: Context,
) {
    LineItem(
        modifier = Modifier.testTag("more_menu_item_${item.title}"),
        title = item.title,
        onClick = MenuItemClick(userEvent, context, item),
        leadingIcon = if (item.hasBadge) painterResource(Drawables.badgeIcon) else null,
        leadingIconColor = MaterialTheme.colors.primary,
        defaultTrailing = true,
        isNewItem = item.hasNewLabel,
    )
}

/** The version line at the foot of the list. */
@Composable
internal fun footerContent(state: MoreMenuUiState) {
    Text(
        text = state.footerText,
        modifier = Modifier
            .background(background)
            .fillMaxWidth()
            .padding(vertical = 4.dp)
            .testTag("more_footer"),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.caption,
    )
}
