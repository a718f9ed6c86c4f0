package com.lannono.sdk.authentication.domain.usecase.wait

import com.lannono.sdk.internal.AuthMechanismMode
import com.lannono.sdk.internal.EventBus
import com.lannono.sdk.internal.MessageDialog
import com.lannono.sdk.internal.SdkException
import com.lannono.sdk.internal.WaitFragment
import com.lannono.sdk.internal.WaitScreenData

/*
 * The names AltMethodWaitHandler gives the members of classes that are built (a join, not vendor code): its
 * polling details are WaitScreenData (the delay is the requirement's setting, the poll's ids its user and
 * transaction ids), an error's code is SdkException's error, publishing on the bus is posting, and the wait
 * screen's alternative-method picker is its cancel dialog.
 */

internal fun WaitScreenData.Companion.from(mode: AuthMechanismMode): WaitScreenData =
    WaitScreenData.fromMechanismMode(mode)

internal val WaitScreenData.delayMillis: Long get() = requirementId
internal val WaitScreenData.pollingId: String? get() = userId
internal val WaitScreenData.pollingToken: String? get() = transactionId

internal fun SdkException.getCode(): com.lannono.sdk.CallsignError = error

internal fun EventBus.publish(event: Any) = post(event)

internal val WaitFragment.alternativeMethodPicker: MessageDialog get() = dialogs
