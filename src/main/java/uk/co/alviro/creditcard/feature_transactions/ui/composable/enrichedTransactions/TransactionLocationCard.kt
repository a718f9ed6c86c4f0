/*
 * Renders a tappable merchant location card: an optional address line with a chevron, followed by
 * a map preview with a marker when the merchant has coordinates. Each tap target calls the same
 * onClick callback with the merchant's coordinates and its name, or an empty string when the name
 * is null. The coordinate strings are checked for null or empty both in the card's click handler
 * and before the map is built, so the callback never receives blank coordinates. The camera
 * position and map UI settings are remembered for the life of the composition.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.enrichedTransactions

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapUiSettings
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.maps.android.compose.rememberCameraPositionState
import theme.TextPrimary
import uk.co.alviro.android.dataclasses.Address
import uk.co.alviro.android.dataclasses.Coordinates
import uk.co.alviro.android.dataclasses.Merchant
import uk.co.alviro.creditcard.feature_transactions.R

/**
 * A null merchant, or one with neither a description nor usable coordinates, still yields a
 * clickable but content-free padded card.
 */
@Composable
internal fun TransactionLocationCard(
    merchant: Merchant?,
    onClick: (coordinates: Coordinates, merchantName: String) -> Unit
) {
    // Merging descendant semantics makes accessibility services expose the address text and map as
    // one clickable node, announced with the merchant address click label.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(10.dp))
            .background(color = Color.Unspecified)
            .semantics(mergeDescendants = true) {}
            .testTag("merchant address block")
            .clickable(
                enabled = true,
                onClickLabel = stringResource(R.string.merchant_address_click_label),
                onClick = {
                    merchant?.coordinates?.let { coordinates: Coordinates ->
                        if (!coordinates.latitude.isNullOrEmpty() && !coordinates.longitude.isNullOrEmpty()) {
                            // Reached only when both coordinate strings are non-null and
                            // non-empty, so tapping the address block of a merchant without
                            // coordinates does nothing.
                            onClick(coordinates, merchant.name ?: "")
                        }
                    }
                }
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The row is always composed with its 16 dp padding, but text and chevron appear only
            // for a non-empty description; with no description the row is just empty padding.
            merchant?.address?.description?.takeIf { it.isNotEmpty() }?.let { description ->
                Text(
                    text = description,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp)
                        .align(Alignment.CenterVertically),
                    color = TextPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )
                // The spacer and chevron sit inside the description branch, so the chevron never
                // appears without the address text it points from.
                Spacer(modifier = Modifier.width(20.dp))
                Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
        }

        merchant?.coordinates?.takeIf { !it.latitude.isNullOrEmpty() && !it.longitude.isNullOrEmpty() }?.let { coordinates: Coordinates ->
            val merchantLocation = LatLng(
                /* latitude = */ coordinates.latitude!!.toDouble(),
                /* longitude = */ coordinates.longitude!!.toDouble()
            )
            // The initializer runs only when the state is first created, so the camera stays where
            // it started even if the merchant's coordinates change on recomposition; zoom 15
            // frames the surrounding streets.
            val cameraPositionState = rememberCameraPositionState {
                position = CameraPosition.fromLatLngZoom(merchantLocation, 15f)
            }
            // The map is only a preview: toolbar, zoom controls and zoom gestures are disabled
            val mapUiSettings by remember {
                // Remembering the settings keeps the same MapUiSettings instance across
                // recompositions instead of rebuilding it each time.
                mutableStateOf(
                    value = MapUiSettings(
                        mapToolbarEnabled = false,
                        zoomControlsEnabled = false,
                        zoomGesturesEnabled = false
                    )
                )
            }

            // Taps are routed to onClick through the clickable modifier, onMapClick and
            // onPOIClick, so touching any part of the map opens the same destination; the map
            // itself is kept out of keyboard focus.
            GoogleMap(
                modifier = Modifier
                    .testTag("enrichedTransaction.Map")
                    .fillMaxWidth()
                    .focusable(enabled = false)
                    .clickable(onClickLabel = stringResource(R.string.merchant_map_click_label)) {
                        onClick(coordinates, merchant.name ?: "")
                    }
                    .height(230.dp),
                cameraPositionState = cameraPositionState,
                uiSettings = mapUiSettings,
                onMapClick = {
                    onClick(coordinates, merchant.name ?: "")
                },
                onPOIClick = {
                    onClick(coordinates, merchant.name ?: "")
                }
            ) {
                // Returning true marks the marker click as handled, which stops the map's default
                // marker behaviour of moving the camera and showing an info window.
                Marker(
                    state = MarkerState(position = merchantLocation),
                    onClick = { _ ->
                        onClick(coordinates, merchant.name ?: "")
                        true
                    }
                )
            }
        }
    }
}

/**
 * Preview input whose coordinates are non-empty numeric strings, so both the address row and the
 * map branch render.
 */
@Preview
@Composable
fun previewTransactionLocationCard() {
    TransactionLocationCard(
        merchant = Merchant(
            "https://apple.com",
            "examplestore",
            "logoUrl",
            Address(
                "1243 East Riverside",
                "Sunnyvale",
                "USA",
                "CA",
                "94089",
                ""
            ),
            Coordinates(
                latitude = "42.280492",
                longitude = "-73.753364"
            )
        ),
        onClick = { _, _ -> }
    )
}
