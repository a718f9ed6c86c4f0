package deeplinkmodel

/** A deep link as the app received it. */
data class DeepLinkInput(val url: String)
