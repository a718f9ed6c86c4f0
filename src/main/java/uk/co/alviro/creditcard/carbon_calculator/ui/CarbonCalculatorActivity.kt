package uk.co.alviro.creditcard.carbon_calculator.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject
import uk.co.alviro.creditcard.carbon_calculator.composables.CarbonFAQScreen
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

/** Shows the carbon calculator's FAQ for the app's brand, in the app's theme; the toolbar's back action closes it. */
class CarbonCalculatorActivity : BaseHiltActivity() {

    /** Set by the activity component (CarbonCalculatorThemeBinder) before onCreate. */
    @Inject
    lateinit var theme: ThemeProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(theme) {
                CarbonFAQScreen(brandName = buildConfigInfoProvider.getBrandName(), onBackAction = ::finish)
            }
        }
    }
}
