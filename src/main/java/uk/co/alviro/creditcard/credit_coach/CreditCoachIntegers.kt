package uk.co.alviro.creditcard.credit_coach

import uk.co.alviro.creditcard.R

/** Integer resources of Credit Coach. */
object CreditCoachIntegers {
    val animationRepeatCount = R.integer.cc_animation_repeat_count
}
