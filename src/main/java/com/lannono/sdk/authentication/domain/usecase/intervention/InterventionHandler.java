/*
 * Handles an intervention requirement in two steps. start stores the listener and registers this
 * handler as the presenter's active authenticator. It also keeps the requirement id and the
 * challenge's authenticator, then shows a fragment built from that authenticator's title and
 * details. handleResponse needs start to have run first, since it reads those three fields. It
 * puts a new in-progress entry into the shared requirement store, resolves it as a success
 * carrying the chosen response's serialized name, and passes the result to the listener; reset
 * clears that store entry.
 */
package com.lannono.sdk.authentication.domain.usecase.intervention;

import com.lannono.arocontroller.model.RequirementResultType;
import com.lannono.sdk.internal.AuthMechanismMode;
import com.lannono.sdk.authentication.ui.common.presentation.UiPresenter;
import com.lannono.sdk.internal.CallsignError;
import com.lannono.sdk.internal.InterventionAuthenticator;
import com.lannono.sdk.internal.InterventionDetails;
import com.lannono.sdk.internal.RequirementInProgress;
import com.lannono.sdk.internal.RequirementHandler;
import com.lannono.sdk.internal.RequirementListener;
import com.lannono.sdk.internal.RequirementResult;
import com.lannono.sdk.internal.RequirementStore;
import com.lannono.sdk.internal.ServiceLocator;

public final class InterventionHandler implements RequirementHandler {
  private final RequirementStore requirementStore;
  private final UiPresenter presenter;

  private InterventionAuthenticator authenticator;
  private RequirementListener listener;
  private String challengeData;

  public InterventionHandler(UiPresenter presenter) {
    this.presenter = presenter;
    ServiceLocator.getInstance();
    requirementStore = ServiceLocator.getRequirementStore();
  }

  public final void start(AuthMechanismMode challengeResponse, RequirementListener listener) {
    this.listener = listener;
    presenter.setActiveAuthenticator(this);

    challengeData = challengeResponse.getRequirementId();
    authenticator = challengeResponse.getChallenge().getAuthenticator();
    String title = authenticator.getTitle();
    InterventionDetails authenticatorTransactionWithResult = authenticator.getDetails();
    presenter.showFragment(CallsignError.newInstance(title, authenticatorTransactionWithResult));
  }

  public final void handleResponse(UserResponse userResponse) {
    // Replaces any current requirement in the shared store so that resolve below acts on this
    // requirement id and authenticator; the two middle arguments are null here.
    requirementStore.currentRequirement = new RequirementInProgress<>(challengeData, null, null, authenticator);

    // Whichever UserResponse is chosen, the result type is SUCCESS; only the response string,
    // responseOne or responseTwo, tells the two apart.
    RequirementResult authenticatorResultWithDataCollectorRequirement = requirementStore
        .resolve(RequirementResultType.SUCCESS)
        .setResponse(userResponse.getSerializedName())
        .build();
    listener.onResult(authenticatorResultWithDataCollectorRequirement);
  }

  @Override
  public final void reset() {
    // Clears the store's shared entry; a later handleResponse builds a fresh one, so it does not
    // depend on this.
    requirementStore.currentRequirement = null;
  }

  public enum UserResponse {
    RESPONSE_ONE("responseOne"),
    RESPONSE_TWO("responseTwo");

    private final String mSerializedName;

    UserResponse(final String serializedName) {
      mSerializedName = serializedName;
    }

    public final String getSerializedName() {
      return mSerializedName;
    }
  }
}
