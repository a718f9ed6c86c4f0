package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardNumbersDataList(

  val cards: List<CardNumbersData>

) {
  /**
   * Returns true only when a single card is primary, active and pending activation at once. An
   * empty list gives false.
   */
  fun canPrimaryCardBeActivated(): Boolean {
    cards.forEach {
      with(it) {
        if (isPrimary && isActive && isPendingActivation) {
          return true
        }
      }
    }
    return false
  }

  /**
   * scenario 1: cards list is empty
   * scenario 2: isPrimary && isBlocked are true
   *
   * for scenario 1, the list is empty and scenario 2 returns false. these two statements on their
   * own don't quite suffice
   *
   * @return true if either state is satisfied, otherwise false.
   */
  fun isPrimaryCardBlocked(): Boolean {
    if (cards.isEmpty()) {
      return true
    }

    // Blocked cards that are not primary are ignored.
    cards.forEach {
      with(it) {
        if (isPrimary && isBlocked) {
          return true
        }
      }
    }
    return false
  }

}
