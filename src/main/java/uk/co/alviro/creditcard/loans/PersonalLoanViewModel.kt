/*
 * Holds the personal loan screen state in LiveData and moves it between ScreenState values. The
 * initial state takes credit coach permission and whether the remote config brand is in a fixed
 * partner list. Loading sets LOADING, calls the use case, logs a start event with the application
 * identifier, then stores the result as SUCCESS_SCREEN. Failures map to NO_VALID_OFFER or
 * ERROR_SCREEN by their message text. The other methods log analytics, navigate to credit coach or
 * record the preselected flag.
 */
package uk.co.alviro.creditcard.loans

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import permission.PermissionsProvider
import permission.RemoteConfig
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.navigation.AppNavigator
import usecase.GetPersonalLoanDataUseCase

class PersonalLoanViewModel(
    private val getPersonalLoanDataUseCase: GetPersonalLoanDataUseCase,
    private val analytics: Analytics,
    private val appNavigator: AppNavigator,
    permissionsProvider: PermissionsProvider,
    remoteConfig: RemoteConfig
) : BaseViewModel() {
    /**
     * Every update copies the current value, so fields not named in the copy keep their values.
     */
    val mutableState = MutableLiveData(
        PersonalLoanScreenState(
            isCreditCoachEnabled = permissionsProvider.isCreditCoachEnabled(),
            shouldShowPulseIntroductionBox = isPartnerBrand(remoteConfig)
        )
    )
    val state: LiveData<PersonalLoanScreenState> = mutableState

    fun resetToInitialisation() {
        mutableState.value = mutableState.value
            ?.copy(screenState = ScreenState.INITIALISATION)
    }

    fun trackButtonClick(buttonName: String) = analytics.logButtonClickByName("personal_loan", buttonName)

    fun loadPersonalLoanData() {
        viewModelScope.launch {
            try {
                mutableState.value = mutableState.value
                    ?.copy(screenState = ScreenState.LOADING)
                // The use case takes Unit and returns the loan data, whose applicationIdentifier
                // goes into the analytics bundle.
                getPersonalLoanDataUseCase.execute(Unit).let {
                    analytics.logButtonClickWithBundle("personal_loan", "start", bundleOf(
                        "app_identifier" to it.applicationIdentifier
                    ))
                    mutableState.value = mutableState.value
                        ?.copy(
                            screenState = ScreenState.SUCCESS_SCREEN,
                            personalLoanData = it
                        )
                }
            } catch (ex: Exception) {
                // The failure is matched on its message text. For example, "Customer does not have
                // personal loan offer" inside any longer message gives NO_VALID_OFFER, while a
                // null or other message gives ERROR_SCREEN.
                mutableState.value = mutableState.value
                    ?.copy(screenState = if (ex.message?.contains("Customer does not have personal loan offer") == true) ScreenState.NO_VALID_OFFER else ScreenState.ERROR_SCREEN)
            }
        }
    }

    fun trackScreenView(screenName: String) {
        analytics.logScreenView(screenName)
    }

    fun openCreditCoach(context: Context) {
        // Both flags are passed to the credit coach deeplink destination.
        val bundle = Bundle().apply {
            putBoolean("MORE_MENU", true)
            putBoolean("KEY_CC_DEEPLINK", true)
        }
        appNavigator.navigateTo(context, AppNavigator.Destination.CREDIT_COACH_DEEPLINK, bundle)
    }

    fun setPreselected(preselected: Boolean) {
        viewModelScope.launch {
            mutableState.value = mutableState.value?.copy(preselected = preselected)
        }
    }

    /**
     * Compares the lowercase brand from remote config with five fixed names; any other value gives
     * false.
     */
    fun isPartnerBrand(remoteConfig: RemoteConfig) =
        remoteConfig.getLowercaseBrand() in listOf("burton", "debenhams", "dorothyperkins", "evans", "wallis")
}
