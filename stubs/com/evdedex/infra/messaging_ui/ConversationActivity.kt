// Stand-in for the chat vendor SDK's conversation screen (a vendor UI, not rebuilt): a plain screen
// that shows the brand it was opened for.
package com.evdedex.infra.messaging_ui

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import com.evdedex.infra.messaging_ui.notification.NotificationController

class ConversationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NotificationController.instance.clear()
        setContentView(TextView(this).apply { text = "Conversation ${intent.getStringExtra("brand_id").orEmpty()}" })
    }
}
