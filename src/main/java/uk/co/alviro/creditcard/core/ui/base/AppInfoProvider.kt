package uk.co.alviro.creditcard.core.ui.base

import javax.inject.Inject

/** What the app's base screens are handed about the app; the graph injects it into each of them. */
class AppInfoProvider @Inject constructor()
