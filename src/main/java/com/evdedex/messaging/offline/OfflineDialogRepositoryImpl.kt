package com.evdedex.messaging.offline

import android.content.ContentValues
import cache.DialogsCache
import com.evdedex.api.response.model.MultiDialog
import com.evdedex.api.response.types.DialogState
import com.evdedex.api.response.types.DialogType
import com.evdedex.api.response.types.TTRType
import database.BaseTable
import messaging.callbacks.Dialog2
import logging.AppLogger
import offline.OfflineDialogRepository

internal class OfflineDialogRepositoryImpl(
    private val dialogsCacheProvider: DialogsCache
) : BaseTable("dialogs"), OfflineDialogRepository {

    companion object {
        private const val TAG = "OfflineDialogRepositoryImpl"
    }

    /**
     * Creates an offline dialog in the database
     * @param targetId The target ID of the offline dialog
     * @param brandId The brand ID of the offline dialog
     * @param conversationId The conversation ID of the offline dialog
     * @param requestId The request ID of the offline dialog
     * @return The created offline dialog
     */
    private fun createOfflineDialog(
        targetId: String,
        brandId: String,
        conversationId: String,
        requestId: Long
    ): Dialog2 {
        val dialog = Dialog2(targetId, brandId).apply {
            this.conversationId = conversationId
            dialogId = "OFFLINE_DIALOG"
            channelType = MultiDialog.ChannelType.MESSAGING
            dialogType = DialogType.MAIN
            state = DialogState.OFFLINE
            ttrType = TTRType.NORMAL
            unreadMessageCount = -1
            this.requestId = requestId
            startTimestamp = System.currentTimeMillis()
        }

        insertDialogValues(dialog)

        AppLogger.debug(TAG, "Created offline dialog with id: ${dialog.dialogId}")
        return dialog
    }

    /**
     * Inserts dialog values into the database
     * @param dialog The dialog to insert
     */
    private fun insertDialogValues(dialog: Dialog2) {
        database.insert(
            ContentValues().apply {
                put("dialog_id", dialog.dialogId)
                put("brand_id", dialog.brandId)
                put("target_id", dialog.targetId)
                put("conversation_id", dialog.conversationId)
                // State and TTR type are stored as ordinals, while dialog type and channel type
                // are stored as names. Reordering the first two enums, or renaming constants of
                // the last two, leaves existing rows out of step with the current constants.
                put("state", dialog.state.ordinal)
                put("ttr_type", dialog.ttrType.ordinal)
                put("dialog_type", dialog.dialogType.name)
                put("channel_type", dialog.channelType.name)
                put("unread_msg_count", -1)
                put("start_timestamp", dialog.startTimestamp)
                put("request_id", dialog.requestId)
            }
        )
    }

    /**
     * Finds an offline dialog in the database
     * @param targetId The target ID of the offline dialog
     * @param brandId The brand ID of the offline dialog
     * @param conversationId The conversation ID of the offline dialog
     * @return The found offline dialog or null if not found
     */
    private fun findOfflineDialog(
        targetId: String,
        brandId: String,
        conversationId: String
    ): Dialog2? {
        // Matches on the caller's conversationId and the OFFLINE state rather than the
        // OFFLINE_DIALOG id. Any offline-state dialog in that conversation for this target and
        // brand can be returned.
        val args = arrayOf(conversationId, targetId, brandId, DialogState.OFFLINE.ordinal.toString())
        val selection: String = "conversation_id = ? AND target_id = ? AND brand_id = ? AND state = ?"

        // A query failure is logged and treated as not found, so getOrCreateOfflineDialog then
        // creates a new dialog.
        try {
            database
                .query(null, selection, args, null, null, null, "1")
                ?.use { c ->
                    if (c.moveToFirst()) {
                        return Dialog2(c)
                    }
                }
        } catch (e: Throwable) {
            AppLogger.error(TAG, "Failed to query for offline dialog", e)
        }
        return null
    }

    /**
     * Gets the current dialog
     * @return The current dialog or null if not found
     */
    override fun getCurrentDialog(): Dialog2? {
        return dialogsCacheProvider.getCurrentDialog()
    }

    /**
     * Gets or creates an offline dialog
     * @param targetId The target ID of the offline dialog
     * @param brandId The brand ID of the offline dialog
     * @param conversationId The conversation ID of the offline dialog
     * @param requestId The request ID of the offline dialog
     * @return The offline dialog
     */
    override fun getOrCreateOfflineDialog(
        targetId: String,
        brandId: String,
        conversationId: String,
        requestId: Long
    ): Dialog2 {
        var dialog = dialogsCacheProvider.getDialog("OFFLINE_DIALOG")
        // A cached offline dialog is reused only when it has the same target and brand. Otherwise
        // the database is searched, and a new dialog is created if nothing is found.
        if (dialog == null || dialog.targetId != targetId || dialog.brandId != brandId) {
            dialog = findOfflineDialog(targetId, brandId, conversationId)
                ?: createOfflineDialog(targetId, brandId, conversationId, requestId)
        }

        // The dialog is cached on every path, so the next call with the same target and brand
        // skips the query.
        dialogsCacheProvider.putDialog(dialog)
        return dialog
    }

    /**
     * Gets the open dialog, excluding the temporary and offline dialogs
     * @param brandId The brand ID of the dialog
     * @return The open dialog or null if not found
     */
    override fun getOpenDialog(brandId: String): Dialog2? {
        // Placeholder dialogs are excluded even when open. With no ordering, LIMIT 1 returns
        // whichever open dialog the query yields first.
        val selection = "brand_id = ? AND state = ? AND dialog_id != ? AND dialog_id != ?"

        val args = arrayOf(
            brandId,
            DialogState.OPEN.ordinal.toString(),
            "TEMP_DIALOG",
            "OFFLINE_DIALOG"
        )
        // Query errors give the same null as no match, and nothing is logged.
        try {
            database
                .query(null, selection, args, null, null, null, "1")?.use { c ->
                    if (c.moveToFirst()) {
                        return Dialog2(c)
                    }
                }
        } catch (e: Throwable) {
            // Do nothing
        }
        return null
    }

    /**
     * Removes the offline dialog
     * @param targetId The target ID of the offline dialog to remove
     */
    override fun removeOfflineDialog(targetId: String) {
        val args = arrayOf(targetId, "OFFLINE_DIALOG")
        val where = "target_id = ? AND dialog_id = ?"
        // Removes the dialog from both the table and the cache, matching by target for any brand.
        database.delete(where, args)
        dialogsCacheProvider.removeDialog(targetId, "OFFLINE_DIALOG")
        AppLogger.debug(TAG, "Finished removing offline dialog")
    }
}
