/*
 * A Parcelable bundle of an optional id, title, subtitle, description and string extras, plus a
 * required type. writeToParcel and the Parcel constructor must keep the same order. That order is
 * five strings (id, title, subtitle, description, type), then an extras count, then a key and a
 * value string per entry. CREATOR rebuilds instances through that constructor.
 */
package com.lannono.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class Metadata implements Parcelable {
    @Nullable
    public String getId;
    @Nullable
    public String description;
    @Nullable
    public Map<String, String> extras;
    @NonNull
    public String type;
    @Nullable
    public String subtitle;
    @Nullable
    public String title;
    public static final Creator<Metadata> CREATOR = new Creator() {
        @Override
        public Metadata createFromParcel(Parcel parcel) {
            return new Metadata(parcel);
        }

        @Override
        public Metadata[] newArray(int size) {
            return new Metadata[size];
        }
    };

    public Metadata(@Nullable String getId, @Nullable String title, @Nullable String subtitle, @Nullable String description, @Nullable Map<String, String> extras, @NonNull String type) {
        this.getId = getId;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.extras = extras;
        this.type = type;
    }

    public Metadata(Parcel parcel) {
        this.getId = parcel.readString();
        this.title = parcel.readString();
        this.subtitle = parcel.readString();
        this.description = parcel.readString();
        String typeValue = parcel.readString();
        // A null type in the parcel throws NullPointerException here, which keeps the non-null
        // field set.
        String checkedType = (String)Objects.requireNonNull(typeValue);
        this.type = checkedType;
        int count = parcel.readInt();
        // A count of 0 leaves extras null, so an empty map that is written out comes back as null.
        if (count > 0) {
            this.extras = new HashMap<>();

            for(int i = 0; i < count; ++i) {
                String key = parcel.readString();
                String value = parcel.readString();
                this.extras.put(key, value);
            }
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.getId);
        parcel.writeString(this.title);
        parcel.writeString(this.subtitle);
        parcel.writeString(this.description);
        parcel.writeString(this.type);
        Map<String, String> extras = this.extras;
        // The count goes first so the reader knows how many pairs follow. For example, extras
        // {a=1} writes 1, then "a", then "1".
        parcel.writeInt(extras == null ? 0 : extras.size());
        Map<String, String> entries = this.extras;
        if (entries != null) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                parcel.writeString(entry.getKey());
                parcel.writeString(entry.getValue());
            }
        }

    }
}
