/*
 * Waits for the view's layout, then starts touch tracking on the fragment's behavior tracker with
 * the view's width and height.
 */
package com.lannono.sdk.authentication

import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutListener(
    private val view: View,
    private val fragment: ExternalAuthFragment
) :
    ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // Unregistering first makes this run once, not on every later layout pass.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.behaviorTracker.initTouch(view.width, view.height, 0, 0)
    }
}
