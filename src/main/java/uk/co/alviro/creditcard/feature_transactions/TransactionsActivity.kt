/*
 * Shows a statement transaction in Compose: the activity reads a serialized StatementTransaction
 * from its launch intent and passes it to TransactionsNavGraph. It also exposes its Hilt component
 * through a lazily built component manager.
 */
package uk.co.alviro.creditcard.feature_transactions

import android.os.Bundle
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import uk.co.alviro.creditcard.core.ui.base.BaseActivity
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.navigation.TransactionsNavGraph

@AndroidEntryPoint
class TransactionsActivity : BaseActivity(), GeneratedComponentManager<Any> {

    /** The Hilt activity component, which the nav graph's hiltViewModel() asks for the screens' view models. */
    private val componentManager by lazy { ActivityComponentManager(this) }

    /**
     * Delegates to the lazily created manager, so the component is built on first request rather
     * than when the activity is constructed.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private val transactionDetail: StatementTransaction? by lazy {
        // The as? cast gives null when the extra is absent or of another type, and then onCreate
        // sets empty content.
        intent.getSerializableExtra("arg_statement_transaction_detail") as? StatementTransaction
    }

    override fun showsToolbar() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            transactionDetail?.let { TransactionsNavGraph(it) }
        }
    }

    companion object

}
