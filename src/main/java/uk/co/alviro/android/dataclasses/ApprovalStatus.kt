/*
 * Maps the lowercase JSON strings approved, declined and failed to these three constants.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.Json

enum class ApprovalStatus {
	@Json(name = "approved") APPROVED,
	@Json(name = "declined") DECLINED,
	@Json(name = "failed")	FAILED
}
