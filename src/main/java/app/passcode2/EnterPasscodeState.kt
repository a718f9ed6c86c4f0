/*
 * Immutable snapshot of passcode entry: the value, its length (six by default), the enabled fields
 * and the flags.
 */
package app.passcode2

data class EnterPasscodeState(
    val passcodeValue: String = "",
    val passcodeLength: Int = 6,
    val enabledFieldsArray: Array<Int> = arrayOf(),
    val isCTAEnabled: Boolean = false,
    val isLoading: Boolean = false,
)
