package res

import uk.co.alviro.creditcard.R

/** The My Card tab's row icons and the card art of its previews. */
object DefaultColors {
    val freezeCard = R.drawable.my_card_freeze
    val viewCardDetails = R.drawable.my_card_view_details
    val activateCard = R.drawable.my_card_activate
    val cardName = R.drawable.my_card_name
    val lostOrStolen = R.drawable.my_card_lost_stolen
    val viewPin = R.drawable.my_card_view_pin
    val myRewards = R.drawable.my_card_rewards
    val additionalCardHolders = R.drawable.my_card_additional_holders
    val creditLimitIncrease = R.drawable.my_card_credit_limit
    val cardImage = R.drawable.default_card_image
}
