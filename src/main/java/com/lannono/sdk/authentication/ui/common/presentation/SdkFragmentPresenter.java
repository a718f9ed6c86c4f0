/*
 * Declares the host side that actually displays fragments: showing them, querying the current and
 * authenticator fragments, removing the last one, finishing, and reporting whether fragments can
 * be shown.
 */
package com.lannono.sdk.authentication.ui.common.presentation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lannono.sdk.authentication.ExternalAuthFragment;

public interface SdkFragmentPresenter {

  void showFragment(@NonNull Fragment fragment);

  boolean canShowFragments();

  @Nullable
  Fragment getCurrentFragment();

  @Nullable
  ExternalAuthFragment getCurrentAuthenticatorFragment();

  void removeLastFragment();

  void finish();

  void setLastTransaction(Boolean transaction);
}
