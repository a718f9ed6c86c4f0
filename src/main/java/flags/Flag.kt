package flags

/**
 * A one-off request carried in a screen state: raised (true) or not. It is acted on once, however
 * often the state that carries it is shown again.
 */
data class Flag(val value: Boolean) {
    private var handled = false

    /** Runs [action] the first time this is asked while the flag holds [expected]. */
    fun runIfNotHandled(expected: Boolean, action: () -> Unit) {
        if (value == expected && !handled) {
            handled = true
            action()
        }
    }
}

fun Boolean.toFlag(): Flag = Flag(this)
