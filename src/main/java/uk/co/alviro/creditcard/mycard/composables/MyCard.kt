package uk.co.alviro.creditcard.mycard.composables

/** The My Card tab's destinations; calling one gives its route. */
sealed class MyCard(private val route: String) {
    operator fun invoke(): String = route

    object Normal : MyCard("my_card_normal")
    object CardDetails : MyCard("my_card_details")
}
