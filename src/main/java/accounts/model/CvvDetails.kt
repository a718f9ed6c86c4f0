/*
 * Wraps CVV data and exposes only its cvv string.
 */
package accounts.model

import uk.co.alviro.android.dataclasses.CVVData

class CvvDetails internal constructor(private val data: CVVData) {
    fun getCvv(): String = data.cvv
}
