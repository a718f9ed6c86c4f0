package flags

/**
 * A one-off request carried in a screen state: raised (true) or not.
 */
data class Flag(val value: Boolean)

fun Boolean.toFlag(): Flag = Flag(this)
