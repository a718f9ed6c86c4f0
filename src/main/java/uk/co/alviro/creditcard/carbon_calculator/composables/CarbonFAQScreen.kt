/*
 * Builds a static FAQ screen: a toolbar with a back action sits above a padded, vertically
 * scrolling column of collapsible question cards, which ends with a footer image and footer text.
 * All card content is built inline from string resources into Card and FaqItem values. One
 * top-level card nests four sub-cards, some of which have bulleted items. The only inputs are a
 * brand name, formatted into the first card's description, and a callback handed to the toolbar;
 * the screen itself remembers only its scroll state.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import resources.R

import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * brandName is used only as the format argument of the first card's description string.
 * onBackAction is passed unchanged to the toolbar, so navigation stays with the caller.
 */
@Composable
fun CarbonFAQScreen(
    brandName: String,
    onBackAction: () -> Unit
) {
    // The outer column fills the screen on a white background and does not scroll, so the toolbar
    // stays pinned at the top while only the inner column below it scrolls.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = Color.White),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // As the first child of a top-arranged column, the toolbar is laid out above the FAQ
        // content, and its title is resolved from resources on each composition.
        Toolbar(
            title = stringResource(R.string.str_carbon_faq_screen_toolbar_title),
            action = onBackAction
        )
        // Modifier order matters here: padding comes before verticalScroll, so the 16 dp sides and
        // 24 dp top and bottom stay a fixed inset instead of scrolling with the cards.
        // fillMaxHeight before the scroll gives the scroll container the full remaining height.
        // The test tag sits on this scrolling column so UI tests can find and scroll it. Every
        // CollapsibleCard gets initiallyCollapsed = true, and the third card's single item carries
        // four nested Card values.
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 24.dp,
                    bottom = 24.dp,
                    end = 16.dp,
                )
                .fillMaxHeight()
                .testTag("Carbon_ScrollView")
                .verticalScroll(rememberScrollState())
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // FAQ Card 1
            CollapsibleCard(
                card = Card(
                    title = stringResource(R.string.str_carbon_faq_title1),
                    faqItems = listOf(
                        FaqItem(
                            content = stringResource(
                                R.string.str_carbon_faq_title1_description,
                                brandName
                            )
                        )
                    )
                ),
                initiallyCollapsed = true,
            )

            // FAQ Card 2
            CollapsibleCard(
                card = Card(
                    title = stringResource(R.string.str_carbon_faq_title2),
                    faqItems = listOf(
                        FaqItem(
                            content = stringResource(R.string.str_carbon_faq_title2_description)
                        )
                    )
                ),
                initiallyCollapsed = true,
            )

            // FAQ card with nested cards
            CollapsibleCard(
                card = Card(
                    title = stringResource(R.string.str_carbon_faq_title3),
                    faqItems = listOf(
                        FaqItem(
                            content = stringResource(R.string.str_carbon_faq_title3_description),
                            cards = listOf(
                                Card(
                                    title = stringResource(R.string.str_carbon_faq_title4),
                                    faqItems = listOf(
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title4_description),
                                        ),
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title5),
                                            isBulleted = true
                                        ),
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title5_description),
                                            isBulleted = true
                                        )
                                    )
                                ), Card(
                                    title = stringResource(R.string.str_carbon_faq_title6),
                                    faqItems = listOf(
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title6_description),
                                        ),
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title7),
                                            isBulleted = true
                                        ),
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title7_description),
                                            isBulleted = true
                                        )
                                    )
                                ), Card(
                                    title = stringResource(R.string.str_carbon_faq_title8),
                                    faqItems = listOf(
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title8_description),
                                        )
                                    ),
                                ), Card(
                                    title = stringResource(R.string.str_carbon_faq_title9),
                                    faqItems = listOf(
                                        FaqItem(
                                            content = stringResource(R.string.str_carbon_faq_title9_description),
                                        )
                                    ),
                                ),
                            )
                        )
                    )
                ),
                initiallyCollapsed = true,
            )

            // This last question card has a single plain item and follows the nested card, so the
            // footer comes directly after it at the end of the scrolled content.
            CollapsibleCard(
                card = Card(
                    title = stringResource(R.string.str_carbon_faq_title10),
                    faqItems = listOf(
                        FaqItem(
                            content = stringResource(R.string.str_carbon_faq_title10_description),
                        )
                    )
                ),
                initiallyCollapsed = true,
            )

            // size is applied before padding, so the padding eats into the 128 by 48 dp box: the
            // drawable gets 128 - 2×20 = 88 dp by 48 - 2×10 = 28 dp. align overrides the column's
            // Start alignment to centre the image. The null contentDescription marks it as
            // decorative for accessibility services.
            Image(
                painter = painterResource(R.drawable.footer_image),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = 128.dp,
                        height = 48.dp
                    )
                    .padding(
                        horizontal = 20.dp,
                        vertical = 10.dp
                    )
                    .align(Alignment.CenterHorizontally)
            )
            // The footer text is the last child of the scrolling column, so it is only reached by
            // scrolling past all the cards. Its colour comes from a colour resource, and textAlign
            // centres its lines within the text's own width.
            Text(
                text = stringResource(R.string.str_carbon_faq_footer),
                modifier = Modifier
                    .padding(
                        horizontal = 0.dp,
                        vertical = 8.dp
                    ),
                color = colorResource(R.color.carbon_faq_footer_text),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Renders the screen with a no-op back action, so pressing the toolbar action in the preview does
 * nothing.
 */
@Composable
fun FaqScreenPreview() {
    // Wrapped in ComposableTheme with themeFor() so the shared widgets the screen uses have
    // theme colours to read.
    ComposableTheme(themeFor()) {
        // Both parameters are passed by name, so the preview keeps compiling if their order in
        // CarbonFAQScreen changes.
        CarbonFAQScreen(
            brandName = "",
            onBackAction = {},
        )
    }
}
