// Stand-in for the chat vendor SDK's conversation fragment (a vendor UI, not rebuilt): a plain view
// that shows the welcome text it was opened with.
package com.evdedex.infra.messaging_ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.auth.LPAuthenticationParams

class H_2 : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = (requireArguments().getSerializable("view_params") as? ConversationViewParams)?.e()?.text.orEmpty()
        }

    companion object {
        @JvmStatic
        fun s1(brandId: String?, authParams: LPAuthenticationParams?, viewParams: ConversationViewParams?, readOnly: Boolean): H_2 =
            H_2().apply {
                arguments = Bundle().apply {
                    putString("brand_id", brandId)
                    putSerializable("auth_key", authParams)
                    putSerializable("view_params", viewParams)
                    putBoolean("read_only", readOnly)
                }
            }
    }
}
