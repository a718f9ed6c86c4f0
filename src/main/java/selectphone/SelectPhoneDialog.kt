package selectphone

/** A dialog over the phone step. */
sealed class SelectPhoneDialog {
    /** The code could not be sent. */
    class Error : SelectPhoneDialog()
}
