/*
 * Holds a spending cap's on/off flag, level and type. capType reports "none" while the cap is
 * disabled but keeps the stored type, so enabling it again restores that type.
 */
package accounts.model

/**Class that holds the data cap config*/
class CapConfig(
    private var enabled: Boolean = false,
    var level: Float = 0.0f,
    private var typeOfCap: String = "none",
    val version: Int = 1,
) {
    val capType:String get() = if (!enabled) "none" else typeOfCap
    fun disable() {enabled=false}
    fun enable() {enabled=true}
    /**
     * toInt truncates toward zero, so 99.9 gives 99.
     */
    fun getIntLevel():Int { return  level.toInt()}
    fun setHard(hard:Boolean)
    {
        when (hard)
        {
            true -> {typeOfCap="hard"}
            false -> {typeOfCap="soft"}
        }
    }
    fun getHard():Boolean {return typeOfCap.equals("hard",ignoreCase = true)}
    val isEnabled: Boolean get() = enabled
    /** The names the spending-cap screens read and set. */
    val levelAsInt: Int get() = getIntLevel()
    var isHard: Boolean
        get() = getHard()
        /**
         * Renamed because the default JVM setter name would clash with setHard(Boolean).
         */
        @JvmName("assignHard") set(value) = setHard(value)
}
