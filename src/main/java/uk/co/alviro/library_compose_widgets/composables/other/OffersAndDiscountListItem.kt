/*
 * Renders one row of an offers list: a logo on the left, and beside it a column holding the title
 * with an optional badge, the description with an optional trailing icon, and an optional expiry
 * line, followed by a full-width divider. The public ListItemWithImage passes its arguments
 * unchanged to the private ListItemSmallestWidth, which builds the whole layout. The preview calls
 * that private builder directly with sample values. Chevron draws the trailing icon from a
 * resource id.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import typography.FaqItem
import StringResolver.StringResources
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import dimensions.DpFactory
import uk.co.alviro.library_compose_widgets.composables.image.Logo
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import resources.BrandNavigator
import resources.DirectDebitDefaults

/**
 * With the defaults (isNew false, rightIcon null), neither the badge nor the trailing icon is
 * shown.
 */
@Composable
fun ListItemWithImage(
    title: String,
    image: String,
    description: String,
    expiryDate: String,
    modifier: Modifier = Modifier,
    isNew: Boolean = false,
    rightIcon: Int? = null
) {
    ListItemSmallestWidth(title, image, description, expiryDate, modifier, isNew, rightIcon)
}

@ThemePreviews
@Composable
fun PreviewOffersAndDiscountsListItem() {
    ListItemSmallestWidth(
        title = "Summer Sale",
        image = "https://ak-d.tripcdn.com/images/05E1112000cx47zr7DBBA.png",
        description = "Get the best deals on summer clothes and accessories.",
        expiryDate = "Expires 01/01/1992",
        isNew = true,
        rightIcon = BrandNavigator.chevronIcon
    )
}

@Composable
private fun ListItemSmallestWidth(
    title: String,
    image: String,
    description: String,
    expiryDate: String,
    modifier: Modifier = Modifier,
    isNew: Boolean,
    rightIcon: Int? = null
) {
    // The test tag is built from the title, so "Summer Sale" gives "list_item_Summer Sale". Two
    // items with the same title get the same tag.
    Column(
        modifier = modifier
            .background(
                Color.White
            )
            .testTag("list_item_$title"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DpFactory.of(8f)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The logo sits in its own padded box, which adds 8 dp around it on top of the row's 8
            // dp padding.
            Box(
                modifier = Modifier
                    .padding(DpFactory.of(8f))
            ) {
                Logo(
                    image = image,
                    modifier = Modifier.align(Alignment.Center),
                    contentDescription = title
                )
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(DpFactory.of(8f))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // Weight 1f gives the title all the width the badge does not use, so
                    // SpaceBetween pushes the badge to the row's end.
                    StyleableText(
                        text = title,
                        modifier = Modifier.weight(1f),
                        style = FaqItem.titleStyle()
                    )

                    if (isNew) {
                        NewBadge()
                    }
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This is the only weighted child, so its weight of 4f makes it fill whatever
                    // width the fixed-size icon leaves. Text longer than two lines is cut off.
                    StyleableText(
                        text = description,
                        modifier = Modifier.weight(4f),
                        style = FaqItem.descriptionStyle(),
                        maxLines = 2
                    )
                    // The icon is drawn only when a resource id is given. Its 42 dp size minus 8
                    // dp padding on each side leaves 26 dp for the image.
                    rightIcon?.let {
                        Chevron(
                            modifier = Modifier
                                .size(DpFactory.of(42f))
                                .padding(DpFactory.of(8f)),
                            icon = it
                        )
                    }
                }
                // Passing an empty string leaves out the expiry line altogether.
                if (expiryDate.isNotEmpty()) {
                    StyleableText(
                        text = expiryDate,
                        style = FaqItem.descriptionStyle()
                    )
                }
            }

        }
        // The divider is placed after the padded row, so it spans the full width of the item.
        Divider(
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun Chevron(
    modifier: Modifier = Modifier,
    icon: Int
) {
    // The icon parameter is passed to painterResource, so it must be a drawable resource id. The
    // content description is looked up through StringResources, not taken from the caller.
    Image(
        painter = painterResource(icon),
        contentDescription = StringResources.get(DirectDebitDefaults.chevronContentDescription),
        modifier = modifier,
    )
}
