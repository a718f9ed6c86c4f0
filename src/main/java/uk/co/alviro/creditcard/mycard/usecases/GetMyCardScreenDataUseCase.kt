package uk.co.alviro.creditcard.mycard.usecases

import uk.co.alviro.creditcard.mycard.repository.MyCardRepositoryImpl

/** The My Card screen's data: the brand, the cards and the name options, reloaded when forced. */
class GetMyCardScreenDataUseCase(private val repository: MyCardRepositoryImpl) {
    suspend fun getScreenData(forceUpdate: Boolean) = repository.getScreenData(forceUpdate)
}
