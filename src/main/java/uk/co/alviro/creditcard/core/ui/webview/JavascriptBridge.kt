/*
 * Exposes two methods to page JavaScript through @JavascriptInterface, each passing its string
 * message, which may be null, unchanged to the NativeBridgeListener given at construction.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.webkit.JavascriptInterface

class JavascriptBridge(private val bridgeCallBack: NativeBridgeListener) {

    @JavascriptInterface
    fun bridgeNativeCallback(message: String?) {
        bridgeCallBack.nativeCallback(message)
    }

    @JavascriptInterface
    fun bridgeNotifyApp(message: String?) {
        bridgeCallBack.notifyApp(message)
    }

    interface NativeBridgeListener {
        fun nativeCallback(message: String?)
        fun notifyApp(message: String?)
    }

    companion object
}
