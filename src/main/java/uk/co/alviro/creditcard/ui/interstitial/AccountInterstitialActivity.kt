package uk.co.alviro.creditcard.ui.interstitial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import uk.co.alviro.creditcard.core.ui.base.ViewModelActivity
import uk.co.alviro.creditcard.core.utils.htmlToSpanned
import uk.co.alviro.creditcard.navigation.AppNavigator

/**
 * An account interstitial the server sends after sign-in: its header, sub-header and body, and
 * up to three buttons; a button's link opens through the navigator, and a button without one
 * dismisses the interstitial. Closing it goes on to the home screen, as the other post-login screens do.
 */
class AccountInterstitialActivity : ViewModelActivity() {

    private val viewModel: AccountInterstitialViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = intent.getParcelableExtra<InterstitialPage>(EXTRA_PAGE) ?: return finish()
        viewModel.showPage(page)
        val model = viewModel.uiModel
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 48, 48, 48) }
        listOf(model.headerHtml, model.subHeaderHtml, model.bodyHtml).forEach { html ->
            content.addView(TextView(this).apply { text = html.htmlToSpanned() })
        }
        if (model.showPrimaryButton) content.addView(button(model.primaryButtonText) { viewModel.onPrimaryClicked() })
        if (model.showSecondaryButton) content.addView(button(model.secondaryButtonText) { viewModel.onSecondaryClicked() })
        if (model.tertiaryButtonText.isNotEmpty()) content.addView(button(model.tertiaryButtonText) { viewModel.onTertiaryClicked() })
        setContentView(ScrollView(this).apply { addView(content) })

        viewModel.events.observe(this) { event ->
            when (event) {
                is AccountInterstitialViewModel.ViewEvent.NavigateTo -> navigator.openUrl(this, event.url)
                AccountInterstitialViewModel.ViewEvent.Close -> navigator.navigateTo(this, AppNavigator.Destination.HOME_ACTIVITY)
            }
            finish()
        }
    }

    /** A dismissible interstitial closes on back; another one stays until a button is tapped. */
    override fun onBackPressed() {
        if (intent.getParcelableExtra<InterstitialPage>(EXTRA_PAGE)?.isDismissible != false) viewModel.dismiss()
    }

    private fun button(text: String, onClick: () -> Unit) = Button(this).apply {
        this.text = text
        setOnClickListener { onClick() }
    }

    companion object {
        private const val EXTRA_PAGE = "interstitial_page"

        fun createIntent(context: Context, page: InterstitialPage): Intent =
            Intent(context, AccountInterstitialActivity::class.java).putExtra(EXTRA_PAGE, page)
    }
}
