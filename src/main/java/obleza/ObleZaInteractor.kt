package obleza

import cardname.CardNameRequest

import uk.co.alviro.creditcard.feature_card_name_options.data.repository.ObleZaRepository

/**
 * Interactor for updating the card name through the repository.
 */
class ObleZaInteractor(
    private val repository: ObleZaRepository,
) {
    /**
     * Executes the update card nick name action.
     *
     * @param request the card name request passed to the repository.
     * @return the repository's result.
     */
    suspend fun execute(request: CardNameRequest) =
        repository.updateCardName(request)
}
