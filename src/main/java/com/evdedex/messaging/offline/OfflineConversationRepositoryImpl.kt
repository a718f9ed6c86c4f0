package com.evdedex.messaging.offline

import android.content.ContentValues
import cache.ConversationsCache
import com.evdedex.api.response.types.ConversationState
import com.evdedex.api.response.types.TTRType
import database.BaseTable
import messaging.callbacks.OfflineConversation
import logging.AppLogger
import offline.OfflineConversationRepository

internal class OfflineConversationRepositoryImpl(
    private val conversationsCacheProvider: ConversationsCache
) : BaseTable("conversations"), OfflineConversationRepository {
    companion object {
        private const val TAG = "OfflineConversationRepositoryImpl"
    }

    /**
     * Creates an offline conversation in the database
     * @param targetId The target ID of the offline conversation
     * @param brandId The brand ID of the offline conversation
     * @param requestId The request ID of the offline conversation
     * @return The created offline conversation
     */
    private fun createOfflineConversation(
        targetId: String,
        brandId: String,
        requestId: Long
    ): OfflineConversation {
        val conversation = OfflineConversation(targetId, brandId).apply {
            conversationId = "OFFLINE_CONVERSATION"
            this.state = ConversationState.OFFLINE
            this.ttrType = TTRType.NORMAL
            this.requestId = requestId
            // -1 is set on the object and also written to the row, so the returned conversation
            // matches what was stored.
            unreadMessageCount = -1
            startTimestamp = System.currentTimeMillis()
        }

        database.insert(
            ContentValues().apply {
                put("brand_id", conversation.brandId)
                put("target_id", conversation.targetId)
                put("conversation_id", conversation.conversationId)
                // State and TTR type are stored as enum ordinals, and findOfflineConversation
                // matches on OFFLINE.ordinal. Reordering either enum would make existing rows mean
                // different values.
                put("state", conversation.state.ordinal)
                put("ttr_type", conversation.ttrType.ordinal)
                put("unread_msg_count", -1)
                put("start_timestamp", conversation.startTimestamp)
                put("request_id", conversation.requestId)
            }
        )

        return conversation
    }

    /**
     * Finds an offline conversation in the database
     * @param targetId The target ID of the offline conversation
     * @param brandId The brand ID of the offline conversation
     * @return The found offline conversation or null if not found
     */
    private fun findOfflineConversation(targetId: String, brandId: String): OfflineConversation? {
        val args = arrayOf("OFFLINE_CONVERSATION", targetId, brandId, ConversationState.OFFLINE.ordinal.toString())
        val selection: String = "conversation_id = ? AND target_id = ? AND brand_id = ? AND state = ?"

        // Any query failure is logged and treated as not found, which leads
        // getOrCreateOfflineConversation to insert a new row.
        try {
            database.query(
                null, selection, args, null, null, null, "1")?.use { c ->
                if (c.moveToFirst()) {
                    return OfflineConversation(c)
                }
            }
        } catch (e: Throwable) {
            AppLogger.error(TAG, "Failed to query offline conversation", e)
        }
        return null
    }

    /**
     * Gets or creates an offline conversation
     * @param targetId The target ID of the offline conversation
     * @param brandId The brand ID of the offline conversation
     * @param requestId The request ID of the offline conversation
     * @return The offline conversation
     */
    override fun getOrCreateOfflineConversation(
        targetId: String,
        brandId: String,
        requestId: Long
    ): OfflineConversation {
        // The lookup order is cache, then database, then a new row. The cache is keyed only by the
        // fixed placeholder id; targetId and brandId are not checked there.
        var conversation = conversationsCacheProvider.getConversation("OFFLINE_CONVERSATION")
        if (conversation == null) {
            conversation = findOfflineConversation(targetId, brandId)
                ?: createOfflineConversation(targetId, brandId, requestId)
        }

        // The conversation is cached whichever source supplied it, so later calls return it
        // without a query.
        conversationsCacheProvider.putConversation(conversation)
        return conversation
    }

    /**
     * Gets the real conversation count (no temporary or offline conversation)
     * @return The real conversation count
     */
    override fun getRealConversationCount(): Int {
        // Both placeholder ids are excluded, so only conversations with any other id are counted.
        val selection = "conversation_id != ? AND conversation_id != ?"
        val selectionArgs = arrayOf("TEMP_CONVERSATION", "OFFLINE_CONVERSATION")

        // Returns -1 on failure, so callers can tell an error apart from a count of 0.
        return try {
            database.query(
                null,
                selection,
                selectionArgs,
                null,
                null,
                null
            ).use { cursor -> cursor.count }
        } catch (e: Exception) {
            AppLogger.error(TAG, "Error occurred while getting real conversation count", e)
            -1
        }
    }

    /**
     * Removes the offline conversation
     * @param targetId The target ID of the offline conversation to remove
     */
    override fun removeOfflineConversation(targetId: String) {
        val args = arrayOf("OFFLINE_CONVERSATION", targetId)
        val where = "conversation_id = ? AND target_id = ?"
        // Deletes the row for this target whatever its brand. The cached copy is dropped too, so
        // getOrCreateOfflineConversation cannot hand back a removed conversation.
        database.delete(where, args)
        conversationsCacheProvider.removeConversation(targetId, "OFFLINE_CONVERSATION")
        AppLogger.debug(TAG, "Finished removing offline conversation")
    }
}
