/*
 * Reports a suspicious device when the build fingerprint contains any of a fixed list of
 * substrings, compared case-sensitively.
 */
package app.devicecheck

import android.os.Build
import app.security.TamperCheck
import com.garvatro.threeds.Application

class FingerprintCheck : TamperCheck {
    val suspiciousFingerprints = listOf(
        Application.EzEtbCCx(""),
        Application.EzEtbCCx(""),
        Application.EzEtbCCx("")
    )

    override fun isFingerprintSuspicious(): Boolean = suspiciousFingerprints.any { Build.FINGERPRINT.contains(it, false) }
}
