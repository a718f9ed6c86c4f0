/*
 * Shows a web page inside a bottom sheet that opens expanded, cannot be swiped away, and sizes its
 * content to 90% of the screen height. Callers go through show(), which packs the WebPage and an
 * auth flag into the fragment arguments, and the lazy properties read them back when first used.
 * Once the view exists, the title is filled in and a WebDialogFragment for the page's URL is put
 * in the child container, with the auth flag passed on. The binding exists only from onCreateView
 * to onDestroyView.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.viewmodel.IdRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.BottomSheetWebViewBinding
import res.ViewIds
import kotlin.math.roundToInt

class WebViewBottomSheet : BottomSheetDialogFragment() {

    private var binding: BottomSheetWebViewBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, when binding is null.
     */
    private val getBinding get() = binding!!
    /**
     * requireArguments throws if the fragment has no arguments, and a missing key reads as false.
     */
    private val requireAuth: Boolean by lazy { requireArguments().getBoolean(ARG_AUTH_REQUIRED) }
    /**
     * Falls back to a page with an empty title and URL when the arguments hold no WebPage.
     */
    private val webPage: WebPage by lazy {
        requireArguments().getParcelable(ARG_WEBPAGE) ?: WebPage(
            "",
            ""
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container only exists once the dialog is shown, so expanding it waits for the
        // show listener.
        dialog.setOnShowListener { expandSheet(dialog, it) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val modalBottomSheetBehavior = (dialog as BottomSheetDialog).behavior
        modalBottomSheetBehavior?.apply {
            // Setting isHideable to false stops the sheet from being dragged down into the hidden
            // state.
            isHideable = false
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding =
            BottomSheetWebViewBinding.inflate(LayoutInflater.from(context), container, false)
        val contentLayout = getBinding.contentLayout

        /**
         * here we set bottom sheet height as 90% of screen height.
         */
        contentLayout?.apply {
            // The cast assumes contentLayout sits in a FrameLayout; params of any other type would
            // throw ClassCastException.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                // Uses the full display height from system resources, not the window height; for
                // example, 2337 px times 0.9 is 2103.3, which rounds to a 2103 px sheet.
                val screenHeight = Resources.getSystem().displayMetrics.heightPixels
                val maxHeight = (screenHeight * 0.9).roundToInt()
                height = maxHeight
            }
        }
        return getBinding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the view hierarchy after it is torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.title.text = webPage.title
        getBinding.closeButton.setOnClickListener { dismissSheet(this, it) }
        // Only the URL and the auth flag come from this sheet; the other arguments are fixed
        // values.
        val dlgFragment = WebDialogFragment.newInstance(
            webPage.url,
            false,
            null,
            true,
            requireAuth
        )
        // replace swaps out any fragment already in the container, so the container never holds
        // two web fragments at once.
        childFragmentManager.beginTransaction().replace(IdRes.webViewContainer, dlgFragment).commit()
    }

    data class WebPage(val title: String, val url: String) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WebPage> = object : Parcelable.Creator<WebPage> {
                override fun createFromParcel(source: Parcel): WebPage {
                    // Reads in the same order that writeToParcel writes, title and then URL; a
                    // null string throws at this point.
                    return WebPage(source.readString()!!, source.readString()!!)
                }

                override fun newArray(size: Int): Array<WebPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(title)
                writeString(url)
            }
        }
    }

    companion object {
        const val TAG = "WebViewBottomSheet"
        const val ARG_AUTH_REQUIRED = "AUTH_REQUIRED"
        const val ARG_WEBPAGE = "ArgWebPage"

        /**
         * Forces the sheet container to full height and the expanded state; the cast throws if the
         * view found is not a FrameLayout.
         */
        private fun expandSheet(bottomSheetDialog: BottomSheetDialog, di: DialogInterface) {
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(ViewIds.bottomSheet) as FrameLayout
            val behavior =
                BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheet.apply {
                (layoutParams).apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                // Needed so the new MATCH_PARENT height takes effect on a view that is already
                // laid out.
                requestLayout()
            }
        }

        private fun dismissSheet(sheet: WebViewBottomSheet, view: View?) {
            // Allowing state loss lets the close button work even after the host has saved its
            // state.
            sheet.dismissAllowingStateLoss()
        }

        fun show(fragmentManager: FragmentManager, page: WebPage, authRequired: Boolean = false) {
            val dlgFrg = WebViewBottomSheet()
            // Arguments survive fragment recreation, so the lazy properties can still read them
            // after a restore.
            dlgFrg.arguments = bundleOf(ARG_WEBPAGE to page, ARG_AUTH_REQUIRED to authRequired)
            dlgFrg.show(fragmentManager, TAG)
        }
    }
}
