/*
 * Draws a full-width white banner with a shadow for when a PDF cannot be shown. The banner holds a
 * warning icon on the left and a centred message string. The preview function renders the banner
 * on its own.
 */
package uk.co.alviro.creditcard.feature_inbox.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import design.R as DesignR
import inbox.R
import theme.ND_BLACK
import theme.ND_WHITE

@Composable
fun PdfUnavailableComposable() {
    // The shadow comes before the background in the chain, so the white fill is drawn inside the
    // shadowed shape. The row centres the icon and text vertically against each other.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(color = ND_WHITE),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The test tag lets UI tests find the icon. A null colorFilter keeps the drawable's own
        // colours.
        Image(
            painter = painterResource(id = DesignR.drawable.ic_pdf_unavailable),
            contentDescription = "Warning icon",
            modifier = Modifier
                .padding(start = 16.dp)
                .size(40.dp)
                .testTag("feature_inbox.PdfUnavailable.icon"),
            colorFilter = null,
            contentScale = ContentScale.Fit
        )
        // fillMaxWidth gives the text the row width left after the icon, so TextAlign.Center
        // centres it in that space rather than across the whole banner. The 28dp vertical padding
        // mostly sets the banner's height.
        Text(
            text = stringResource(R.string.title_pdf_unavailable),
            color = ND_BLACK,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 28.dp),
        )
    }
}

/**
 * Renders the banner in the Android Studio preview pane only.
 */
@Preview
@Composable
fun PreviewPdfUnavailable() {
    PdfUnavailableComposable()
}
