package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector
import iconsets.IconSet

// The arrow that opens a menu, and the mark of the selected entry.
val IconSet.arrowIcon: ImageVector get() = Icons.Filled.KeyboardArrowDown
val IconSet.activeIcon: ImageVector get() = Icons.Filled.Check
