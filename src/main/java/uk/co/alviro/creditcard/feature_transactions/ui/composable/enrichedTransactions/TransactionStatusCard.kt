/*
 * Renders a transaction summary as a vertical column: a circular image at the top, then the
 * amount, description and date, each shown only when its string is non-empty. The image is loaded
 * from the logo URL when one is given, and otherwise it is a local icon chosen from the category
 * and the amount's sign. Accessibility services see the whole column as a single node, described
 * by one sentence built from the amount, description and date. A preview composable renders the
 * card with sample values.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage

import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.feature_transactions.Strings
import categoryicons.getCategoryIconRes

/**
 * Callers pass strings that are ready to display; the composable does no formatting and only
 * decides which pieces to show.
 */
@Composable
fun TransactionStatusCard(
    merchantName: String,
    logoUrl: String?,
    amount: String?,
    description: String?,
    date: String?,
    category: TransactionCategory,
    isTxnAmountNegative: Boolean? = false
) {

    // Read aloud in place of the children's own semantics; with the preview values it reads
    // "£99.99 This is a short description on 16 September, 6:21pm".
    val voiceOverContent = "$amount $description on $date"
    // Used for both width and height, so either image fills a 60 by 60 dp square clipped to a
    // circle.
    val supplierImageHeight = 60

    Column(
        modifier = Modifier
            .clearAndSetSemantics {
                // Clearing removes the image descriptions and text semantics of every child, so
                // any change to what is announced has to go through voiceOverContent.
                contentDescription = voiceOverContent
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null URL and an empty URL both fall through to the category icon.
        if (!logoUrl.isNullOrEmpty()) {
            // The modifiers match the fallback branch, so both images take the same circular slot,
            // centred even though the column aligns its children to the start.
            AsyncImage(
                model = logoUrl,
                contentDescription = stringResource(Strings.merchant_logo_content_description, merchantName),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .clip(CircleShape)
                    .width(supplierImageHeight.dp)
                    .height(supplierImageHeight.dp)
                    .align(Alignment.CenterHorizontally)
                    .shadow(16.dp, clip = true)
            )
        } else {
            // The icon resource depends on both the category and isTxnAmountNegative, which can be
            // null if a caller passes it explicitly.
            Image(
                painter = painterResource(
                    getCategoryIconRes(
                        category,
                        isTxnAmountNegative
                    )
                ),
                contentDescription = stringResource(Strings.merchant_logo_content_description),
                contentScale = ContentScale.Fit,
                modifier = Modifier
                    .clip(CircleShape)
                    .width(supplierImageHeight.dp)
                    .height(supplierImageHeight.dp)
                    .align(Alignment.CenterHorizontally)
                    .shadow(16.dp, clip = true)
            )
        }
        // The 8 dp above and below separate the amount from the image and the description.
        if (!amount.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 8.dp),
                text = amount,
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                fontSize = 20.sp,
                lineHeight = 24.sp,
                textAlign = TextAlign.Start
            )
        }

        // The description has no padding of its own, so its spacing comes from the amount and date
        // texts around it.
        if (!description.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = description,
                color = Color.Black,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Start
            )
        }

        // The 16 dp bottom padding is the card's trailing space, so it exists only when a date is
        // shown.
        if (!date.isNullOrEmpty()) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp, bottom = 16.dp),
                text = date,
                color = Color.Black,
                fontWeight = FontWeight.Normal,
                fontSize = 13.sp,
                lineHeight = 18.sp,
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Renders in both light and dark modes, but the text colour stays fixed black in each.
 */
@Composable
@PreviewLightDark
fun previewTransactionStatusCard() {
    // Leaves out isTxnAmountNegative, so the default false applies, and passes a non-empty
    // logoUrl, so the remote image branch is the one shown.
    TransactionStatusCard(
        merchantName = "Sample Store",
        logoUrl = "https://i.imgur.com/jvPwRze.png",
        amount = "£99.99",
        description = "This is a short description",
        date = "16 September, 6:21pm",
        category = TransactionCategory.TRANSACTION,
    )
}
