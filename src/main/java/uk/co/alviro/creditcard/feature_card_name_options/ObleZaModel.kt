/*
 * Drives the card name flow by publishing the current Route, a loading flag and a status flag as
 * LiveData for the navigation graph. The activity calls showEditScreen first, which stores the
 * NameOptions that goToStatusScreen later reads for the card number. showConfirmScreen fits the
 * chosen name to the length limit before routing to confirmation. goToStatusScreen sends the
 * update in viewModelScope, then routes to a status screen with the outcome.
 */
package uk.co.alviro.creditcard.feature_card_name_options

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import logging.Logger2
import analytics.Analytics
import obleza.ObleZaInteractor
import cardname.CardNameRequest
import app.config.BuildConfigInfoProvider
import validation.isTooLong
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator

@HiltViewModel
internal class ObleZaModel @Inject constructor(
    private val userPermissions: PermissionsProvider,
    private val logger: Logger2,
    private val analytics: Analytics,
    private val appNavigator: AppNavigator,
    private val updateCardNameUseCase: ObleZaInteractor,
    buildConfigInfoProvider: BuildConfigInfoProvider,
) : BaseViewModel() {

    val mutableScreen = MutableLiveData<Route>()
    val screen: LiveData<Route> = mutableScreen

    private val mutableStatus = MutableLiveData<Boolean>()
    val status: LiveData<Boolean> = mutableStatus

    private val mutableLoading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = mutableLoading

    /**
     * Set only by showEditScreen. Reading it before that throws, and inside goToStatusScreen that
     * error is caught and shown as a failed status.
     */
    lateinit var nameOptionsData: NameOptions

    val appVersion: String = buildConfigInfoProvider.appVersion

    fun showConfirmScreen(option: Option?) {
        option?.let {
            // With a title, the name is shortened when title and name together are too long
            val name = it.title?.takeIf { title -> title.isNotBlank() }?.let { title ->
                (title + " " + it.name).trim().run {
                    // When title plus name is too long, characters are dropped from the start of
                    // the name until the combined text is 26 long. For example, title "Mr" with a
                    // 30-character name gives 33, so 7 are dropped, leaving 23 plus "Mr ".
                    if (this.isTooLong()) it.name.drop(this.length - 26)
                    else it.name.take(26)
                }
            } ?: it.name.take(26)
            // Only the name is replaced; the option's id and title carry through to the confirm
            // route.
            mutableScreen.value = Route.ConfirmScreen(option.copy(name = name))
        }
    }

    fun showEditScreen(nameOptions: NameOptions) {
        nameOptionsData = nameOptions
        mutableScreen.value = Route.EditScreen
    }

    fun goToStatusScreen(key: NameOptionKey, confirmedName: String, title: String? = null) {
        viewModelScope.launch {
            mutableLoading.value = true
            try {
                val option = Option(key, confirmedName)
                // Counts as success only when the card number is non-blank, the interactor returns
                // a result, and that result echoes back the same name and key; any other case
                // gives false. The title is sent only as a flag saying whether one was given.
                val successResult =
                    nameOptionsData.cardNumber?.takeIf { it.isNotBlank() }?.let { nonNullCardNumber ->
                        updateCardNameUseCase.execute(CardNameRequest(

                            cardNumber = nonNullCardNumber,
                            selectedOption = option,
                            includeTitle = !title.isNullOrBlank())
                        )?.run {
                            (name == confirmedName && id == key)
                        }
                    } ?: false
                mutableScreen.value = Route.StatusScreen(successResult)
            } catch (e: Exception) {
                mutableScreen.value = Route.StatusScreen(false)
                logger.logException(e)
            }
            // Runs after both the normal path and the caught-exception path, so the loading flag
            // is cleared either way.
            mutableLoading.value = false
        }
    }

    fun postStatus(value: Boolean) {
        mutableStatus.value = value
    }


    sealed class Route(val route: String) {
        object EditScreen : Route("edit_screen")
        data class ConfirmScreen(val selectedOption: Option? = null) : Route("confirm_screen?key={key}&name={name}&title={title}") {
            fun buildRoute(): String {
                // Fills the placeholders of the route pattern; a missing title becomes an empty
                // value.
                return "confirm_screen?key=${selectedOption?.id?.keyName}&name=${selectedOption?.name}&title=${selectedOption?.title ?: ""}"
            }
        }
        data class StatusScreen(val isSuccess: Boolean? = null) : Route("status_screen/{status}") {
            fun buildRoute(): String {
                return "status_screen/$isSuccess"
            }
        }
    }
}
