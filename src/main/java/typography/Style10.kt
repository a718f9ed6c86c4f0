package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * Small print: 10sp text.
 */
val Style10 = TextStyle(fontSize = 10.sp)
