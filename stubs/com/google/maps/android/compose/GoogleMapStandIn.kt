// Stand-in for maps-compose (com.google.maps.android:maps-compose): the library's POM imports a
// Compose BOM that no registry serves, so Maven cannot take it. A map renderer is not rebuilt:
// GoogleMap draws a plain placeholder panel, a tap on it is a tap at the camera's target, and a
// marker is a small pin on it. Only the members the app calls are here.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PointOfInterest

/** Where the map looks. */
class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit = {}): CameraPositionState =
    remember { CameraPositionState().apply(init) }

/** The map's controls; the placeholder shows none of them. */
data class MapUiSettings(
    val mapToolbarEnabled: Boolean = true,
    val zoomControlsEnabled: Boolean = true,
    val zoomGesturesEnabled: Boolean = true
)

class MarkerState(position: LatLng = LatLng(0.0, 0.0)) {
    var position: LatLng by mutableStateOf(position)
}

/** A light-green panel standing for the map, with its markers drawn at the centre. */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    uiSettings: MapUiSettings = MapUiSettings(),
    onMapClick: (LatLng) -> Unit = {},
    onPOIClick: (PointOfInterest) -> Unit = {},
    content: @Composable () -> Unit = {}
) {
    Box(
        modifier = modifier
            .background(Color(0xFFCFE8CF))
            .clickable { onMapClick(cameraPositionState.position.target) },
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

/** A red pin; the stand-in has no marker object to hand to onClick, so a tap on it is the map's tap. */
@Composable
fun Marker(
    state: MarkerState = remember { MarkerState() },
    onClick: (com.google.android.gms.maps.model.Marker) -> Boolean = { false }
) {
    Box(
        modifier = Modifier
            .size(16.dp)
            .background(Color(0xFFD32F2F), CircleShape)
    )
}
