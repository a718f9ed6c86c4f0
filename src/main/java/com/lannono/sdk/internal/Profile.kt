/*
 * Holds a server response's result, status and error fields for Gson, which maps each @Expose
 * field to the JSON name given in @SerializedName; result and status come from the constructor,
 * error can be set by any caller, and errorRef and errorDetails have private setters, so outside
 * this class they can only be read.
 */
package com.lannono.sdk.internal

import androidx.annotation.Nullable
import com.lannono.sdk.common.data.network.model.JsonModel
import com.lannono.sdk.common.data.network.model.ResponseResultType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Arrays

open class Profile internal constructor(@Nullable result: ResponseResultType?, status: Int) : JsonModel {
    @SerializedName("result")
    @Expose
    @get:Nullable
    val result: ResponseResultType?

    @SerializedName("status")
    @Expose
    val status: Int

    /**
     * Public setter, unlike errorRef and errorDetails, whose setters are private.
     */
    @SerializedName("error")
    @Expose
    @Nullable
    var error: String? = null

    @SerializedName("errorRef")
    @Expose
    @get:Nullable
    var errorRef: String? = null
        private set

    @SerializedName("errorDetails")
    @Expose
    @Nullable
    var errorDetails: Array<String>? = null
        private set

    init {
        this.result = result
        this.status = status
    }

    /**
     * Uses Arrays.toString, so errorDetails prints its elements instead of an array identity, and
     * a null array prints as "null".
     */
    override fun toString(): String {
        return "ResponseResult{" +
                "mResult=" + result +
                ", mStatus=" + status +
                ", mError='" + error + '\'' +
                ", mErrorRef='" + errorRef + '\'' +
                ", mErrorDetails='" + Arrays.toString(errorDetails) + '\'' +
                '}'
    }
}
