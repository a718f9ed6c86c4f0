package uk.co.alviro.creditcard.feature_instalment_plans

import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject
import uk.co.alviro.creditcard.feature_instalment_plans.navigation.InstalmentPlanRoute
import uk.co.alviro.creditcard.feature_instalment_plans.navigation.MainNavHost
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

/**
 * The instalment plans screen that the navigator opens; it takes no extras. Its content is the
 * feature's main nav host, opened at its manage-plans route: the plans' nav host (the list, a
 * plan's detail and its cancelling). The host's set-up graph ("setup_plan") is not opened here.
 */
class InstalmentPlansActivity : InstalmentPlansComponentActivity() {

    @Inject
    lateinit var theme: ThemeProvider

    override fun usesBaseLayout(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(theme) {
                MainNavHost(startDestination = InstalmentPlanRoute.ManageInstalmentPlans.route)
            }
        }
    }
}
