/*
 * Hosts the card name options flow. It reads a NameOptions parcel from the launching intent,
 * installs the Compose navigation graph bound to the view model, and hands the data to the model
 * so it opens the edit screen.
 */
package uk.co.alviro.creditcard.feature_card_name_options

import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import dagger.hilt.android.AndroidEntryPoint
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.feature_card_name_options.navigation.SetUpNavGraph

@AndroidEntryPoint
internal class ObleZaActivity : ObleZaHiltBase() {

    val viewModel: ObleZaModel by viewModels()

    private val nameOptionData: NameOptions? by lazy {
        intent.getParcelableExtra<Parcelable>("CARD_NAME_OPTIONS_LIST") as? NameOptions
    }

    override fun shouldInjectDagger(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra, or one of another type, gives null here, and the activity finishes
        // without showing anything.
        nameOptionData?.let { data ->
            setContent { SetUpNavGraph(viewModel) }

            loadNameOptions(data)
        } ?: finish()
    }

    private fun loadNameOptions(data: NameOptions) {
        viewModel.showEditScreen(data)
    }
}
