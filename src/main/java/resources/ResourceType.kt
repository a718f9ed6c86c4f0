package resources

/** The form in which ResourcesHelper.getResourceValue gives a value back. */
enum class ResourceType {
    STRING,
}
