// Stand-in for the 3-D Secure vendor SDK's view helper (outside code that can't be had).
package app.view.extensions

import android.view.View

fun View.hide() {
    visibility = View.GONE
}
