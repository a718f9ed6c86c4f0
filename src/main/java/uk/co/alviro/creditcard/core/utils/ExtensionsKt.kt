/*
 * Kotlin extension and top-level helpers shared by the app's screens for dialogs, snackbars,
 * keyboard and visibility control, text and currency formatting, and small platform lookups. The
 * functions keep no state of their own. The three dialog builders meet in two builders:
 * showConfirmationDialog resolves its string ids and hands them to showDialog, while
 * showNegativeConfirmationDialog goes through the private createDialog to colour its buttons. Both
 * snackbar overloads end in the String version.
 */
package uk.co.alviro.creditcard.core.utils

import android.accessibilityservice.AccessibilityServiceInfo
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.math.BigDecimal
import java.text.NumberFormat
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant
import resources.ViewIds
import support.AuthRepository
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.core.base.Money

/**
 * SecurityException from the input method service is swallowed, so hiding the keyboard never
 * breaks the caller.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    try {
        imm.hideSoftInputFromWindow(this.windowToken, 0)
    } catch (e: SecurityException) {
        // Ignore
    }
}

/**
 * A null receiver, or one that compares below zero(), yields substitute; anything else, zero
 * included, is returned unchanged.
 */
fun Money?.defaultIfPast(substitute: Money): Money = if (this == null || this < zero()) substitute else this

/**
 * True when the whole string parses as a Double: "1.5" and "-2" pass, "" and "12a" fail.
 */
fun String.isNumeric(): Boolean {
    return toDoubleOrNull() != null
}

/**
 * True only when the manager is enabled and at least one spoken-feedback service is running.
 */
fun Context.isAccessibilityEnabled(): Boolean {
    val am = getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val enabledServices = am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
    return am.isEnabled && enabledServices.isNotEmpty()
}

/**
 * Only title and message are resolved here; the button ids go through as ids for the builder to
 * resolve.
 */
fun Context.showConfirmationDialog(
    titleId: Int?,
    messageId: Int?,
    positiveId: Int?,
    negativeId: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true
): AlertDialog = showDialog(
    titleId?.let { this.getString(it) },
    messageId?.let { this.getString(it) },
    positiveId,
    negativeId,
    posButton,
    negButton,
    cancelable
)

fun Context.showDialog(
    title: String?,
    message: String?,
    positiveId: Int?,
    negativeId: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true
): AlertDialog {
    val alertDialogBuilder = AlertDialog.Builder(this)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)

    // The listener dismisses the dialog only when this context is an Activity that is not
    // finishing, and then runs the callback.
    positiveId?.let {
        alertDialogBuilder.setPositiveButton(it) { dialogInterface: DialogInterface, _: Int ->
            if (this is Activity && !this.isFinishing) dialogInterface.dismiss()
            posButton()
        }
    }

    negativeId?.let {
        alertDialogBuilder.setNegativeButton(it) { dialogInterface: DialogInterface, _: Int ->
            if (this is Activity && !this.isFinishing) dialogInterface.dismiss()
            negButton()
        }
    }

    val alertDialog = alertDialogBuilder.create()
    alertDialog.show()
    return alertDialog
}

/**
 * The positive button text is red and the negative takes AuthRepository.negativeButtonColor. Both
 * colours are applied in createDialog's show listener.
 */
fun Context.showNegativeConfirmationDialog(
    titleId: Int?,
    messageId: Int?,
    positiveId: Int?,
    negativeId: Int?,
    posButton: () -> Unit = {},
    negButton: () -> Unit = {},
    cancelable: Boolean = true
): AlertDialog = createDialog(
    this,
    titleId?.let { this.getString(it) },
    messageId?.let { this.getString(it) },
    positiveId?.let { this.getString(it) },
    Color.RED,
    negativeId?.let { this.getString(it) },
    this.getColor(AuthRepository.negativeButtonColor),
    posButton,
    negButton,
    cancelable
)

fun View.showSnackBar(snackBarType: SnackBarType, @StringRes messageId: Int) {
    val message = context.getString(messageId)

    this.showSnackBar(snackBarType, message)
}

/**
 * LENGTH_INDEFINITE keeps the bar up until its OK action is tapped or it is dismissed some other
 * way.
 */
fun View.showSnackBar(snackBarType: SnackBarType, message: String) {
    val textColor = when (snackBarType) {
        SnackBarType.ERROR -> Color.RED
        SnackBarType.WARNING -> Color.YELLOW
        SnackBarType.INFO -> Color.WHITE
    }

    val snackBar = Snackbar.make(this, message, Snackbar.LENGTH_INDEFINITE)
    snackBar.findSnackBarTextView()?.setTextColor(textColor)
    snackBar.setActionTextColor(Color.WHITE)
    snackBar.setAction(android.R.string.ok) { snackBar.dismiss() }
    snackBar.show()
}

/**
 * Returns null if the layout has no view with that id, and then the text colour is left as it was.
 */
private fun Snackbar.findSnackBarTextView(): TextView? {
    return view.findViewById(ViewIds.snackbarText)
}

/**
 * compareTo ignores scale where equals does not, so 0.00 counts as zero here, though
 * BigDecimal("0.00").equals(BigDecimal.ZERO) is false.
 */
fun BigDecimal.isZero(): Boolean {
    return this.compareTo(BigDecimal.ZERO) == 0
}

/**
 * "1234567890" with groupSize 4 gives "1234 5678 90". chunked throws if groupSize is not positive.
 */
fun String.formatInGroups(groupSize: Int): String {
    return this.chunked(groupSize).joinToString(" ")
}

/**
 * A negative fractionDigits keeps the format's own digits for pounds, so 1234.5 gives "£1,234.50".
 * With 0, 1234.56 gives "£1,235".
 */
fun formatCurrency(amount: Double, fractionDigits: Int = -1): String {
    val numberFormat = NumberFormat.getCurrencyInstance(Locale("en", "GB"))
    if (fractionDigits >= 0) numberFormat.maximumFractionDigits = fractionDigits
    return numberFormat.format(amount)
}

/**
 * Without the JvmName this would compile to the same static signature as the top-level
 * formatCurrency(Double, Int).
 */
@JvmName("formatCurrencyOf")
fun Double.formatCurrency(fractionDigits: Int = -1): String = formatCurrency(this, fractionDigits)

/** The amount as the payment API takes it: plain digits with two decimals, 12.5 as "12.50". */
fun Double.toDecimalValue(): String = BigDecimal.valueOf(this).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()

/**
 * Recorded as a non-fatal exception; nothing is rethrown.
 */
fun NewDayException.logException() = FirebaseCrashlytics.getInstance().recordException(this)

/**
 * Takes the first locale in the configuration's list and falls back to Locale.UK when the list is
 * empty.
 */
fun Configuration.getLocale(): Locale = if (!this.locales.isEmpty) this.locales[0] else Locale.UK

/**
 * A space goes before every capital, and trim drops the one before a leading capital:
 * "AccountBalance" gives "Account Balance", "ABC" gives "A B C".
 */
fun String.splitCamelCase(): String = this.replace("(?=[A-Z])".toRegex(), " ").trim()

fun String.htmlToSpanned(): Spanned = Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)

/**
 * Only afterTextChanged is forwarded. A null editable reaches the callback as the string "null".
 */
fun EditText.addAfterTextChangedListener(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // ignore by default
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // ignore by default
        }
    })
}

/**
 * Keeps the text before the first '%': "12.5%" gives 12.5, while "abc" and "" give 0.0. split
 * always returns at least one element.
 */
fun String.parseLeadingDouble(): Double = this.split("%").firstOrNull().orEmpty().toDoubleOrNull() ?: 0.0

/**
 * Returning true consumes the Done action. Other actions return false, so their default handling
 * still runs.
 */
fun TextView.setOnDoneAction(funExecute: (TextView) -> Unit) {
    this.setOnEditorActionListener { view, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            funExecute.invoke(view)
            true
        } else false
    }
}

fun String.capitalize(): String = capitalize(Locale.UK)

/**
 * Lowercases everything, then titlecases only the first character: "hELLO wORLD" gives "Hello
 * world".
 */
fun String.capitalize(locale: Locale): String = this.lowercase(locale).replaceFirstChar {
    it.titlecase(locale)
}

fun String.removeSpaces(): String = this.replace(" ", "")

fun String.formatCardNumber(): String = this.formatInGroups(4)

/**
 * Strips exactly three leading zeros, once: "0001234" gives "1234", and "0012" is unchanged.
 */
fun String.removeZeroPrefix() = if (this.startsWith("000")) substring(3) else this

/**
 * null maps to INVISIBLE, which keeps the view's layout space, unlike GONE.
 */
fun View.setVisibilityFromBoolean(isVisible: Boolean?) {
    visibility = when (isVisible) {
        true -> View.VISIBLE
        false -> View.GONE
        null -> View.INVISIBLE
    }
}

/**
 * Integer division truncates, so 1999 ms gives 1.
 */
fun currentTimeSeconds(): Long = System.currentTimeMillis() / 1000

/**
 * view is checked first because viewLifecycleOwner throws while the fragment has no view.
 */
fun Fragment.isViewLifecycleActive(): Boolean =
    (view != null && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED))

/**
 * Runs r on the main thread after the delay, whatever thread posts it, and returns whether the
 * post was queued.
 */
fun postDelayed(r: () -> Unit, delayMillis: Long) =
    Handler(Looper.getMainLooper()).postDelayed({ r() }, delayMillis)

fun ContentResolver.getAndroidId(): String = Settings.Secure.getString(this, Settings.Secure.ANDROID_ID)

/**
 * 1250 gives 12.5.
 */
fun centsToPounds(cents: Int): Double = cents.toDouble() / 100

/**
 * Values of other types, null included, write nothing, but the empty edit is still applied.
 * apply() commits asynchronously.
 */
fun SharedPreferences.putPreference(key: String, value: Any?) {
    edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is String -> putString(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
        }
    }.apply()
}

private fun createDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveText: String?,
    positiveColor: Int?,
    negativeText: String?,
    negativeColor: Int?,
    positiveAction: () -> Unit,
    negativeAction: () -> Unit,
    cancelable: Boolean,
): AlertDialog {
    val builder = AlertDialog.Builder(context)
        .setCancelable(cancelable)
        .setTitle(title)
        .setMessage(message)

    // The positive button dismisses before its action runs, and the negative button below runs its
    // action first.
    positiveText?.let {
        builder.setPositiveButton(it) { dialog, _ ->
            dialog.dismiss()
            positiveAction()
        }
    }

    negativeText?.let {
        builder.setNegativeButton(it) { dialog, _ ->
            negativeAction()
            dialog.dismiss()
        }
    }

    val dialog = builder.create()

    // Button colours can only be applied once the dialog is shown
    dialog.setOnShowListener {
        positiveColor?.let { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(it) }
        negativeColor?.let { dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(it) }
    }

    dialog.show()
    return dialog
}

/**
 * A null amount returns null instead of formatted text.
 */
fun formatCurrency(amount: BigDecimal?): String? {
    val symbols = NumberFormat.getCurrencyInstance(Locale.UK)
    return amount?.let { symbols.format(it) } // Example: "£1,234.56"
}

/**
 * The zone is the device default at call time, so the same Instant can print differently on
 * different devices.
 */
fun Instant.formatDate(pattern: String): String {
    val formatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
    return formatter.format(toJavaInstant())
}

/**
 * Returns the runtime class's simple name, so a subclass reports its own name.
 */
fun Activity.getActivityName(): String {
    return this.javaClass.simpleName
}

fun androidx.fragment.app.Fragment.getFragmentName(): String {
    return this.javaClass.simpleName
}

/** The text of an HTML string with its markup dropped. */
fun String.toPlainText(): String = htmlToSpanned().toString()
