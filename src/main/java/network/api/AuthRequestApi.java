/*
 * Retrofit interface that POSTs a form-encoded body with the fields MD, TermUrl and PaReq to a
 * caller-supplied URL; the trailing Continuation makes it a Kotlin suspend function whose response
 * text comes back wrapped in ApiResult<String>.
 */
package network.api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import app.network.adapter.ApiResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthRequestApi {

    @FormUrlEncoded
    @POST
    @Nullable
    Object postAuthRequest(@Url @NotNull String url, @Field("MD") @NotNull String md,
            @Field("TermUrl") @NotNull String termUrl, @Field("PaReq") @NotNull String paReq,
            @NotNull Continuation<? super ApiResult<String>> continuation);
}
