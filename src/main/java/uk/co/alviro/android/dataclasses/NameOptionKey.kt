/*
 * Five constants, each overriding IKeyNames.keyName with a string identical to its own constant
 * name.
 */
package uk.co.alviro.android.dataclasses

/**
 * Name option key list
 * @property keyName String
 */
enum class NameOptionKey : IKeyNames {
    SHORT_SHORT() {
        override val keyName: String
            get() = "SHORT_SHORT" }, // 4 combinations available.
    LONG_SHORT {
        override val keyName: String
            get() = "LONG_SHORT" },
    SHORT_LONG {
        override val keyName: String
            get() = "SHORT_LONG" },
    LONG_LONG {
        override val keyName: String
            get() = "LONG_LONG" },
    /**
     * UNKNOWN sits outside the four SHORT/LONG pairings yet supplies its keyName the same way.
     */
    UNKNOWN {
        override val keyName: String
            get() = "UNKNOWN" };
}
