/*
 * Declares the presenter that authentication steps talk to. It shows fragments and is attached to
 * a SdkFragmentPresenter host through onStart, with start, stop and finish for its own lifecycle.
 * It also keeps the active RequirementHandler and data collectors, looks handlers up by
 * RequirementType, and shows or hides loading indicators.
 */
package com.lannono.sdk.authentication.ui.common.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannono.arocontroller.model.policy.requirements.RequirementType;
import com.lannono.sdk.authentication.ExternalAuthFragment;
import com.lannono.sdk.internal.RequirementHandler;

import java.util.List;

public interface UiPresenter {

  void showFragment(@NonNull Fragment fragment);

  void onStart(@NonNull SdkFragmentPresenter fragmentPresenter);

  void start();

  void stop();

  void finish();

  boolean isAppInForeground();

  @Nullable
  Fragment getCurrentFragment();

  @Nullable
  ExternalAuthFragment getCurrentAuthenticatorFragment();

  void startActivityIfCachedFragmentExists();

  void clearFragmentPresenter();

  boolean hasFragmentPresenter();

  void removeLastFragment();

  void setLastTransaction(Boolean transaction);

  /**
   * Accepts null to clear the active handler; InterventionHandler registers itself here when it
   * starts.
   */
  void setActiveAuthenticator(@Nullable RequirementHandler authenticator);

  @Nullable
  RequirementHandler getActiveAuthenticator();

  @Nullable
  RequirementHandler getRequirementHandlerForRequirementType(RequirementType requirementType);

  void setActiveDataCollectors(@Nullable List<RequirementHandler> dataCollectors);

  void showInitialLoadingIndicator();

  void hideInitialLoadingIndicator();

  void showLoadingIndicator();

  void hideLoadingIndicator();
}
