/*
 * Retrofit interface with two suspend-style POST calls to caller-supplied URLs. submitChallenge
 * sends a ChallengeData body declared as UTF-8 JSON and reports only success or failure through
 * ApiResult<Unit>. submitRequestBody sends an OkHttp RequestBody as it is and returns the response
 * text as ApiResult<String>.
 */
package network.api;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Url;

import sdk.internal.core.data.model.ChallengeData;
import app.network.adapter.ApiResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ChallengeApi {

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    @Nullable
    Object submitChallenge(@Url @NotNull String url, @Body @NotNull ChallengeData data,
            @NotNull Continuation<? super ApiResult<Unit>> continuation);

    /**
     * No Content-Type header is declared here, so the request's media type is taken from the
     * RequestBody itself.
     */
    @POST
    @Nullable
    Object submitRequestBody(@Url @NotNull String url, @Body @NotNull RequestBody body,
            @NotNull Continuation<? super ApiResult<String>> continuation);
}
