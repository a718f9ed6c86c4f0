/*
 * Runs a request through ApiService on the base class's background scheduler, turns any failure
 * into an SdkException via handleErrorsWithDetails, and deserializes the successful body with Gson
 * into the root type the caller supplies.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.TransactionResult;
import com.google.gson.Gson;

import io.reactivex.Single;

import java.lang.reflect.Type;

import okhttp3.ResponseBody;

/**
 * {@link ResponseHandlerBase} that executes a request and parses the response body with Gson.
 */
public final class ActivityItemsHandler extends ResponseHandlerBase {

    @NonNull
    private final ApiService apiService;

    @NonNull
    private final Gson gson;

    public final <T> Single<ApiResponse<TransactionResult>> fetch(
            @NonNull ApiRequest<T> aContext,
            @NonNull Type aRootType) {
        // Errors are replaced before map runs, so parse only sees successful bodies, and a
        // reinitialization error also resets the activation flow.
        return apiService.request(aContext)
                .subscribeOn(authMetadata.backgroundScheduler())
                .compose(this::handleErrorsWithDetails)
                .map(body -> parse(aRootType, (ResponseBody) body));
    }

    private ApiResponse parse(Type aRootType, ResponseBody body) {
        // The caller's Type sets the generic shape, for example an ApiResponse parameterized with
        // TransactionResult.
        return gson.fromJson(body.charStream(), aRootType);
    }

    public ActivityItemsHandler(@NonNull ApiService aApiService, @NonNull Gson aGson, @NonNull ActivationFlow aActivationFlow) {
        super(aActivationFlow);
        this.apiService = aApiService;
        this.gson = aGson;
    }
}
