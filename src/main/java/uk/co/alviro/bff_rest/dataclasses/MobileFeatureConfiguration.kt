/*
 * Holds the list of feature toggles and can render it as a JSON array string by hand.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileFeatureConfiguration(
    val featureToggles: List<FeatureToggle>,
) {
    /**
     * Builds the array directly: toggles a=true and b=false give
     * [{"toggle":"a","enabled":true},{"toggle":"b","enabled":false}], and an empty list gives [].
     */
    fun toJsonString(): String {
        val jsonStringBuilder = StringBuilder()
        jsonStringBuilder.append("[")
        for (index in 0 until featureToggles.size) {
            jsonStringBuilder.append(
                "{\"toggle\":\"${featureToggles[index].name}\",\"enabled\":${featureToggles[index].enabled}}"
            )
            if (index < featureToggles.size - 1) {
                jsonStringBuilder.append(",")
            }
        }
        jsonStringBuilder.append("]")
        return jsonStringBuilder.toString()
    }
}
