package uk.co.alviro.creditcard.feature_alerts_notifications.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

/** The alerts and notifications screen in compose: its toolbar, whose back action closes it. */
class AlertsNotificationsActivity : HiltAlertsNotificationsActivity() {

    /** Set by AlertsNotificationsThemeBinder before the content first composes. */
    lateinit var composeTheme: ThemeProvider

    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ComposableTheme(composeTheme) {
                Toolbar(title = title.toString(), action = ::finish)
            }
        }
    }
}
