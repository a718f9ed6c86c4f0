/*
 * Displays an approval request and relays the user's choice. create builds the fragment and hands
 * the request info to addCallsignData. onAttach takes the listener from the presenter's active
 * authenticator. onViewCreated binds the views and fills the logo, texts, flag list and current
 * time from the request info found in the arguments. The approve and reject buttons then forward
 * to that listener, so while it is null both taps do nothing.
 */
package com.lannono.sdk.internal

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannono.arocontroller.authentication.model.MechanismType
import com.lannono.datacollector.behavior.SourceUi
import com.lannono.sdk.authentication.ExternalAuthFragment
import com.squareup.picasso.Picasso
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import p2.R

internal class ChallengeApprovalFragment : ExternalAuthFragment() {
    interface ApprovalListener {
        fun onApprove()
        fun onReject()
    }

    private val biometric: BiometricStore = SdkComponents.getInstance().biometricStore
    private var listener: ApprovalListener? = null
    private lateinit var logoView: ImageView
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var timeView: TextView
    private lateinit var approveButton: Button
    private lateinit var rejectButton: Button
    private lateinit var descriptionContainer: View
    private lateinit var rootLayout: ConstraintLayout
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var recyclerView: RecyclerView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the active authenticator is an ApprovalListPresenter, and
        // it is then cast to ApprovalListener; any other authenticator leaves it null.
        if (mDefaultUiPresenter.activeAuthenticator is ApprovalListPresenter) {
            listener = mDefaultUiPresenter.activeAuthenticator as ApprovalListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.c, container, false)
    }

    override fun onStart() {
        super.onStart()
        if (mDefaultUiPresenter.activeAuthenticator !is ApprovalListPresenter) {
            mDefaultUiPresenter.activeAuthenticator
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logoView = view.findViewById(R.id.o)
        titleView = view.findViewById(R.id.t)
        subtitleView = view.findViewById(R.id.p)
        descriptionView = view.findViewById(R.id.q)
        timeView = view.findViewById(R.id.s)
        approveButton = view.findViewById(R.id.n)
        rejectButton = view.findViewById(R.id.r)
        descriptionContainer = view.findViewById(R.id.U)
        rootLayout = view.findViewById(R.id.f)
        recyclerView = view.findViewById(R.id.F)
        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        // The request info sits two levels down: a bundle under CALLSIGN_UI_DATA_KEY inside the
        // arguments holds the parcelable under PAYMENT_DATA. If either is missing, the whole block
        // below is skipped and only the button listeners are set.
        val imageUrlData: ParcelableRequestInfo? =
            arguments?.getBundle("CALLSIGN_UI_DATA_KEY")?.getParcelable("PAYMENT_DATA")
        imageUrlData?.let {
            // Picasso loads the logo URL asynchronously and runs it through LogoTransformation. If
            // the load fails, it shows R.drawable.c instead.
            val picasso = Picasso.get().load(imageUrlData.logoUrl).transform(LogoTransformation()).error(R.drawable.c)
            picasso.into(logoView)
            val title: String? = imageUrlData.title
            // TextUtils.isEmpty treats null and the empty string alike, so a missing title hides
            // the view with GONE, freeing its space, rather than leaving an empty line.
            if (!TextUtils.isEmpty(title)) {
                titleView.text = title
                titleView.visibility = View.VISIBLE
            } else {
                titleView.visibility = View.GONE
            }
            val subtitle: String? = imageUrlData.subtitle
            if (!TextUtils.isEmpty(subtitle)) {
                subtitleView.text = subtitle
                subtitleView.visibility = View.VISIBLE
            } else {
                subtitleView.visibility = View.GONE
            }
            val description = imageUrlData.description
            if (!TextUtils.isEmpty(description)) {
                descriptionView.text = description
                descriptionView.visibility = View.VISIBLE
                // The container follows the description's visibility, so an empty description
                // leaves no empty box behind.
                descriptionContainer.visibility = View.VISIBLE
            } else {
                descriptionView.visibility = View.GONE
                descriptionContainer.visibility = View.GONE
            }

            // A null flag list is treated as empty, so it takes the constraint branch below
            // instead of getting an adapter.
            val displayFlags = imageUrlData.flags ?: emptyList()

            if(displayFlags.isNotEmpty()) {
                recyclerView.adapter = DisplayFlags(requireContext(), displayFlags)
                // Disabling nested scrolling keeps the RecyclerView out of nested scroll dispatch
                // with an enclosing scrolling container.
                recyclerView.isNestedScrollingEnabled = false
            } else {
                // Without flags, pin the view's bottom to the bottom of the root layout
                val constraintSet = ConstraintSet()
                // Cloning first copies every existing constraint from rootLayout, so applyTo adds
                // only the new bottom link of R.id.e and keeps the rest.
                constraintSet.clone(rootLayout)
                constraintSet.connect(R.id.e, ConstraintSet.BOTTOM, R.id.f, ConstraintSet.BOTTOM)
                constraintSet.applyTo(rootLayout)
            }


            // The shown time is the device's current time in its default zone, not a time read
            // from the request info. It is formatted as a two-digit day, short month name, year,
            // and 24-hour hours and minutes.
            val time: String = ZonedDateTime.now(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern("dd MMM uuuu HH:mm"))
            if (!TextUtils.isEmpty(time)) {
                timeView.text = time
                timeView.visibility = View.VISIBLE
            } else {
                timeView.visibility = View.GONE
            }
        }
        approveButton.setOnClickListener { approve() }
        rejectButton.setOnClickListener { reject() }
    }
    /**
     * Approval is not reported directly. sendBehavior gets the event name, mechanism APPROVAL and
     * source CALLSIGN_UI, with onApprove passed as the trailing lambda. Rejection below calls
     * onReject straight away, without any sendBehavior call.
     */
    private fun approve() {
        listener?.let {
            sendBehavior(
                "approvalEvent",
                MechanismType.APPROVAL,
                SourceUi.CALLSIGN_UI
            ) { listener?.onApprove() }
        }
    }
    private fun reject() {
        listener?.onReject()
    }

    companion object {
        @JvmStatic
        fun create(data: ParcelableRequestInfo, tenantId: TenantId): ChallengeApprovalFragment {
            val fragment = ChallengeApprovalFragment()
            // The request info, the false flag and the tenant id all go to the base class's
            // addCallsignData before the fragment is returned.
            fragment.addCallsignData(data, false, tenantId)
            return fragment
        }
    }
}
