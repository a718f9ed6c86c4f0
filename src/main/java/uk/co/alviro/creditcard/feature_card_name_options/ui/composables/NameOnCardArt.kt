/*
 * Draws a card image with a name laid over its bottom-left corner, and includes a preview that
 * renders it with sample resources. cardArt is used as a drawable resource id. textColor goes
 * through Color(Int), which reads it as a packed ARGB colour value.
 */
package uk.co.alviro.creditcard.feature_card_name_options.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import theme.TextStyles
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaColorIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDimenIds
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaDrawableIds

@Composable
fun NameOnCardArt(
  name: String,
  cardArt: Int,
  textColor: Int,
  modifier: Modifier = Modifier,
  brandName: String = ""
) {
  // The caller's modifier is applied to the outer Box before the fixed 280 by 180 dp size.
  Box(
    modifier = modifier
      .width(280.dp)
      .height(180.dp)
  ) {
    // Drawn first, so the Text that follows in the same Box paints on top of it. ContentScale.Fit
    // keeps the whole art visible inside the box, and the shadow follows an 8 dp rounded shape.
    Image(
      painter = painterResource(id = cardArt),
      contentDescription = "$brandName card",
      modifier = Modifier
        .fillMaxSize()
        .shadow(
          elevation = 4.dp,
          shape = RoundedCornerShape(8.dp)
        ),
      contentScale = ContentScale.Fit,
    )
    // The same dimension resource pads all four sides, so the name sits at an equal inset from the
    // bottom and left edges of the card. The test tag lets UI tests find this text.
    Text(
      modifier = Modifier
        .padding(
          start = dimensionResource(id = ObleZaDimenIds.nameOnCardPadding),
          top = dimensionResource(id = ObleZaDimenIds.nameOnCardPadding),
          end = dimensionResource(id = ObleZaDimenIds.nameOnCardPadding),
          bottom = dimensionResource(id = ObleZaDimenIds.nameOnCardPadding)
        )
        .align(alignment = Alignment.BottomStart)
        .testTag(tag = "name_on_card"),
      text = name,
      style = TextStyles.textStyle,

      color = Color(textColor),
    )
  }
}

@Composable
@Preview
fun PreviewBrandCardWithName() {
  // Leaves modifier and brandName at their defaults.
  NameOnCardArt(
    name = "Name Placeholder",
    cardArt = ObleZaDrawableIds.previewCardArt,
    textColor = ObleZaColorIds.previewNameText,
  )
}
