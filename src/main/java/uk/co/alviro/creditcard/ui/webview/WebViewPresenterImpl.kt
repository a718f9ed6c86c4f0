package uk.co.alviro.creditcard.ui.webview

import uk.co.alviro.creditcard.core.ui.base.WebViewPresenter

/** The web page presenter the app module provides; nothing calls a member of it yet. */
class WebViewPresenterImpl : WebViewPresenter
