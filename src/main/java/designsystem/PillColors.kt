package designsystem

import androidx.compose.ui.graphics.Color

// Colours of the Credit Coach step pills: green for good news, red for a deadline, grey otherwise.
val PillPositiveBackground = Color(0xFFDFF3E4)
val PillPositiveText = Color(0xFF1B5E20)
val PillNegativeBackground = Color(0xFFFBE3E3)
val PillNegativeText = Color(0xFFB71C1C)
val PillNeutralBackground = Color(0xFFEEEEEE)
val PillNeutralText = Color(0xFF424242)
