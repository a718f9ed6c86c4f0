/*
 * Carries a list of authenticator challenge data, four integers, six booleans and a list of
 * buttons to hide, and passes them between Android components as a Parcelable. Values come either
 * from the internal constructor or from a Parcel. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, and the CREATOR companion hands that constructor to
 * the platform. A nested Builder holds mutable defaults and checks fourthValue before storing it.
 */
package com.lannono.sdk.internal

import android.content.pm.ApplicationInfo
import android.os.Parcel
import android.os.Parcelable
import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData
import com.lannono.sdk.authentication.ui.common.presentation.HideButton

internal open class ChallengeConfiguration : Parcelable {
    /**
     * The constructor makes its own copy of this list, so later changes to the caller's list do
     * not reach this object.
     */
    private val challengeData: MutableList<AuthenticatorChallengeData>
    @JvmField val firstValue: Int
    @JvmField val secondValue: Int
    @JvmField val thirdValue: Int
    @JvmField val firstFlag: Boolean
    @JvmField val secondFlag: Boolean
    private val flag: Boolean
    @JvmField val fourthFlag: Boolean
    @JvmField val fifthFlag: Boolean
    @JvmField val sixthFlag: Boolean
    @JvmField val hideButtons: List<HideButton>
    @JvmField val fourthValue: Int

    internal constructor(
        challengeData: List<AuthenticatorChallengeData>,
        firstValue: Int,
        secondValue: Int,
        thirdValue: Int,
        firstFlag: Boolean,
        secondFlag: Boolean,
        flag: Boolean,
        fourthFlag: Boolean,
        fifthFlag: Boolean,
        hideButtons: List<HideButton>,
        fourthValue: Int,
        sixthFlag: Boolean,
    ) {
        this.challengeData = ArrayList(challengeData)
        this.firstValue = firstValue
        this.secondValue = secondValue
        this.thirdValue = thirdValue
        this.firstFlag = firstFlag
        this.secondFlag = secondFlag
        this.flag = flag
        this.fourthFlag = fourthFlag
        this.fifthFlag = fifthFlag
        // Unlike challengeData, hideButtons is stored as the caller's list without a copy.
        this.hideButtons = hideButtons
        this.fourthValue = fourthValue
        this.sixthFlag = sixthFlag
    }

    /**
     * Fields are read in the order writeToParcel writes them, not in constructor parameter order:
     * sixthFlag comes before hideButtons, and fourthValue is last. Reordering either side shifts
     * every later read onto the wrong value.
     */
    constructor(parcel: Parcel) {
        challengeData = ArrayList()
        parcel.readTypedList(challengeData, AuthenticatorChallengeData.CREATOR)
        firstValue = parcel.readInt()
        secondValue = parcel.readInt()
        thirdValue = parcel.readInt()
        // Booleans travel as ints, and any non-zero value reads as true, which matches the 1/0
        // written in writeToParcel.
        firstFlag = parcel.readInt() != 0
        secondFlag = parcel.readInt() != 0
        flag = parcel.readInt() != 0
        fourthFlag = parcel.readInt() != 0
        fifthFlag = parcel.readInt() != 0
        sixthFlag = parcel.readInt() != 0
        val buttons = ArrayList<HideButton>()
        // readList needs a class loader that can load HideButton.
        parcel.readList(buttons, HideButton::class.java.classLoader)
        hideButtons = buttons
        fourthValue = parcel.readInt()
    }

    /**
     * Starts from empty lists, zeros and false, and hideButtons stays null until it is set.
     */
    internal class Builder {
        internal var hideButtons: List<HideButton>? = null
        internal var challengeData: MutableList<AuthenticatorChallengeData> = ArrayList()
        internal var firstValue: Int = 0
        internal var secondValue: Int = 0
        internal var thirdValue: Int = 0
        internal var fourthValue: Int = 0
        internal var firstFlag: Boolean = false
        internal var secondFlag: Boolean = false
        internal var thirdFlag: Boolean = false
        internal var fourthFlag: Boolean = false
        internal var fifthFlag: Boolean = false
        internal var sixthFlag: Boolean = false

        /**
         * Returns the builder for chaining. When the check runs, 0 or a negative value throws
         * AssertionError and leaves fourthValue unchanged. When the app is known to be
         * non-debuggable, any value, including 0, is stored.
         */
        internal fun setFourthValue(value: Int) = apply {
            val applicationInfo = AppInfoHolder.applicationInfo
            // The precondition is only enforced when the app is debuggable or its info is not known
            if ((applicationInfo == null || (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) && value <= 0) {
                throw AssertionError("Required precondition is false")
            }
            fourthValue = value
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeTypedList(challengeData)
        parcel.writeInt(firstValue)
        parcel.writeInt(secondValue)
        parcel.writeInt(thirdValue)
        parcel.writeInt(if (firstFlag) 1 else 0)
        parcel.writeInt(if (secondFlag) 1 else 0)
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeInt(if (fourthFlag) 1 else 0)
        parcel.writeInt(if (fifthFlag) 1 else 0)
        parcel.writeInt(if (sixthFlag) 1 else 0)
        parcel.writeList(hideButtons)
        parcel.writeInt(fourthValue)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<ChallengeConfiguration> {

        override fun createFromParcel(parcel: Parcel): ChallengeConfiguration =
            ChallengeConfiguration(parcel)

        override fun newArray(size: Int): Array<ChallengeConfiguration?> =
            arrayOfNulls(size)

    }
}
