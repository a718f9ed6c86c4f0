package displaytype

import android.os.Bundle
import uk.co.alviro.creditcard.navigation.DisplayType

/** Reads the [DisplayType] that a screen's launch extras carry under [DisplayType.EXTRA_DISPLAY_TYPE]. */
object DisplayArgs {
    fun has(extras: Bundle): Boolean = extras.containsKey(DisplayType.EXTRA_DISPLAY_TYPE)

    @Suppress("DEPRECATION")
    fun type(extras: Bundle): DisplayType? = extras.getSerializable(DisplayType.EXTRA_DISPLAY_TYPE) as? DisplayType
}
