package uk.co.alviro.creditcard.feature_retailers_discounts.ui.model

/**
 * Represents a retailer offer or discount item displayed in the UI.
 *
 * Contains promotional content, terms, and retailer metadata.
 *
 * @property id Unique identifier of the offer
 * @property imageUrl Image or banner URL
 * @property description Offer description
 * @property retailer Retailer metadata and characteristics
 * @property expiryDate Expiry date
 * @property termsAndConditions List of terms and conditions
 * @property voucherCode Offer voucher code
 * @property ctaLink Call-to-action URL
 * @property ctaLabel Call-to-action label
 * @property isNew Whether the offer is new
 * @property isFeatured Whether the offer is featured
 * @property order Display order in the list
 * @property liveDate Date the offer goes live
 */
data class OffersAndDiscountsItem(
    val imageUrl: String? = null,
    val description: String? = null,
    val expiryDate: String? = null,
    val termsAndConditions: List<String> = emptyList(),
    val voucherCode: String? = null,
    val ctaLink: String? = null,
    val ctaLabel: String? = null,
    val isNew: Boolean = false,
    val isFeatured: Boolean = false,
    val order: Long? = null,
    val retailer: Retailer,
    val liveDate: String? = null,
    val id: String,
) {
    /**
     * Retailer metadata and characteristics.
     *
     * Encapsulates retailer branding, size, and average transaction volume.
     *
     * @property name Retailer display name
     * @property size Retailer size category (LOW, MEDIUM, HIGH, or UNKNOWN)
     * @property logoUrl Retailer logo image URL
     * @property avgTransactionVolume Transaction volume category (LOW, MEDIUM, HIGH, or UNKNOWN)
     */
    data class Retailer(
        val name: String,
        val logoUrl: String? = null,
        val size: RetailerSize = RetailerSize.UNKNOWN,
        val avgTransactionVolume: AvgTransactionVolume = AvgTransactionVolume.UNKNOWN,
    ) {
        /**
         * Retailer size category.
         *
         * Indicates the size classification of a retailer.
         *
         * @property value String representation of the size
         */
        enum class RetailerSize(val value: String) {
            /**
             * Unknown or unspecified retailer size
             */
            UNKNOWN("unknown"),

            /**
             * Low-level or small-scale retailer
             */
            LOW("low"),

            /**
             * Medium-scale retailer
             */
            MEDIUM("medium"),

            /**
             * High-level or large-scale retailer
             */
            HIGH("high");

            /**
             * Incoming strings map to sizes without failing. Anything that does not match a known
             * value becomes UNKNOWN instead of throwing.
             */
            companion object {
                /**
                 * Converts a string value to a RetailerSize enum.
                 *
                 * Performs case-insensitive matching against known values.
                 * Falls back to UNKNOWN for unrecognised input.
                 *
                 * @param value String representation of the retailer size
                 * @return Corresponding RetailerSize enum or UNKNOWN if not found
                 */
                fun fromValue(value: String): RetailerSize {
                    // Entries are checked in declaration order. Their values are distinct, so at
                    // most one can match. For example, "Medium" gives MEDIUM, while "large" or ""
                    // gives UNKNOWN. The literal "unknown" also gives UNKNOWN.
                    return entries.firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
                }
            }
        }

        /**
         * Retailer average transaction volume category.
         *
         * Indicates the typical transaction volume or frequency at a retailer.
         *
         * @property value String representation of the volume level
         */
        enum class AvgTransactionVolume(val value: String) {
            /**
             * Unknown or unspecified transaction volume
             */
            UNKNOWN("unknown"),

            /**
             * Low transaction volume
             */
            LOW("low"),

            /**
             * Medium transaction volume
             */
            MEDIUM("medium"),

            /**
             * High transaction volume
             */
            HIGH("high");

            /**
             * Volume uses the same lenient mapping as RetailerSize, so unrecognised input becomes
             * UNKNOWN instead of an error.
             */
            companion object {
                /**
                 * Converts a string value to an AvgTransactionVolume enum.
                 *
                 * Performs case-insensitive matching against known values.
                 * Falls back to UNKNOWN for unrecognised input.
                 *
                 * @param value String representation of the transaction volume
                 * @return Corresponding AvgTransactionVolume enum or UNKNOWN if not found
                 */
                fun fromValue(value: String): AvgTransactionVolume {
                    // find behaves like firstOrNull here. Matching ignores case, so "HIGH" and
                    // "high" both give HIGH, and "very high" gives UNKNOWN.
                    return entries.find { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
                }
            }
        }
    }
}
