/*
 * Holds the client-side state of one dialog: ids, type, channel, state, timestamps, assigned
 * agent, unread count, CSAT status, close reason and TTR type. A base constructor sets defaults:
 * end timestamp -1, CSAT NO_VALUE, messaging channel, a fresh event buffer and metadata. Each
 * other constructor calls it first and then fills fields from a server DialogInfo, a database
 * Cursor row, or a cached h merged with server data. Setters mostly assign directly, while
 * updateLastServerSequence only moves forward. Equality is decided by dialog id.
 */
package messaging.callbacks;

import android.database.Cursor;

import com.evdedex.api.response.model.MultiDialog;
import com.evdedex.api.response.model.Participants;
import com.evdedex.api.response.model.h;
import com.evdedex.api.response.types.CSAT;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.response.types.DialogState;
import com.evdedex.api.response.types.DialogType;
import com.evdedex.api.response.types.TTRType;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.log.FlowTags;

import logging.AppLogger;

public class Dialog2 {

    private String conversationId;
    private String dialogId;
    private DialogType dialogType;
    private MultiDialog.ChannelType channelType;
    private long requestId;
    /**
     * Null after the two-argument constructor until set, in which case isClosed, isOpen and
     * isActive all return false.
     */
    private DialogState state;

    private String targetId;
    private String brandId;

    private Participants participants = new Participants();

    private DialogMetadata metadata;

    private EventBuffer events;
    private String assignedAgentId;
    private long startTimestamp;
    private long endTimestamp;
    private int unreadMessageCount;
    private CSAT.CSAT_SHOW_STATUS csatStatus;
    /**
     * Only stored, set and restored from the cursor here; no method in this class changes it on
     * its own.
     */
    private int concurrentRequestsCounter = 0;
    private CloseReason closeReason = null;
    private TTRType ttrType = TTRType.NORMAL;
    /**
     * -1 means no server sequence seen yet, so any sequence of 0 or more passed to
     * updateLastServerSequence replaces it.
     */
    private int lastServerSequence = -1;

    /**
     * Every other constructor chains here first, so these defaults hold unless a later assignment
     * overwrites them.
     */
    public Dialog2(String targetId, String brandId) {
        this.events = new EventBuffer();
        this.endTimestamp = -1;
        this.csatStatus = CSAT.CSAT_SHOW_STATUS.NO_VALUE;
        this.targetId = targetId;
        this.brandId = brandId;
        this.metadata = new DialogMetadata(targetId);
        this.channelType = MultiDialog.ChannelType.MESSAGING;
    }

    /**
     * Builds from server data: the dialog type is always MAIN and the dialog id comes from
     * h.c(dialogInfo). An error is logged on every call.
     */
    public Dialog2(DialogInfo dialogInfo) {
        this(dialogInfo.targetId, dialogInfo.brandId);

        AppLogger.instance.error("Dialog", ErrorCode.ERR_00000063, "The new UMS is not with us, we're communicating with a legacy UMS");
        this.conversationId = dialogInfo.conversationId;
        this.dialogId = h.c(dialogInfo);
        this.dialogType = DialogType.MAIN;
        this.channelType = MultiDialog.ChannelType.MESSAGING;
        this.requestId = dialogInfo.requestId;
        this.state = DialogState.parse(dialogInfo.state);
        this.ttrType = dialogInfo.ttrType;
        this.assignedAgentId =  dialogInfo.getAssignedAgentId();
        this.startTimestamp = dialogInfo.startTimestamp;
        this.unreadMessageCount = dialogInfo.unreadMessageCount;
        this.closeReason = dialogInfo.closeReason;
        AppLogger.instance.debug("Dialog", "Dialog " + this.dialogId + " reason " + closeReason);
        this.endTimestamp = dialogInfo.endTimestamp;
    }

    /**
     * Restores a dialog from a database row. The cursor must already be positioned on a row and
     * carry every column named here, since getColumnIndex returns -1 for an absent one.
     */
    public Dialog2(Cursor cursor){
        this(cursor.getString(cursor.getColumnIndex("target_id")),cursor.getString(cursor.getColumnIndex("brand_id")));

        this.conversationId = cursor.getString(cursor.getColumnIndex("conversation_id"));
        this.dialogId = cursor.getString(cursor.getColumnIndex("dialog_id"));
        this.dialogType = DialogType.parse(cursor.getString(cursor.getColumnIndex("dialog_type")));
        this.channelType = MultiDialog.ChannelType.parse(cursor.getString(cursor.getColumnIndex("channel_type")));

        int dialogStateInt = cursor.getInt(cursor.getColumnIndex("state"));
        // State is stored as the enum ordinal, so reordering DialogState constants changes what
        // saved rows mean, and an out-of-range value throws ArrayIndexOutOfBoundsException.
        this.state = DialogState.values()[dialogStateInt];
        this.requestId = cursor.getLong(cursor.getColumnIndex("request_id"));

        this.lastServerSequence = cursor.getInt(cursor.getColumnIndex("last_server_sequence"));
        this.assignedAgentId = cursor.getString(cursor.getColumnIndex("assigned_agent_id"));
        int typeInt = cursor.getInt(cursor.getColumnIndex("ttr_type"));
        // -1 marks a row with no TTR type, keeping the NORMAL default; for example, 0 maps to the
        // first TTRType constant.
        if(typeInt != -1) {
            this.ttrType = TTRType.values()[typeInt];
        }
        this.csatStatus = CSAT.CSAT_SHOW_STATUS.parse(cursor.getInt(cursor.getColumnIndex("csat_status")));
        this.endTimestamp = cursor.getLong(cursor.getColumnIndex("end_timestamp"));
        int closeReasonInt = cursor.getInt(cursor.getColumnIndex("close_reason"));
        // -1 marks no close reason, leaving closeReason null; any other value is read as a
        // CloseReason ordinal.
        if (closeReasonInt != -1) {
            this.closeReason = CloseReason.values()[closeReasonInt];
        }
        AppLogger.instance.debug("Dialog", "Dialog " + this.dialogId + " reason " + closeReason + " closeReasonInt " + closeReasonInt);
        this.unreadMessageCount = cursor.getInt(cursor.getColumnIndex("unread_msg_count"));
        this.startTimestamp = cursor.getLong(cursor.getColumnIndex("start_timestamp"));

        this.concurrentRequestsCounter = cursor.getInt(cursor.getColumnIndex("concurrent_requests_counter"));
    }

    /**
     * Merges a cached dialog with fresh server data. Target, brand, request id, TTR type, agent
     * and unread count come from the server. Identity, type, channel, close reason, state and
     * timestamps come from the cache.
     */
    public Dialog2(h cachedDialog, DialogInfo updateFromServerData){
        this(updateFromServerData.targetId, updateFromServerData.brandId);
       if(cachedDialog.n){
           this.state = DialogState.OPEN;
       }else{
           this.state = DialogState.CLOSE;
       }
       // Plain reference assignment, so this dialog and cachedDialog share one Participants object
       // instead of the empty default.
       this.participants = cachedDialog.g;

       this.conversationId = cachedDialog.e;
       this.dialogId = cachedDialog.d;
       this.dialogType = cachedDialog.h;
       this.channelType = cachedDialog.a;
       this.closeReason = cachedDialog.o;
       AppLogger.instance.debug("Dialog", "Dialog " + this.dialogId + " reason " + closeReason);

       this.state = cachedDialog.b;
       this.requestId = updateFromServerData.requestId;
       this.ttrType = updateFromServerData.ttrType;
       this.assignedAgentId =  updateFromServerData.getAssignedAgentId();
       this.startTimestamp = cachedDialog.k;
       this.endTimestamp = cachedDialog.m;
       this.unreadMessageCount = updateFromServerData.unreadMessageCount;
    }


    /**
     * Only TIMEOUT and SYSTEM count as forced; every other reason, including null, returns false.
     */
    public static boolean isForcedClose(CloseReason closeReason) {
        if (closeReason == CloseReason.TIMEOUT || closeReason == CloseReason.SYSTEM) {
            return true;
        }
        return false;
    }

    public void setCloseReason(CloseReason closeReason) {
        AppLogger.instance.debug("Dialog", "Dialog " + this.dialogId + " prev " + this.closeReason + " new " + closeReason);
        this.closeReason = closeReason;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setTtrType(TTRType ttrType) {
        AppLogger.instance.debug("Dialog", "Setting conversation ttr type: " + ttrType);
        this.ttrType = ttrType;
    }

    public void setDialogId(String dialogId) {
        this.dialogId = dialogId;
    }

    public void setDialogType(DialogType dialogType) {
        this.dialogType = dialogType;
    }

    public void setEndTimestamp(long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Keeps the highest value seen. For example, stored 5 with input 3 stays 5, while input 7
     * becomes 7.
     */
    public void updateLastServerSequence(int lastServerSequence) {
        if (lastServerSequence > this.lastServerSequence){
            this.lastServerSequence = lastServerSequence;
        }
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public void setCsatStatus(CSAT.CSAT_SHOW_STATUS csatStatus) {
        AppLogger.instance.debug("Dialog", "setShowedCSAT:" + csatStatus);
        this.csatStatus = csatStatus;
    }

    public void setStartTimestamp(long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    /**
     * The change is logged only when the state actually differs, but the assignment happens either
     * way.
     */
    public void setState(DialogState state) {
        if (this.state != state) {
            AppLogger.instance.info("Dialog", FlowTags.DIALOGS,"Changing state from '" + this.state + "' to '" + state + "' of dialog: " + this.dialogId);
        }

        this.state = state;
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        this.unreadMessageCount = unreadMessageCount;
    }

    public void setConcurrentRequestsCounter(int concurrentRequestsCounter) {
        this.concurrentRequestsCounter = concurrentRequestsCounter;
    }

    public String getAssignedAgentId() {
        return assignedAgentId;
    }

    public String getBrandId() {
        return brandId;
    }

    public MultiDialog.ChannelType getChannelType() {
        return channelType;
    }

    public CloseReason getCloseReason() {
        return closeReason;
    }

    public String getConversationId() {
        return conversationId;
    }

    @Override
    public boolean equals(Object object){
        // True when the other object is a Dialog2 and this dialog id is non-null and equal to its
        // id, for example two instances both with id "a". Otherwise it falls back to identity, so
        // dialogs with null ids match only themselves.
        return (object instanceof Dialog2 && getDialogId() != null && getDialogId().equals(((Dialog2) object).getDialogId())) || super.equals(object);
    }

    public TTRType getTtrType() {
        return ttrType;
    }

    public String getDialogId() {
        return dialogId;
    }

    public DialogType getDialogType() {
        return dialogType;
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public int getLastServerSequence() {
        return lastServerSequence;
    }

    public Participants getParticipants() {
        return participants;
    }

    public EventBuffer getEvents() {
        return events;
    }

    public long getRequestId() {
        return requestId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public DialogState getState() {
        return state;
    }

    public DialogMetadata getMetadata() {
        return metadata;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public int getConcurrentRequestsCounter() {
        return concurrentRequestsCounter;
    }

    @Override
    public String toString(){
        return "Dialog: {conversationId: " + conversationId + ", dialogId: " + dialogId + ", state: " + state + ", type: " + dialogType + "}";
    }

    public boolean isClosed() {
        return state == DialogState.CLOSE;
    }

    public boolean isOpen() {
        return state == DialogState.OPEN;
    }

    /**
     * Unlike isOpen, this also counts PENDING as active.
     */
    public boolean isActive() {
        return state == DialogState.OPEN || state == DialogState.PENDING;
    }

    /**
     * Each read is logged, so frequent calls add debug output.
     */
    public CSAT.CSAT_SHOW_STATUS getCsatStatus() {
        AppLogger.instance.debug("Dialog", "isShowedCSAT:" + csatStatus);
        return csatStatus;
    }

    public void setAssignedAgentId(String assignedAgentId) {
        this.assignedAgentId = assignedAgentId;
    }

    public void setChannelType(MultiDialog.ChannelType channelType) {
        this.channelType = channelType;
    }
}
