package uk.co.alviro.creditcard.mycard.composables

import uk.co.alviro.creditcard.model.data.SectionItem

/**
 * The My Card tab: the brand, the cards and the selected one, the web sections offered, and the
 * flags of the Google Pay button, the name options, the card details and the loading and error
 * dialogs.
 */
data class MyCardScreenState(
    val brand: String = "",
    val cardItems: List<CardItem> = emptyList(),
    val sectionItems: List<SectionItem> = emptyList(),
    val selectedIndex: Int = 0,
    val isLoading: Boolean = false,
    val isLoadingGPay: Boolean = false,
    val isAddingToWallet: Boolean = false,
    val hasCardsForGooglePay: Boolean = false,
    val gPayDataTrigger: Pair<String, String>? = null,
    val obleZaLoading: Boolean = false,
    val isObleZaAvailable: Boolean = false,
    val isGettingCardDetails: Boolean = false,
    val refreshList: Boolean = false,
    val isInfoSheetVisible: Boolean = false,
    val cardError: Exception? = null,
    val showViewCardDetails: Boolean = false,
    val showAddedToGPay: Boolean = false,
    val addedToGPayCardId: String = "",
    val isShowingDismissTimeOut: Boolean = false,
    val isWebViewVisible: Boolean = false,
    val isError: Boolean = false,
)
