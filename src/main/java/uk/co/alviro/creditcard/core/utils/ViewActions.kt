package uk.co.alviro.creditcard.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.accessibility.AccessibilityEvent

/** Moves focus, and the screen reader's, to this view once it has been laid out. */
fun View.focusWithDelay(delayMillis: Long = 300) {
    postDelayed({
        requestFocus()
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }, delayMillis)
}

/** Opens the page outside the app, in the browser. */
fun openUrl(context: Context, url: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
