/*
 * Maps loaded card data to CardItem values, formats expiry dates and checks whether any card can
 * show its details. The logo pair gives the text colour first and the card art or background
 * second, with black and the default background as fallbacks.
 */
package uk.co.alviro.creditcard.mycard.ui

import accounts.model.MyCardData
import android.graphics.Color
import kotlinx.datetime.LocalDate
import kotlinx.datetime.toJavaLocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import permission.RemoteConfig
import theme.DefaultColors
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.creditcard.mycard.composables.CardItem

fun List<MyCardData>.toCardItems(
    brandLogoMapper: BrandLogoMapper,
    remoteConfig: RemoteConfig,
    options: NameOptions?, logo: String
) = this.map { myCardData ->

    val logoResources = brandLogoMapper.getLogoResources(logo)

    CardItem(
        myCardData.cardNumber, myCardData.isPrimary, myCardData.isActive,
        myCardData.isFrozen, myCardData.canShowCardDetails,
        myCardData.expiryDate?.formatExpiry() ?: "",
        remoteConfig.getLowercaseBrand(),
        if (myCardData.isPrimary && options != null) {
            options.copy(
                cardArt = logoResources.second ?: DefaultColors.backgroundColor,
                textColor = logoResources.first ?: Color.BLACK
            )
        } else {
            null
        },
        logoResources.first ?: Color.BLACK,
        logoResources.second ?: DefaultColors.backgroundColor,
    )
}

internal fun List<CardItem>.hasAvailableCard(): Boolean = this.any { it.isActive && it.canShowCardDetails &&  !it.isFrozen}

fun LocalDate.formatExpiry(): String {
    // For example, 2027-03-31 becomes 03/27. Any formatting exception gives an empty string.
    return try {
        DateTimeFormatter.ofPattern("MM/yy", Locale.UK)
            .format(this.toJavaLocalDate())

    } catch (e: Exception) {
        ""
    }
}
