/*
 * Gson-mapped person name with seven string parts, each exposed under its own JSON key and read
 * and written through plain getters and setters. The constructor derives the display and preferred
 * names from the first and last names. After that, no field is recomputed when another changes, so
 * setting the given name leaves the display name as it was. equals and hashCode cover the same
 * seven fields, so equal objects always hash alike.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Objects;

// Data model is used with GSON annotates for mapping
@SuppressWarnings({"WeakerAccess", "unused"})
public class PersonName implements JsonModel {

    @Expose
    @SerializedName("honorificPrefix")
    @Nullable
    private String honorificPrefix;
    @Expose
    @SerializedName("givenName")
    @Nullable
    private String givenName;
    @Expose
    @SerializedName("middleName")
    @Nullable
    private String middleName;
    @Expose
    @SerializedName("familyName")
    @Nullable
    private String familyName;
    @Expose
    @SerializedName("honorificSuffix")
    @Nullable
    private String honorificSuffix;
    @Expose
    @SerializedName("preferredName")
    @Nullable
    private String preferredName;
    // Declared non-null, unlike every other field; JSON without it can still leave it null, and
    // hashCode treats that as 0.
    @Expose
    @SerializedName("displayName")
    @NonNull
    private String displayName;

    public PersonName(@Nullable String first, @Nullable String last) {
        givenName = first;
        familyName = last;
        // The two parts are joined with one space only when both are non-null; otherwise whichever
        // part exists is used, or "" when neither does. Examples: ("Ada", "Lovelace") gives "Ada
        // Lovelace", (null, "Lovelace") gives "Lovelace", (null, null) gives "". Only null is
        // tested, so ("", "Lovelace") gives " Lovelace".
        displayName = first == null ? (last == null ? "" : last) : (last == null ? first : first + " " + last);
        // The preferred name starts as a copy of the first name and can then diverge from it
        // through its setter.
        preferredName = first;
    }

    @Nullable
    public String getHonorificPrefix() {
        return honorificPrefix;
    }

    public void setHonorificPrefix(@Nullable String honorificPrefix) {
        this.honorificPrefix = honorificPrefix;
    }

    @Nullable
    public String getGivenName() {
        return givenName;
    }

    public void setGivenName(@Nullable String givenName) {
        this.givenName = givenName;
    }

    @Nullable
    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(@Nullable String middleName) {
        this.middleName = middleName;
    }

    @Nullable
    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(@Nullable String familyName) {
        this.familyName = familyName;
    }

    @Nullable
    public String getHonorificSuffix() {
        return honorificSuffix;
    }

    @SuppressWarnings("unused")
    public void setHonorificSuffix(@Nullable String honorificSuffix) {
        this.honorificSuffix = honorificSuffix;
    }

    @Nullable
    public String getPreferredName() {
        return preferredName;
    }

    public void setPreferredName(@Nullable String name) {
        preferredName = name;
    }

    @NonNull
    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(@NonNull String name) {
        displayName = name;
    }

    @Override
    @SuppressWarnings("SimplifiableIfStatement")
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        // Comparing exact classes rather than using instanceof means a subclass instance never
        // equals a PersonName, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        PersonName that = (PersonName) o;

        if (!Objects.equals(honorificPrefix, that.honorificPrefix)) return false;
        if (!Objects.equals(givenName, that.givenName)) return false;
        if (!Objects.equals(middleName, that.middleName)) return false;
        if (!Objects.equals(familyName, that.familyName)) return false;
        if (!Objects.equals(honorificSuffix, that.honorificSuffix)) return false;
        if (!Objects.equals(preferredName, that.preferredName)) return false;
        return Objects.equals(displayName, that.displayName);
    }

    @Override
    public int hashCode() {
        // Uses the usual multiply-by-31 hash over the same fields, in the same order as equals.
        // Null parts add 0, and int overflow simply wraps, which still gives a valid hash.
        int result = honorificPrefix != null ? honorificPrefix.hashCode() : 0;
        result = 31 * result + (givenName != null ? givenName.hashCode() : 0);
        result = 31 * result + (middleName != null ? middleName.hashCode() : 0);
        result = 31 * result + (familyName != null ? familyName.hashCode() : 0);
        result = 31 * result + (honorificSuffix != null ? honorificSuffix.hashCode() : 0);
        result = 31 * result + (preferredName != null ? preferredName.hashCode() : 0);
        result = 31 * result + Objects.hashCode(displayName);
        return result;
    }
}
