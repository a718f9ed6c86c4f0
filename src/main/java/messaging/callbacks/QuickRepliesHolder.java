/*
 * Holds one event's quick replies, with its timestamp, originator, sequence and show flag, stored
 * per brand under SHARED_PREFERENCES_KEY. The stored form is JSON encrypted with
 * EncryptionVersion.VERSION_1. create builds a holder from an event. load decrypts the stored text
 * and parses it with fromJson. persist reads the stored holder back and writes only if this one's
 * sequence is not lower, so an older event cannot replace a newer one. save writes content exactly
 * as passed, and clear removes the entry; neither encrypts nor checks sequence.
 */
package messaging.callbacks;

import android.text.TextUtils;

import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.utils.EncryptionVersion;

import org.json.JSONException;
import org.json.JSONObject;

import crypto.EncryptionHelper;
import events.EventItem;
import logging.AppLogger;
import preferences.PreferenceStore;

public class QuickRepliesHolder {
    /**
     * Every brand's entry shares this name and is told apart by the brand id passed alongside it.
     */
    public static String SHARED_PREFERENCES_KEY = "quick_replies_shared_preferences_key";

    private String quickReplies;
    private long timestamp;
    private String originatorId;
    private int sequence;
    private boolean show;
    private String brandId;

    public QuickRepliesHolder(String brandId, String quickReplies, long timestamp, String originatorId, int sequence, boolean show) {
        this.quickReplies = quickReplies;
        this.timestamp = timestamp;
        this.originatorId = originatorId;
        this.sequence = sequence;
        this.show = show;
        this.brandId = brandId;
    }

    public static void save(String brandId, String content) {
        PreferenceStore.getInstance().putString(SHARED_PREFERENCES_KEY, brandId, content);
    }

    public static void clear(String brandId) {
        PreferenceStore.getInstance().remove(SHARED_PREFERENCES_KEY, brandId);
    }

    public static synchronized QuickRepliesHolder create(String brandId, EventItem event) {
        // nothing to hold without quick replies
        if(TextUtils.isEmpty(event.payload.quickReplies)) {
            return null;
        }

        // Holders built from an event always start with show set to true.
        return new QuickRepliesHolder(
                brandId,
                event.payload.quickReplies,
                event.timestamp,
                event.originatorId,
                event.sequence,
                true);
    }

    /**
     * Reads the five keys that toJsonString writes; a JSON null originator becomes a Java null. A
     * missing key or malformed text raises JSONException, which this method turns into a null
     * return.
     */
    public static synchronized QuickRepliesHolder fromJson(String brandId, String jsonString) {
        try {
            JSONObject p = new JSONObject(jsonString);
            return new QuickRepliesHolder(
                    brandId,
                    p.getString("quick_replies_key"),
                    p.getLong("timestamp_key"),
                    p.get("originator_id_key") == JSONObject.NULL ? null : p.getString("originator_id_key"),
                    p.getInt("sequence_key"),
                    p.getBoolean("show_key"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static synchronized QuickRepliesHolder load(String brandId) {
        // Defaults to null when the brand has no stored entry.
        String stored = PreferenceStore.getInstance().getString(SHARED_PREFERENCES_KEY, brandId, null);

        String jsonString = EncryptionHelper.decrypt(EncryptionVersion.VERSION_1, stored);
        // If decryption gives null, load returns null without trying to parse.
        if(jsonString == null) {
            return null;
        }

        return QuickRepliesHolder.fromJson(brandId, jsonString);
    }

    /**
     * Returns an empty string, never null, for a holder without quick replies or when building the
     * JSON fails.
     */
    public String toJsonString() {
        if(quickReplies == null) {
            return "";
        }

        try {
            JSONObject p = new JSONObject();
            p.put("quick_replies_key", quickReplies);
            p.put("timestamp_key", timestamp);
            // JSONObject.NULL is stored because put with a plain null would remove the key, and
            // fromJson would then fail on the missing key and return null.
            p.put("originator_id_key", originatorId == null ? JSONObject.NULL : originatorId);
            p.put("sequence_key", sequence);
            p.put("show_key", show);
            return p.toString();
        } catch (JSONException e) {
            AppLogger.INSTANCE.warn("QuickRepliesMessageHolder", "getJsonString: error parsing quick reply json", e);
            return "";
        }
    }

    public String getQuickReplies() {
        return quickReplies;
    }

    public int getSequence() {
        return sequence;
    }

    public boolean isWelcomeMessage() {
        return LPWelcomeMessage.e(getQuickReplies());
    }

    public boolean isShow() {
        // A holder without quick replies never counts as shown, whatever its flag says.
        return quickReplies != null && show;
    }

    /**
     * A null other counts as older, so persisting into an empty slot always proceeds. Equal
     * sequences pass here: 7 against 7 is true, while isSequenceAfter gives false for the same
     * pair.
     */
    public boolean isSequenceAtLeast(QuickRepliesHolder other) {
        if(other == null) {
            return true;
        }

        return sequence >= other.sequence;
    }

    public boolean isSequenceAfter(QuickRepliesHolder other) {
        if(other == null) {
            return true;
        }

        return sequence > other.sequence;
    }

    public void setShow(boolean show) {
        this.show = show;
        // The new flag reaches storage only if persist's sequence check passes; otherwise it
        // changes in memory alone.
        persist();
    }

    public void persist() {
        // Ordering rests on this read-back. With sequence 5 stored, a holder with 4 returns
        // without writing, while 5 or 6 replaces the stored value.
        QuickRepliesHolder existing = load(brandId);

        // don't override a newer value with an older one
        if(!isSequenceAtLeast(existing)) {
            return;
        }

        String jsonString = toJsonString();
        String content = EncryptionHelper.encrypt(EncryptionVersion.VERSION_1, jsonString);
        PreferenceStore.getInstance().putString(SHARED_PREFERENCES_KEY, brandId, content);
    }

    @Override
    public String toString() {
        // The labels use the m-prefixed names and the QuickRepliesMessageHolder name, which also
        // appears as the log tag, rather than this class's field names.
        return "QuickRepliesMessageHolder{" +
                "mQuickRepliesString='" + quickReplies + '\'' +
                ", mOriginatorId='" + originatorId + '\'' +
                ", mSequence=" + sequence +
                ", mTimestamp=" + timestamp +
                ", mShow=" + show +
                ", mBrandId='" + brandId + '\'' +
                '}';
    }
}
