/*
 * Renders the offers-and-discounts home screen from lists the caller supplies. It shows a fixed
 * toolbar, an optional carousel of featured offers, then an all-shops header with a sort dropdown
 * above every offer. Taps on offers and the back action go straight to the caller's lambdas. The
 * screen never reorders the offers. Picking a sort option reports the chosen OrderedMenuItem
 * through onSortOptionSelected and updates only the label held in local state, so the caller must
 * pass a reordered list for the rows to change.
 */
package uk.co.alviro.creditcard.feature_retailers_discounts.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.PaymentsColors
import uk.co.alviro.creditcard.feature_retailers_discounts.RetailersDiscountsResourceIds
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables.FeaturedOffersAndDiscountsListItem
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.composables.OffersAndDiscountListItem
import uk.co.alviro.creditcard.feature_retailers_discounts.ui.model.OffersAndDiscountsItem
import uk.co.alviro.library_compose_widgets.composables.menus.OrderedMenuItem
import uk.co.alviro.library_compose_widgets.composables.menus.SortOptionsDropdownMenu
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Built once at file level, so every composition passes the same list instance to
 * SortOptionsDropdownMenu.
 */
private val sortOptions = listOf(
    SortOrder.NewestToOldest(),
    SortOrder.OldestToNewest(),
    SortOrder.AToZ(),
    SortOrder.ZToA()
)

/**
 * Both lists are drawn in the order given, and when both are empty only the toolbar appears.
 * onSortOptionSelected has no default, so every caller must handle the sort choice.
 */
@Composable
fun RetailersDiscountsHomeScreen(
    offers: List<OffersAndDiscountsItem>,
    featuredOffers: List<OffersAndDiscountsItem> = emptyList(),
    onOfferSelected: (OffersAndDiscountsItem) -> Unit = { },
    onSortOptionSelected: (OrderedMenuItem) -> Unit,
	onBackActionClick: () -> Unit = { },
) {
    // Sort menu state
    val sortOptionMenuExpanded = remember { mutableStateOf(false) }
    // Starts at NewestToOldest whatever order the caller's list is in. Held with remember,
    // so it survives recomposition but not recreation of the screen.
    var selectedSortOrder by remember { mutableStateOf<SortOrder>(SortOrder.NewestToOldest()) }
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PaymentsColors.background())
    ) {
		// The toolbar sits outside the LazyColumn, so it stays in place while the lists scroll
		// beneath it.
		Toolbar(
			title = stringResource(RetailersDiscountsResourceIds.rd_offers_and_discounts),
			action = onBackActionClick,
		)
		
            LazyColumn {
				// The carousel and its 16dp spacer are left out entirely when there are no
				// featured offers.
				if (featuredOffers.isNotEmpty()) {
					item {
						Spacer(modifier = Modifier.height(16.dp))
					}
					item {
						// Scrolls sideways inside one vertical item. Each card gets 8dp padding on
						// both sides, so neighbouring cards sit 16dp apart.
						LazyRow(
							modifier = Modifier.testTag("featured_offers_list_carousel")
						) {
							items(featuredOffers) { item ->
								Column(
									modifier = Modifier.padding(start = 8.dp, end = 8.dp)
								) {
									// Featured cards report taps through their own click lambda,
									// while in the main list the wrapping Column handles the
									// click.
									FeaturedOffersAndDiscountsListItem(item) { onOfferSelected(it) }
								}
							}
						}
					}
				}
				
				// The header and sort menu belong to this block, so with no offers the sort
				// control is hidden even when featured offers exist.
				if (offers.isNotEmpty()) {
					item {
						Row(
							modifier = Modifier
								.padding(16.dp)
								.fillMaxWidth(),
							verticalAlignment = Alignment.CenterVertically
						) {
							// weight(1f) lets the title take the remaining width, which pushes the
							// dropdown to the end of the row.
							Text(
								text = stringResource(RetailersDiscountsResourceIds.rd_all_shops),
								modifier = Modifier
									.testTag("all_shops_title")
									.weight(1f),
								color = Color.Black,
								fontSize = 20.sp,
								fontWeight = FontWeight.Bold
							)
							
							// The MutableState itself is passed, so the dropdown reads and writes
							// its open flag directly. defaultItem shows the last choice made on
							// this screen, not anything derived from the offers.
							SortOptionsDropdownMenu(
								contentDesc = stringResource(RetailersDiscountsResourceIds.rd_sort_by),
								buttonText = stringResource(RetailersDiscountsResourceIds.rd_sort_options),
								defaultItem = selectedSortOrder,
								expanded = sortOptionMenuExpanded,
								items = sortOptions,
								onItemSelected = { option ->
									onSortOptionSelected(option)
									// Map the chosen menu order back to the displayed sort order
									selectedSortOrder = when (option.order) {
										// Only orders 1–3 get their own SortOrder. Any other value
										// falls back to NewestToOldest, so a new option
										// needs a branch here as well as an entry in sortOptions.
										1 -> SortOrder.OldestToNewest()
										// For example, an option with order 2 is first reported to
										// the caller and then shows as AToZ. Orders 0 and 7 would
										// both show NewestToOldest.
										2 -> SortOrder.AToZ()
										3 -> SortOrder.ZToA()
										else -> SortOrder.NewestToOldest()
									}
								}
							)
						}
					}
					
					item {
						// All offers are composed inside a single lazy item, so every row is built
						// at once and they scroll as one block.
						Column(
							modifier = Modifier.testTag("all_offers_list_container")
						) {
							// Each row's tag is "all_offers_list_" plus its id, so id "1" gives
							// all_offers_list_1, and offers sharing an id share a tag.
							offers.forEach { item ->
								Column(
									modifier = Modifier
										.clickable(enabled = true) { onOfferSelected(item) }
										.testTag("all_offers_list_" + item.id)
								) {
									OffersAndDiscountListItem(item)
								}
							}
						}
					}
				}
			}
    }
}

/**
 * Shows both sections: one main offer and one featured offer whose retailer has a logo, size and
 * transaction volume set.
 */
@Preview
@Composable
fun PreviewRetailersDiscountsHomeScreen() {
    RetailersDiscountsHomeScreen(
        offers = listOf(
            OffersAndDiscountsItem(
                id = "1",
                description = "Save £5 on flight tickets up to £100, and save £10 on flight tickets over £100 when you book on Trip.com app",
                expiryDate = "30/04/2024",
                retailer = OffersAndDiscountsItem.Retailer(name = "Trip.com")
            )
        ),
        featuredOffers = listOf(
            OffersAndDiscountsItem(
                id = "3",
                description = "Save £5 on flight tickets up to £100, and save £10 on flight tickets over £100 when you book on Trip.com app",
                expiryDate = "30/04/2024",
                retailer = OffersAndDiscountsItem.Retailer(
                    name = "Trip.com", 
                    logoUrl = "https://ak-d.tripcdn.com/images/05E1112000cx47zr7DBBA.png",
                    size = OffersAndDiscountsItem.Retailer.RetailerSize.HIGH,
                    avgTransactionVolume = OffersAndDiscountsItem.Retailer.AvgTransactionVolume.HIGH
                )
            )
        ),
        onSortOptionSelected = { }
    )
}

/**
 * With offers empty, only the carousel renders, and the header and sort menu stay hidden.
 */
@Preview
@Composable
fun PreviewRetailersDiscountsHomeScreenWithFeatured() {
    RetailersDiscountsHomeScreen(
        offers = emptyList(),
        featuredOffers = listOf(
            OffersAndDiscountsItem(
                id = "3",
                description = "Save £5 on flight tickets up to £100, and save £10 on flight tickets over £100 when you book on Trip.com app",
                expiryDate = "30/04/2024",
                retailer = OffersAndDiscountsItem.Retailer(name = "Trip.com")
            )
        ),
        onSortOptionSelected = { }
    )
}

/**
 * Offers only, so the spacer and carousel are skipped and the header comes straight after the
 * toolbar.
 */
@Preview
@Composable
fun PreviewRetailersDiscountsHomeScreenWithoutFeatured() {
    RetailersDiscountsHomeScreen(
        offers = listOf(
            OffersAndDiscountsItem(
                id = "1",
                description = "Save £5 on flight tickets up to £100, and save £10 on flight tickets over £100 when you book on Trip.com app",
                expiryDate = "30/04/2024",
                retailer = OffersAndDiscountsItem.Retailer(name = "Trip.com")
            )
        ),
        featuredOffers = emptyList(),
        onSortOptionSelected = { }
    )
}
