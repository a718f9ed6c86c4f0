// Stand-ins for the chat vendor SDK's conversation-screen listeners (outside code that can't be had): the activity
// that hosts the message list, and who is told when its selection mode starts and ends.
package listeners

import android.app.Activity

interface ActivityProvider {
    fun getActivity(): Activity
}

interface ActionModeListener {
    fun onActionModeStarted()
    fun onActionModeFinished()
}
