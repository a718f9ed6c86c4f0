/*
 * Shows the statements Compose UI inside the injected theme. It passes the graph an optional
 * StatementDateInfo taken from the launching intent.
 */
package uk.co.alviro.creditcard.feature_statements

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import javax.inject.Inject
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.creditcard.feature_statements.navigation.StatementsNavGraph
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.ThemeProvider

public class StatementsActivity : StatementsActivityBase() {

    @Inject
    public lateinit var theme: ThemeProvider

    /**
     * This is lazy, so the extra is read the first time the composition reaches it. It is null
     * when the extra is missing, or on older APIs when the value is not a StatementDateInfo.
     */
    private val statementDateInfo: StatementDateInfo? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("ARG_STATEMENT_DATE_INFO", StatementDateInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ARG_STATEMENT_DATE_INFO") as? StatementDateInfo
        }
    }

    override fun usesBaseLayout(): Boolean = false

    // StatementsActivityBase injects the screen through the Hilt component.
    override fun shouldInjectDagger(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // theme is lateinit, so it must be injected before this composition reads it or the
            // access throws.
            ComposableTheme(theme) {
                StatementsNavGraph(statementDateInfo)
            }
        }
    }

    public companion object
}
