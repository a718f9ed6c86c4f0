package uk.co.alviro.creditcard.core.ui.base

/** What presents the app's web pages, as the app module provides it. */
interface WebViewPresenter
