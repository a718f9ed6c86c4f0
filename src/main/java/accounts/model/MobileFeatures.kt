/*
 * Keeps only the feature toggles, read once when the object is built.
 */
package accounts.model

import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration

class MobileFeatures(mobileFeatureConfiguration: MobileFeatureConfiguration)
{
    val features= mobileFeatureConfiguration.featureToggles
}
