/*
 * Reads the account's cards through one GraphQL query and two mutations, turning the untyped reply
 * maps into screen and activation models. Every call passes through checked(), which turns a
 * transport failure, the first GraphQL error or a missing data map into a GraphQLException.
 * getScreenData keeps its result in screenData, and both mutations clear that field after they
 * succeed, so the next read queries again. getCards reads the same query but neither reads nor
 * fills that field.
 */
package uk.co.alviro.creditcard.mycard.repository

import accounts.model.MyCardData
import accounts.model.MyCardScreenData
import app.graphql.CardInput
import app.graphql.CardSettingsInput
import app.graphql.cards.ActivateCardsMutation
import app.graphql.cards.CardsData
import app.graphql.cards.MyCardsQuery
import app.graphql.cards.UpdateCardFreezeMutation
import cards.CardToActivate
import cards.CardsToActivate
import kotlinx.datetime.LocalDate
import resources.Drawables
import uk.co.alviro.android.dataclasses.CSAddress
import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.core.GraphQLException
import uk.co.alviro.creditcard.core.ui.mapper.BrandLogoMapper
import uk.co.alviro.graphql.GraphQLClientProvider
import uk.co.alviro.graphql.GraphQLReply

/**
 * The account's cards over GraphQL: the My Card screen's data (kept until a forced reload or a
 * change to a card), the cards awaiting activation, their activation, and freezing.
 */
class MyCardRepositoryImpl(
    private val graphQLClientProvider: GraphQLClientProvider,
    private val brandLogoMapper: BrandLogoMapper
) : MyCardRepository {

    /**
     * Volatile makes a write from one thread visible to reads on another, but there is no lock, so
     * two loads at once may both query and the later write stays.
     */
    @Volatile
    private var screenData: MyCardScreenData? = null

    /**
     * The checks run in this order: a transport throwable first, then only the first GraphQL
     * error, then a null data or map, which throws with no cause.
     */
    private fun GraphQLReply.checked(): Map<String, Any?> {
        throwable?.let { throw GraphQLException(it) }
        errors.firstOrNull()?.let { throw GraphQLException(IllegalStateException(it.message)) }
        return (data as CardsData?)?.map ?: throw GraphQLException()
    }

    /**
     * Each call goes to the network, and getScreenData and getCards share it.
     */
    private suspend fun account(): Map<String, Any?> =
        graphQLClientProvider.getClient().query(MyCardsQuery()).checked()

    /**
     * A missing account or missing cards key gives an empty list rather than an error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun cards(data: Map<String, Any?>) =
        ((data["account"] as Map<String, Any?>?)?.get("cards") as List<Map<String, Any?>>?).orEmpty()

    /**
     * Only a Boolean true counts, so null, an absent key or the string "true" all give false.
     */
    private fun Map<String, Any?>.flag(key: String) = this[key] == true

    /**
     * Example: the first call with false queries and caches; a second call with false returns the
     * same object with no request; after either mutation has cleared the field, the next call
     * queries again.
     */
    suspend fun getScreenData(forceUpdate: Boolean): MyCardScreenData {
        // With forceUpdate true, takeIf yields null and the load falls through to a fresh query.
        screenData?.takeIf { !forceUpdate }?.let { return it }
        val data = account()
        // A missing account leaves org, logo and idiq null, and the cards list comes out empty.
        @Suppress("UNCHECKED_CAST")
        val account = data["account"] as Map<String, Any?>?
        return MyCardScreenData(
            org = account?.get("org") as String?,
            logo = account?.get("logo") as String?,
            idiq = account?.get("idiq") as Boolean?,
            cardsList = cards(data).map {
                // {isActive: true, isPendingActivation: true} gives isActive false and
                // canShowCardDetails false. A missing cardNumber becomes the text "null", and
                // LocalDate.parse expects an ISO date and throws on any other form.
                MyCardData(
                    cardNumber = it["cardNumber"].toString(),
                    isActive = it.flag("isActive") && !it.flag("isPendingActivation"),
                    isPrimary = it.flag("isPrimary"),
                    isFrozen = it.flag("isFrozen"),
                    canShowCardDetails = it.flag("isActive") && !it.flag("isPendingActivation"),
                    expiryDate = (it["expiryDate"] as String?)?.let { date -> LocalDate.parse(date) }
                )
            },
            nameOptions = nameOptions(data["embossedNameOptions"])
        ).also { screenData = it }
    }

    /**
     * Returns null when the reply has no embossedNameOptions, and missing address fields become
     * empty strings.
     */
    @Suppress("UNCHECKED_CAST")
    private fun nameOptions(value: Any?): NameOptions? {
        val map = value as Map<String, Any?>? ?: return null
        val address = map["customerServiceAddress"] as Map<String, Any?>? ?: emptyMap()
        // Matches the enum constant's name exactly, case included, and a null or unmatched id
        // becomes UNKNOWN.
        fun key(name: Any?) = NameOptionKey.values().firstOrNull { it.name == name } ?: NameOptionKey.UNKNOWN
        // A missing options list gives no options, a missing option name becomes "null", and a
        // missing title stays null.
        return NameOptions(
            options = (map["options"] as List<Map<String, Any?>>?).orEmpty()
                .map { Option(key(it["id"]), it["name"].toString(), it["title"] as String?) },
            selectedOption = key(map["selectedOption"]),
            shouldShowTitle = map["shouldShowTitle"] == true,
            title = map["title"] as String? ?: "",
            customerServiceAddress = CSAddress(
                address["line1"] as String? ?: "", address["line2"] as String? ?: "",
                address["city"] as String? ?: "", address["postCode"] as String? ?: ""
            ),
            cardNumber = map["cardNumber"] as String?
        )
    }

    /** The cards still to be activated, with the art the brand's logo gives them. */
    override suspend fun getCards(): CardsToActivate {
        // Queries afresh each time without touching screenData.
        val data = account()
        @Suppress("UNCHECKED_CAST")
        val logo = (data["account"] as Map<String, Any?>?)?.get("logo") as String?
        val imageId = logo?.let { brandLogoMapper.getLogoResources(it).second } ?: Drawables.creditCard
        // Filters on isPendingActivation alone; isActive plays no part here.
        return CardsToActivate(logo, cards(data).filter { it.flag("isPendingActivation") }
            .map { CardToActivate(it["cardNumber"].toString(), it.flag("isPrimary"), imageId) })
    }

    /**
     * Throws on every call, so no caller can get a result from it.
     */
    override suspend fun setCardsVisible(visible: Boolean): Any =
        throw UnsupportedOperationException("No server operation shows or hides the cards")

    /** Freezes or unfreezes the card that [cardInput] names. */
    override suspend fun activateCard(cardInput: CardInput) {
        // The reply's data is discarded and only its errors matter; on a failure the throw comes
        // first, so the cached screen data is kept.
        graphQLClientProvider.getClient().mutate(UpdateCardFreezeMutation(cardInput)).checked()
        screenData = null
    }

    /** Activates the card that [settingsInput] names: true when the server says it succeeded. */
    @Suppress("UNCHECKED_CAST")
    override suspend fun updateSettings(settingsInput: CardSettingsInput): Boolean {
        // checked() throws before the cache is cleared, so a failed activation keeps the cached
        // data.
        val data = graphQLClientProvider.getClient().mutate(ActivateCardsMutation(settingsInput)).checked()
        screenData = null
        // Returns true only when activateCards.success is a Boolean true; a missing object or flag
        // gives false.
        return (data["activateCards"] as Map<String, Any?>?)?.get("success") == true
    }
}
