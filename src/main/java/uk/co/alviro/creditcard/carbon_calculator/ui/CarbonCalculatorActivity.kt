package uk.co.alviro.creditcard.carbon_calculator.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import uk.co.alviro.creditcard.carbon_calculator.composables.CarbonFAQScreen
import uk.co.alviro.creditcard.core.ui.base.BaseHiltActivity

/** Shows the carbon calculator's FAQ for the app's brand; the toolbar's back action closes it. */
class CarbonCalculatorActivity : BaseHiltActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CarbonFAQScreen(brandName = buildConfigInfoProvider.getBrandName(), onBackAction = ::finish)
        }
    }
}
