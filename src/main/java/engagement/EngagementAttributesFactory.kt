package engagement

import app.auth.model.MonitoringParams
import app.config.BuildConfigInfoProvider
import org.json.JSONArray

/**
 * Factory class for creating MonitoringParams objects.
 */
class EngagementAttributesFactory{

    /**
     * Creates a MonitoringParams object with base configuration.
     *
     * @param buildConfigInfoProvider The provider for the build configuration information.
     * @return A new instance of MonitoringParams with base configuration.
     */
    fun createBaseAttributes(buildConfigInfoProvider: BuildConfigInfoProvider): MonitoringParams {
        val environment = JSONArray()
        environment.put(buildConfigInfoProvider.entryPoint())
        // Destination is an empty array here, while createDefaultAttributes passes null.
        val destination = JSONArray()

       return MonitoringParams(null,environment,destination)
    }

    /**
     * Creates a MonitoringParams object with default attributes.
     *
     * @param buildConfigInfoProvider The provider for the build configuration information.
     * @return A new instance of MonitoringParams with default attributes.
     */
    fun createDefaultAttributes(buildConfigInfoProvider: BuildConfigInfoProvider): MonitoringParams {
        val defaultList = JSONArray()
        defaultList.put("sec://" + buildConfigInfoProvider.sectionName())
        defaultList.put("lang://en")

        // The third argument is null here, while the other two factories pass an empty array.
        return MonitoringParams(null,defaultList,null)
    }

    /**
     * Creates a MonitoringParams object with specified attributes.
     *
     * @param buildConfigInfoProvider The provider for the build configuration information.
     * @param engagementAttributesJsonArray The JSON array of engagement attributes.
     * @return A new instance of MonitoringParams with specified attributes.
     */
    fun createAttributes(buildConfigInfoProvider: BuildConfigInfoProvider,engagementAttributesJsonArray: String): MonitoringParams {
        val environment = JSONArray()
        environment.put(buildConfigInfoProvider.entryPoint())
        // The parsed array is added as one nested element: "[1,2]" gives [entryPoint, [1,2]]. A
        // string that is not a JSON array makes the constructor throw JSONException.
        environment.put(JSONArray(engagementAttributesJsonArray))
        val destination = JSONArray()

        return MonitoringParams(null,environment,destination)
    }
}
