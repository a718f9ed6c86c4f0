/*
 * Callers reach each call through getInstance. Every asynchronous call reports through an
 * OnSuccessCallback typed by its result or through an OnErrorCallback, while getState answers
 * directly.
 */
package api;

import androidx.fragment.app.Fragment;

import com.lannono.sdk.CallsignSdkState;
import com.lannono.sdk.OnErrorCallback;
import com.lannono.sdk.OnSuccessCallback;
import com.lannono.sdk.activation.Profile;
import com.lannono.sdk.activation.UsernameAvailability;
import com.lannono.sdk.authentication.domain.model.RequestDetails;
import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.lannono.sdk.initialization.Configuration;
import com.lannono.sdk.internal.AuthenticatorFacade;

/**
 * Stand-in for the Callsign SDK's public entry interface (vendor code that can't be had): the
 * members the app calls, which AuthenticatorFacade implements; getInstance hands out the facade.
 */
public interface BrandNavigator {
    static BrandNavigator getInstance() {
        return AuthenticatorFacade.getInstance();
    }

    void initializeWithConfiguration(Configuration configuration, OnSuccessCallback<Void> onResult, OnErrorCallback onError);

    CallsignSdkState getState();

    void setLoadingIndicator(Class<? extends Fragment> fragmentClass);

    void registerAccountWithResult(Profile profile, RequestDetails requestDetails,
                                   OnSuccessCallback<TransactionResult> onResult, OnErrorCallback onError);

    void reactivateAccountWithResult(Profile profile, RequestDetails requestDetails,
                                     OnSuccessCallback<TransactionResult> onResult, OnErrorCallback onError);

    void initiateRequestWithResult(String profileId, RequestDetails requestDetails,
                                   OnSuccessCallback<TransactionResult> onResult, OnErrorCallback onError);

    void isRegistered(String username, OnSuccessCallback<UsernameAvailability> onSuccess, OnErrorCallback onError);

    void wipeData(OnSuccessCallback<Void> onSuccess, OnErrorCallback onError);
}
