package uk.co.alviro.creditcard.chat

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.infra.messaging_ui.fragment.H_2
import testing.settle

/** The chat SDK's conversation in the chat sheet that [fragments] shows under [tag], once it is there: its authentication. */
fun conversationInSheet(fragments: FragmentManager, tag: String): LPAuthenticationParams {
    var conversation: H_2? = null
    settle {
        val sheet = fragments.findFragmentByTag(tag) as? DialogFragment
        conversation = sheet?.childFragmentManager?.fragments?.filterIsInstance<H_2>()?.firstOrNull()
        conversation != null
    }
    return conversation!!.requireArguments().getSerializable("auth_key") as LPAuthenticationParams
}
