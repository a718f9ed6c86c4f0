package theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's shapes: [section] is the rounded surface that a pay screen section sits on. */
class AppShapes(val section: Shape = RoundedCornerShape(8.dp)) {
    companion object {
        private val shapes = AppShapes()

        /** The shapes in use. */
        fun current(): AppShapes = shapes
    }
}
