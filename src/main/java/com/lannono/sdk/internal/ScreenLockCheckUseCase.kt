/*
 * Exposes a ScreenLockChecker's isEnabled result for the stored Context as an Rx Single.
 */
package com.lannono.sdk.internal

import android.content.Context
import io.reactivex.Single

/** Default [ScreenLockCheckSource] implementation backed by a [ScreenLockChecker]. */
internal class ScreenLockCheckUseCase private constructor(private val context: Context, private val checker: ScreenLockChecker) :
    ScreenLockCheckSource {

    constructor(context: Context) : this(context, kotlin.run {
        SdkProvider.getInstance()
        SdkProvider.getScreenLockChecker()
    })

    /**
     * isEnabled runs when this method is called, not at subscription, because Single.just takes a
     * value that is already computed.
     */
    override fun observeScreenLocked(): Single<Boolean> = Single.just(checker.isEnabled(context))
}
