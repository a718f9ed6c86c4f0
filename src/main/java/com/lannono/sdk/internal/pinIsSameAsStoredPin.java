/*
 * Gson model of four strings, type, name, displayName and value, each exposed under its own JSON
 * key. Two instances are equal only when the class and all four strings match, and hashCode mixes
 * the same four strings so equal objects hash alike.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class pinIsSameAsStoredPin implements JsonModel {
    @NonNull
    public String getType() {
        return type;
    }

    @SerializedName("type")
    @NonNull
    @Expose
    private String type;

    @SerializedName("name")
    @NonNull
    @Expose
    private String name;

    @SerializedName("displayName")
    @NonNull
    @Expose
    private String displayName;

    @SerializedName("value")
    @NonNull
    @Expose
    private String value;

    public void setType(@NonNull String type) {
        this.type = type;
    }

    @NonNull
    public String getName() {
        return name;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }

    public void setDisplayName(@NonNull String displayName) {
        this.displayName = displayName;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public void setName(@NonNull final String name) {
        this.name = name;
    }

    /**
     * Assumes all four fields are set. If this object's field is null, the equals call on it
     * throws NullPointerException. A null in the other object just makes the comparison false.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        // The getClass check above ensures this cast cannot fail, and subclasses never equal this
        // class.
        final pinIsSameAsStoredPin key = (pinIsSameAsStoredPin) o;

        if (!name.equals(key.name)) return false;
        if (!displayName.equals(key.displayName)) return false;
        if (!type.equals(key.type)) return false;
        return value.equals(key.value);
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Standard 31-multiplier combination in the same field order as equals. It also throws
     * NullPointerException if a field is null.
     */
    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + displayName.hashCode();
        result = 31 * result + type.hashCode();
        result = 31 * result + value.hashCode();
        return result;
    }
}
