package typography

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** A statement's balance, shown large. */
fun amountStyle() = TextStyle(fontSize = 32.sp, fontWeight = FontWeight.Bold)

/** Body text of the statement screens. */
fun bodyStyle() = TextStyle(fontSize = 14.sp)

/** The notice that a statement's PDF can't be opened yet. */
fun pdfAlertStyle() = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
