/*
 * Collects the string ids that the My Card screens and PIN flows read through the res package.
 * Each field copies one R.string id of the app module, and the holder keeps no other state.
 */
package res

import uk.co.alviro.creditcard.R

/**
 * String resource ids of the screens that read them from the res package.
 */
object StringIds {
    val activateCard = R.string.activate_card
    val additionalCardHolders = R.string.additional_card_holders
    /**
     * cardFrozen and cardNotFrozen are two different keys, one for each freeze state.
     */
    val cardFrozen = R.string.card_frozen
    val cardNotFrozen = R.string.card_not_frozen
    val confirm_action = R.string.confirm_action
    val confirm_pin_title = R.string.confirm_pin_title
    val creditLimitIncrease = R.string.credit_limit_increase
    val default_action = R.string.default_action
    val dialogConfirm = R.string.dialog_confirm
    val freezeInfoMessage = R.string.freeze_info_message
    val freezeInfoTitle = R.string.freeze_info_title
    val help = R.string.help
    val lostOrStolen = R.string.lost_or_stolen
    val myRewards = R.string.my_rewards
    /**
     * The new PIN, confirm PIN, PIN and one-time passcode flows each have their own title key, and
     * the new PIN, PIN and passcode flows also have a description key.
     */
    val new_pin_description = R.string.new_pin_description
    val new_pin_title = R.string.new_pin_title
    val obleZa = R.string.oble_za
    val otp_description = R.string.otp_description
    val otp_title = R.string.otp_title
    val pin_description = R.string.pin_description
    val pin_title = R.string.pin_title
    val viewCardDetails = R.string.view_card_details
    val viewPin = R.string.view_pin
}
