/*
 * Loads an image from the given string through Coil's AsyncImage and shows it in a fixed 52dp
 * square clipped to 2dp rounded corners. ContentScale.Crop scales the image to cover the square
 * and trims whatever overflows.
 */
package uk.co.alviro.library_compose_widgets.composables.image

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun Logo(
    image: String,
    contentDescription: String,
    modifier: Modifier = Modifier
){
    AsyncImage(
        model = image,
        contentDescription = contentDescription,
        modifier = modifier
            .clip(RoundedCornerShape(2.dp))
            .size(52.dp, 52.dp),
        contentScale = ContentScale.Crop,
    )
}
