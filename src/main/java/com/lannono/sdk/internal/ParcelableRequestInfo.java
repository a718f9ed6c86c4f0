/*
 * Carries four optional strings and an optional SessionInfo list across an Android Parcel.
 * writeToParcel writes text1, text2, text3 and text4 and then items, and the Parcel constructor
 * reads them back in that same order, so the two must change together. The five-argument
 * constructor maps transactionChannel, transactionId, service and segment to text1, text2, text3
 * and text4.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class ParcelableRequestInfo implements Parcelable {

    @Nullable
    public final String text1;
    @Nullable
    public final List<SessionInfo> items;

    @Nullable
    public final String text4;

    @Nullable
    public final String text2;

    @Nullable
    public final String text3;

    // Accessor constructor; the byte parameter is ignored.
    public ParcelableRequestInfo(Parcel in, byte ignored) {
        this(in);
    }

    // Accessor constructor; the byte parameter is ignored.
    public ParcelableRequestInfo(String transactionChannel, String transactionId, String service, String segment,
                                 List items, byte ignored) {
        this(transactionChannel, transactionId, service, segment, items);
    }

    /**
     * Read order must match writeToParcel; createTypedArrayList rebuilds each element with
     * SessionInfo.CREATOR and yields null when a null list was written.
     */
    private ParcelableRequestInfo(Parcel in) {
        this.text1 = in.readString();
        this.text2 = in.readString();
        this.text3 = in.readString();
        this.text4 = in.readString();
        this.items = in.createTypedArrayList(SessionInfo.CREATOR);
    }

    private ParcelableRequestInfo(@Nullable final String transactionChannel,
                                  @Nullable final String transactionId,
                                  @Nullable final String service,
                                  @Nullable final String segment,
                                  @Nullable final List<SessionInfo> items) {
        this.text1 = transactionChannel;
        this.text2 = transactionId;
        // service lands in text3 and segment in text4, matching their positions in the parcel
        // order.
        this.text4 = segment;
        this.text3 = service;
        this.items = items;
    }

    public static final class Builder {

        @Nullable
        public String text1;

        @Nullable
        public String text2;

        @Nullable
        public String text3;

        @Nullable
        public String text4;

        @Nullable
        public List<SessionInfo> items;
    }

    /**
     * createFromParcel goes through the byte-tagged constructor, which forwards to the private
     * Parcel constructor; newArray only allocates an array of the requested size.
     */
    public static final Creator<ParcelableRequestInfo> CREATOR = new Creator() {
        @Override
        public ParcelableRequestInfo createFromParcel(Parcel source) {
            return new ParcelableRequestInfo(source, (byte) 0);
        }

        @Override
        public ParcelableRequestInfo[] newArray(int size) {
            return new ParcelableRequestInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text1);
        dest.writeString(this.text2);
        dest.writeString(this.text3);
        dest.writeString(this.text4);
        dest.writeTypedList(this.items);
    }
}
