/*
 * Handles the result of a dialog SyncRequest. On either outcome it detaches itself from the
 * request. On success it schedules work that, if the requested dialog is still the active one,
 * marks it synced and starts offline message processing.
 */
package com.evdedex.messaging.commands.tasks

import concurrency.TaskRunner
import sdk.ChatController
import network.AccountFullDetailsUseCase
import requests.SyncRequest
import usecase.ResetBioStateUseCase

internal class DialogSyncCallback(
    private val request: SyncRequest,
    private val controller: ChatController,
    private val requestedDialogId: String
) : AccountFullDetailsUseCase<ResetBioStateUseCase.Response> {

    override fun onFailure() {
        request.removeCallback(this)
    }

    override fun onSuccess(response: ResetBioStateUseCase.Response?) {
        TaskRunner.execute {
            val activeDialog = controller.dialogs.getActiveDialog()
            if (activeDialog?.dialogId == requestedDialogId) {
                val offlineManager = controller.getOfflineMessagingManager()

                offlineManager.setDialogSynced(true)
                offlineManager.processActiveDialog(activeDialog)
            }
        }
        // The callback is removed right after the work is scheduled, not after that work finishes.
        request.removeCallback(this)
    }
}
