package brand

/** The brand the app is built for. Implemented by BrandConfigImpl. */
interface BrandConfig {
    fun getBrandName(): String
    fun isFeatureTwo(): Boolean
    fun getCreditScoreRanges(): LogoResources
}
