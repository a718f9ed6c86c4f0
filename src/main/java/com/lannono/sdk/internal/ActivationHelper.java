package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.lannono.sdk.authentication.domain.model.transactioncontext.Transaction;

/**
 * Builds the helpers used by the activity and sign data sections.
 */
public final class ActivationHelper {
	public @NonNull final Organisation organisation;
	public @NonNull final ActivationFlow activationFlow;
	public @NonNull final UserSession user;

	public ActivationHelper(final @NonNull Organisation organisation, final @NonNull UserSession user,
			final @NonNull ActivationFlow activationFlow) {
		this.user = user;
		this.activationFlow = activationFlow;
		this.organisation = organisation;
	}

	/**
	 * Get activity helper
	 * @return a new activity items helper
	 */
	public final @NonNull ActivityItemsHandler getActivityItems() {
		// Each call builds a new ActivityItems from an API created by the user's API factory and
		// the Resolver's shared Gson.
		final ApiService beginPage = user.getApiFactory().create(ApiService.class);
		final Resolver resolver = Resolver.getInstance();
		final Gson gson = resolver.getGson();
		final ActivityItemsHandler activityHelper = new ActivityItemsHandler(beginPage, gson, activationFlow);
		return activityHelper;
	}

	/**
	 * Get signData helper
	 * @param signature the signature overlay
	 * @param transaction the transaction
	 * @return a new sign data flow
	 */
	public final @NonNull SignDataFlow getSignData(final @NonNull SignatureOverlay signature, final @NonNull Transaction transaction) {

		// The request pairs the overlay with the transaction, and the same transaction is also
		// handed straight to SignDataFlow.
		final SignatureRequest signatureRequest = new SignatureRequest(signature, transaction);

		final TransactionApi transactionApi = user.getApiFactory().create(TransactionApi.class);

		// Each sign-data flow gets its own ActivityItems instead of reusing one.
		ActivityItemsHandler getActivityItems = getActivityItems();

		SignDataFlow SignDataComponent = new SignDataFlow(organisation, transaction, getActivityItems,
			signatureRequest, transactionApi, activationFlow);

		return SignDataComponent;
	}
}
