package com.lannono.sdk.internal

import com.lannono.sdk.activation.data.model.FieldType
import com.lannono.sdk.activation.data.model.VerificationStatus
import com.lannono.sdk.common.data.network.model.JsonModel
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Address data model.
 *
 * @property line1 First address line.
 * @property line2 (Optional) Second address line.
 * @property postalCode Postal code.
 * @property countryCode Country code.
 * @property type (Optional) Address type.
 * @property verificationStatus Verification status of the address.
 */
data class AddressDetails(
    @SerializedName("line1") @Expose val line1: String,
    @SerializedName("line2") @Expose val line2: String? = null,
    @SerializedName("postalCode") @Expose val postalCode: String,
    @SerializedName("countryCode") @Expose val countryCode: String,
    @SerializedName("type") @Expose val type: FieldType? = null,
    @SerializedName("verificationStatus") @Expose val verificationStatus: VerificationStatus,
) : JsonModel {
    /**
     * Replaces the generated toString so output starts with Address, not AddressDetails. Fields
     * print in constructor order, and null optional fields print as null.
     */
    override fun toString(): String =
        "Address(line1=$line1, line2=$line2, postalCode=$postalCode, countryCode=$countryCode, " +
            "type=$type, verificationStatus=$verificationStatus)"
}
