package support

/** An event a screen hands to its view model. */
abstract class UiEvent
