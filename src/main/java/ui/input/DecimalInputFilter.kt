/*
 * Checks each edit of a text field against a decimal pattern and rejects any edit whose resulting
 * text would not match.
 */
package ui.input

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class DecimalInputFilter(
    digitsBeforeZero:Int,
    digitsAfterZero:Int)
    : InputFilter {
    private var pattern: Pattern
    init {
        // With 3 and 2, '12.5' and '.' match, while '1234' and '1.234' do not; the empty string
        // also matches.
        pattern = Pattern.compile("(([0-9]{0,$digitsBeforeZero})?)?(\\.[0-9]{0,$digitsAfterZero})?")
    }



    // Method that is called when new characters are typed
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {

        val input_of_user = source!!.subSequence(start, end).toString()
        val text_typed_by_user_at_front = dest!!.subSequence(0, dstart)
        val text_typed_by_user_at_rear = dest!!.subSequence(dend, dest!!.length)

        // The candidate text is dest with the range dstart..dend replaced by the new input.
        val text_typed_by_user = text_typed_by_user_at_front.toString() +
                input_of_user +
                text_typed_by_user_at_rear.toString()

        val matcher = pattern.matcher(text_typed_by_user)
        if (!matcher.matches()) {
            // On a rejected deletion keep the removed text, otherwise drop the typed input
            if (TextUtils.isEmpty(source))
                return dest!!.subSequence(dstart, dend)
            else
                return ""
        }

        // Returning null accepts the edit unchanged.
        return null
    }
}
