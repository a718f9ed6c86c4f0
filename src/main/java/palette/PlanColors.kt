package palette

import uk.co.alviro.library_compose_widgets.theme.colorFive
import uk.co.alviro.library_compose_widgets.theme.colorTwo

/**
 * Text colours of the instalment plan rows: mid grey for secondary text, near-black for headers.
 */
val greyMedium = colorTwo
val headerTextColor = colorFive
