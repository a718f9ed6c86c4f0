package com.lannono.sdk.activityfeed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

/**
 * Container class that holds an individual activity
 */
public class ActivityItem implements Parcelable, JsonModel {

    /**
     * The SerializedName keys must match the JSON from the activity feed server. Renaming a Java
     * field is fine, but renaming a key is not.
     */
    @SerializedName("transactionId")
    @NonNull
    private String mTransactionId;

    @SerializedName("result")
    @Nullable
    private ResultType mResult;

    /**
     * This is a primitive, so it reads as 0 rather than null when no time was set.
     */
    @SerializedName("completedTimestamp")
    private long mCompletedTimestamp;

    @SerializedName("organisationId")
    @Nullable
    private String mOrganisationId;

    @SerializedName("organisationDisplayName")
    @Nullable
    private String mOrganisationDisplayName;

    @SerializedName("activityType")
    @Nullable
    private String mActivityType;

    @SerializedName("service")
    @Nullable
    private String mService;

    @SerializedName("logoUrl")
    @Nullable
    private String mLogoUrl;

    @SerializedName("activityDetails")
    @Nullable
    private HashMap<String, String> mActivityDetails;

    /**
     * Creates the item
     * @param transactionId is the identifier that represents the transaction
     * @param result represents the result of this activity
     * @param completedTimestamp represents when this activity was completed
     * @param organisationId represents the unique identifier of the organisation that this activity belongs to
     * @param organisationDisplayName represents the name of the organisation to display
     * @param activityType contains the type of the activity.
     * @param service represents the organisation service this activity was from
     * @param logoUrl is the url that points to the image to use for this transaction
     * @param activityDetails is a map of details about this activity
     */
    public ActivityItem(@NonNull String transactionId,
                        @Nullable ResultType result,
                        long completedTimestamp,
                        @Nullable String organisationId,
                        @Nullable String organisationDisplayName,
                        @Nullable String activityType,
                        @Nullable String service,
                        @Nullable String logoUrl,
                        @Nullable HashMap<String, String> activityDetails) {
        // References are stored as given and not copied, so the caller still shares the details
        // map.
        mTransactionId = transactionId;
        mResult = result;
        mCompletedTimestamp = completedTimestamp;
        mOrganisationId = organisationId;
        mOrganisationDisplayName = organisationDisplayName;
        mActivityType = activityType;
        mActivityDetails = activityDetails;
        mService = service;
        mLogoUrl = logoUrl;
    }

    @Override
    public int describeContents() {
        // The parcel carries no file descriptors.
        return 0;
    }

    /**
     * Retrieves the details of this activity
     * @return returns a map representing the details about this activity
     */
    @Nullable
    public Map<String, String> getActivityDetails() {
        // This returns the stored map itself, so changes made by the caller show up in this item.
        return mActivityDetails;
    }

    /**
     * The type of this activity
     * @return returns the activity type
     */
    @Nullable
    public String getActivityType() {
        return mActivityType;
    }

    /**
     * the timestamp for this action
     * @return returns a timestamp representing the time the transaction completed
     */
    public long getCompletedTimestamp() {
        return mCompletedTimestamp;
    }

    /**
     * The logo url for this activity
     * @return returns the logo url
     */
    @Nullable
    public String getLogoUrl() {
        return mLogoUrl;
    }

    /**
     * The organisation display name
     * @return returns the organisation display name
     */
    @Nullable
    public String getOrganisationDisplayName() {
        return mOrganisationDisplayName;
    }

    /**
     * Retrieves the organisation Id.
     * @return returns the organisation id
     */
    @Nullable
    public String getOrganisationId() {
        return mOrganisationId;
    }

    /**
     * The result for this item.
     * @return returns the result for this item
     */
    @Nullable
    public ResultType getResult() {
        return mResult;
    }

    /**
     * The service from which this activity was created from
     * @return returns the service that created this activity
     */
    @Nullable
    public String getService() {
        return mService;
    }

    /**
     * the transaction id
     * @return returns the id that represents this transaction
     */
    @NonNull
    public String getTransactionId() {
        return mTransactionId;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the reads in the Parcel constructor one for one. A field
        // added here must be read back at the same position there.
        out.writeString(mTransactionId);
        // The result is written as Serializable, so ResultType must stay serializable. A null
        // result is restored as null.
        out.writeSerializable(mResult);
        out.writeLong(mCompletedTimestamp);
        out.writeString(mOrganisationId);
        out.writeString(mOrganisationDisplayName);
        out.writeString(mActivityType);
        out.writeString(mService);
        out.writeString(mLogoUrl);
        // A null map is written as null and comes back as null.
        out.writeSerializable(mActivityDetails);
    }

    /**
     * The raw Creator returns Object, and the framework casts the result to ActivityItem.
     */
    public static final Creator<ActivityItem> CREATOR = new Creator() {
        public Object createFromParcel(Parcel source) {
            return new ActivityItem(source);
        }

        public Object[] newArray(int size) {
            return new ActivityItem[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them.
     */
    private ActivityItem(Parcel inParcel) {
        mTransactionId = inParcel.readString();
        mResult = (ResultType) inParcel.readSerializable();
        mCompletedTimestamp = inParcel.readLong();
        mOrganisationId = inParcel.readString();
        mOrganisationDisplayName = inParcel.readString();
        mActivityType = inParcel.readString();
        mService = inParcel.readString();
        mLogoUrl = inParcel.readString();
        mActivityDetails = new HashMap<>();
        // This is an unchecked cast. It relies on writeToParcel having written a HashMap of
        // strings, or null.
        mActivityDetails = (HashMap<String, String>) inParcel.readSerializable();
    }

}
