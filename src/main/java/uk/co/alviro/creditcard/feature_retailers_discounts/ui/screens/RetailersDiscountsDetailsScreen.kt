/*
 * Renders the detail page for one offer as a Compose screen. A toolbar sits at the top. Below it a
 * scrolling column shows the retailer logo, the retailer name, an optional description, the expiry
 * title, an optional voucher card and a terms accordion. A cookie hint and a call-to-action button
 * are pinned underneath. Apart from the copy-button label, the screen keeps no state of its own:
 * each user action goes out through a callback that receives the same offersAndDiscountsItem.
 * Optional text fields that are null or blank are left out of the layout rather than shown empty.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.colorEight
import uk.co.alviro.library_compose_widgets.theme.colorOne

/**
 * The four callbacks default to no-ops, so the screen can be drawn without any handlers, as the
 * preview below does. brandName is used only in the cookie hint.
 */
@Composable
internal fun RetailersDiscountsDetailsScreen(
    offersAndDiscountsItem: OffersAndDiscountsItem,
    brandName: String,
    onBackActionClick: () -> Unit = {},
    onCopyButtonClick: (OffersAndDiscountsItem) -> Unit = {},
    onVisitSiteClick: (OffersAndDiscountsItem) -> Unit = {},
    onTAndCsExpanded: (OffersAndDiscountsItem) -> Unit = {}
) {
    // Only the inner column scrolls; the hint and the button below it stay on screen whatever the
    // content length.
    Column(
        modifier = Modifier
            .background(color = colorOne)
            .fillMaxSize()
    ) {
        // The toolbar gets an empty title, so it carries only the back action.
        Toolbar("", onBackActionClick)
        // weight(1f) gives this column all the height left once the toolbar, spacer, hint and
        // button are measured. verticalScroll lets taller content scroll within that space.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // The logo URL is loaded asynchronously into a fixed 120 dp box. The content
            // description carries the item id, so each offer gets its own description: id "42"
            // gives "offers_and_discounts_detail_logo_42". ContentScale.Inside scales a larger
            // image down to fit but never enlarges a smaller one.
            AsyncImage(
                model = offersAndDiscountsItem.retailer.logoUrl,
                contentDescription = "offers_and_discounts_detail_logo_${offersAndDiscountsItem.id}",
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .size(120.dp)
                    .background(color = Color.White),
                contentScale = ContentScale.Inside
            )
            // A Spacer sized only by padding takes up twice the value on each axis, so this one
            // adds a 24 dp gap.
            Spacer(modifier = Modifier.padding(12.dp))
            Text(
                text = offersAndDiscountsItem.retailer.name,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h1.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.padding(12.dp))
            // ifBlank maps "" or whitespace to null, so a blank description and a null one both
            // drop the Text entirely instead of leaving an empty line.
            offersAndDiscountsItem.description?.ifBlank { null }?.let { description ->
                Text(
                    text = description,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )
            }
            Spacer(modifier = Modifier.padding(12.dp))
            // The expiry date is formatted into the title string. A null date is passed as "", so
            // the title still shows with nothing in the date slot.
            Text(
                text = stringResource(
                    id = RetailersDiscountsResourceIds.t_and_c_title,
                    offersAndDiscountsItem.expiryDate ?: ""
                ),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.body2.copy(
                    fontWeight = FontWeight.Bold
                )
            )
            Spacer(modifier = Modifier.padding(12.dp))
            // The whole voucher card, including the copy button and helper text, is shown only
            // when the code is non-null and non-blank.
            offersAndDiscountsItem.voucherCode?.ifBlank { null }?.let { voucherCode ->
                Card(backgroundColor = Color.White) {
                    Column(
                        modifier = Modifier.padding(12.dp)
                    ) {
                        // Min intrinsic height sizes the row to its tallest child. The code box
                        // and the button both fillMaxHeight, so they end up the same height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min),
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = voucherCode,
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .border(
                                        border = BorderStroke(0.5.dp, colorEight),
                                        shape = RoundedCornerShape(4.dp)
                                    )
                                    .padding(12.dp)
                            )
                            // Button label switches to the copied text once the code has been copied
                            val copyText = remember { mutableIntStateOf(RetailersDiscountsResourceIds.button_copy_label) }
                            // The click sets the label before calling onCopyButtonClick. Because
                            // the state is remembered without keys, the label stays on the copied
                            // text while this card remains in the composition, and later clicks
                            // still invoke the callback.
                            PrimaryButton(
                                text = stringResource(copyText.intValue),
                                onClickAction = {
                                    copyText.intValue = RetailersDiscountsResourceIds.button_copied_label
                                    onCopyButtonClick.invoke(offersAndDiscountsItem)
                                },
                                modifier = Modifier
                                    .fillMaxHeight(),
                                paddingValues = PaddingValues(0.dp)
                            )
                        }
                        Spacer(modifier = Modifier.padding(8.dp))
                        // align(Start) pins the helper text to the left edge of the card's column,
                        // under the voucher code.
                        Text(
                            text = stringResource(id = RetailersDiscountsResourceIds.copy_code_helper_text),
                            modifier = Modifier.align(Alignment.Start),
                            style = MaterialTheme.typography.caption.copy(fontWeight = FontWeight.Normal)
                        )
                    }
                }
            }
            // Another padding-only Spacer, giving a 16 dp gap before the terms accordion.
            Spacer(modifier = Modifier.padding(8.dp))
            // Each terms entry goes on its own line. An empty list gives an empty body, but the
            // accordion is still shown.
            ExpandableCollapsibleView(
                title = stringResource(id = RetailersDiscountsResourceIds.terms_and_conditions_accordion_text),
                body = offersAndDiscountsItem.termsAndConditions.joinToString(separator = "\n"),
                shape = RoundedCornerShape(4.dp),
                isCardExpanded = false,
                titleStyle = MaterialTheme.typography.body2,
                onCardStateChange = { isExpanded ->
                    if (isExpanded) onTAndCsExpanded.invoke(offersAndDiscountsItem)
                },
                cardPaddingValues = PaddingValues(start = 12.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
            )
            // This weighted Spacer sits last inside the scrolling column, after the terms
            // accordion.
            Spacer(modifier = Modifier.weight(1f))
        }//Inner Column
        // The fixed 8 dp gap separates the scrolling area from the pinned hint.
        Spacer(modifier = Modifier.height(8.dp))
        // brandName is inserted into the cookie hint string. The test tag lets UI tests find this
        // text without matching its wording.
        Text(
            text = stringResource(id = RetailersDiscountsResourceIds.cookie_permission_hint, brandName),
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .testTag("offers_and_discounts_cookie_hint_test_tag"),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.body1
        )
        // Only a null ctaLabel falls back to the shop-now string; an empty label is shown as is.
        // The button is disabled when ctaLink is null or blank, so onVisitSiteClick fires only for
        // items that have a link.
        PrimaryButton(
            text = offersAndDiscountsItem.ctaLabel ?: stringResource(RetailersDiscountsResourceIds.shop_now_button_text),
            onClickAction = { onVisitSiteClick.invoke(offersAndDiscountsItem) },
            enabled = !offersAndDiscountsItem.ctaLink.isNullOrBlank(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            paddingValues = PaddingValues(0.dp)
        )
    }//Outer Column
}

/**
 * The preview fills every optional field, so the description, voucher card and enabled button all
 * appear; its id and logo URL are empty strings.
 */
@Preview(showBackground = true)
@Composable
fun PreviewOffersDiscountDetailsScreen() {
    // No callbacks are passed here, so clicks in the preview fall through to the default no-ops.
    RetailersDiscountsDetailsScreen(
        offersAndDiscountsItem = OffersAndDiscountsItem(
            id = "",
            description = "Description",
            expiryDate = "12/12/2021",
            termsAndConditions = listOf(
                "T&C 1",
                "T&C 2"
            ),
            voucherCode = "VOUCHERCODE",
            ctaLink = "https://www.google.com",
            ctaLabel = "Visit Site",
            retailer = OffersAndDiscountsItem.Retailer(
                "Retailer",
                "",
                OffersAndDiscountsItem.Retailer.RetailerSize.LOW,
                OffersAndDiscountsItem.Retailer.AvgTransactionVolume.LOW,
            ),
            liveDate = "12/12/2021",
        ),
        brandName = "Example Brand"
    )
}
