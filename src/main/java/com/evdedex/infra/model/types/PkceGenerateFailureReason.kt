/*
 * Enumerates the ReasonCode values used to report a failed PKCE generation step.
 */
package com.evdedex.infra.model.types

import reasons.ReasonCode

enum class PkceGenerateFailureReason : ReasonCode {
    LP_JWKS,
    GENERATE_JWE,
    CSDS_DOMAIN,
    UNKNOWN
}
