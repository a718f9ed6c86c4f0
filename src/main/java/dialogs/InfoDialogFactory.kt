/*
 * Keeps a title and a layout resource id in the dialog fragment's arguments, then reads them back
 * to build an alert dialog whose only button is OK.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/** An information sheet: a title over the given layout, closed with OK. */
class InfoDialogFactory : DialogFragment() {

    /**
     * requireArguments throws if neither factory function made this fragment; the OK button's null
     * listener still dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getString(TITLE))
            .setView(requireArguments().getInt(LAYOUT))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        private const val TITLE = "title"
        private const val LAYOUT = "layout"

        fun newInstance(title: String, layout: Int) = InfoDialogFactory().apply { arguments = bundleOf(TITLE to title, LAYOUT to layout) }

        fun create(title: String, layout: Int) = newInstance(title, layout)
    }
}
