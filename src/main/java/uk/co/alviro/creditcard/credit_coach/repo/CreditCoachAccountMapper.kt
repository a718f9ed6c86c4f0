/*
 * Converts an account DTO into the domain credit coach account, replacing missing values with
 * defaults instead of failing. A null details block, or null point and item lists, become empty
 * lists.
 */
package uk.co.alviro.creditcard.credit_coach.repo

import dto.CreditCoachDto.AccountDto
import formatting.AmountFormatter
import domain.CreditCoachAccount
import domain.CreditCoachItem
import domain.CreditCoachLink
import domain.CreditCoachSegments
import domain.SegmentPoint

object CreditCoachAccountMapper {

    fun mapAccount(account: AccountDto): CreditCoachAccount {
        val details = account.details
        return CreditCoachAccount(
            segments = CreditCoachSegments(
                points = details?.segmentPoints?.map {
                    SegmentPoint(
                        x = it?.x ?: 0,
                        y = it?.y
                    )
                } ?: emptyList()
            ),
            items = details?.items?.map {
                // Text fields default to empty strings. Category, rating and amountDec pass
                // through unchanged, even when null.
                CreditCoachItem(
                    category = it?.category,
                    rating = it?.rating,
                    amountDec = it?.amountDec,
                    amount = it?.amount ?: "",
                    amountDescription = it?.amountDescription ?: "",
                    link = it?.link?.let { link -> CreditCoachLink(link.text ?: "", link.destination ?: "", link.description ?: "") },
                    oddNaming = it?.oddNaming ?: "",
                    originalAmountString = it?.originalAmount?.let { AmountFormatter.parse(it) }
                )
            } ?: emptyList()
        )
    }
}
