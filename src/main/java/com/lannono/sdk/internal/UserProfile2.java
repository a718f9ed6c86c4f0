/*
 * Gson-mapped user profile holding identifiers, a PersonName, a birth date and lists of emails,
 * phones, addresses and attributes. The constructor fills in the name and marks the given email
 * and phone as primary, and the primary getters later find those entries. The name and list
 * getters supply missing values on demand. equals and hashCode call those getters, so a null list
 * and an empty one, or a missing name and an all-null PersonName, compare equal and hash alike.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.sdk.common.data.network.model.JsonModel;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// Serializable data class - annotated for GSON
@SuppressWarnings({"WeakerAccess", "unused"})
public class UserProfile2 implements JsonModel {

    // Only setId or JSON input fills this field; the constructor never sets it, so it stays null
    // until then.
    @Expose
    @SerializedName("id")
    @Nullable
    private String id;

    /** User name passed in at construction */
    @Expose
    @SerializedName("userName")
    @Nullable
    private final String userName;

    @Expose
    @SerializedName("name")
    @Nullable
    private PersonName name;

    @Expose
    @SerializedName("dateOfBirth")
    @Nullable
    private String dateOfBirth;

    @Expose
    @SerializedName("emails")
    @Nullable
    private List<ProfileField> emails = new ArrayList<>();

    @Expose
    @SerializedName("phoneNumbers")
    @Nullable
    private List<PhoneField> phoneNumbers = new ArrayList<>();

    @Expose
    @SerializedName("addresses")
    @Nullable
    private List<Address> addresses = null;

    @Expose
    @SerializedName("attributes")
    @Nullable
    private List<Attribute> attributes = null;

    /**
     * Create a new user profile
     * @param id user name
     * @param firstName given and first name
     * @param lastName family and last name
     * @param phoneNumber user's mobile phone number
     * @param email user's email address
     */
    public UserProfile2(@NonNull String id, @Nullable String firstName, @Nullable String lastName,
                       @Nullable String phoneNumber, @Nullable String email) {

        // The constructor argument named id is stored as the user name, not in the id field.
        userName = id;
        StringChecks checks = new StringChecks();
        // A name object is created only when at least one part is non-empty. A profile with
        // neither part keeps name null until getName is first called.
        if (!checks.isNullOrEmpty(firstName) || !checks.isNullOrEmpty(lastName)) {
            getName().setGivenName(firstName);
            getName().setFamilyName(lastName);
            // Unlike in PersonName's constructor, empty strings count as missing here, and the
            // space is added only when both parts are non-empty. Examples: ("Ada", "") gives
            // "Ada", ("", "Lovelace") gives "Lovelace", ("Ada", "Lovelace") gives "Ada Lovelace".
            getName().setDisplayName((checks.isNullOrEmpty(firstName) ? "" : firstName)
                    + (checks.isNullOrEmpty(firstName) || checks.isNullOrEmpty(lastName) ? "" : " ")
                    + (checks.isNullOrEmpty(lastName) ? "" : lastName));
        }
        if (!checks.isNullOrEmpty(email)) {
            // The email becomes the first entry in the list and is flagged primary, which is the
            // flag getPrimaryEmail looks for.
            ProfileField field = new ProfileField(email);
            field.setPrimary(true);
            getEmails().add(field);
        }
        if (!checks.isNullOrEmpty(phoneNumber)) {
            PhoneField field = new PhoneField(phoneNumber);
            field.setPrimary(true);
            getPhoneNumbers().add(field);
        }
    }

    @Nullable
    public String getPrimaryEmail() {
        // Returns the value of the first entry flagged primary, skipping null entries. The result
        // is null when the list is null, the list is empty or no entry is primary.
        if (emails != null && !emails.isEmpty()) {
            for (ProfileField field : emails) {
                if (field != null && field.isPrimary())
                    return field.getValue();
            }
        }
        return null;
    }

    @Nullable
    public String getPrimaryPhone() {
        // Applies the same rule as getPrimaryEmail to the phone numbers.
        if (phoneNumbers != null && !phoneNumbers.isEmpty()) {
            for (PhoneField field : phoneNumbers) {
                if (field != null && field.isPrimary())
                    return field.getValue();
            }
        }
        return null;
    }

    @NonNull
    public String getFirstName() {
        // Never returns null: a missing name or a missing given name yields "".
        if (name != null && name.getGivenName() != null)
            return name.getGivenName();
        else
            return "";
    }

    @NonNull
    public String getLastName() {
        if (name != null && name.getFamilyName() != null)
            return name.getFamilyName();
        else
            return "";
    }

    public void setId(@Nullable String id) {
        this.id = id;
    }

    @NonNull
    public final PersonName getName() {
        // Creates and stores an empty name, whose display name is "", the first time it is needed.
        // Because equals and hashCode call this getter, even they can assign this field.
        if (name == null)
            name = new PersonName(null, null);
        return name;
    }

    public void setName(@NonNull PersonName name) {
        this.name = name;
    }

    @Nullable
    public final String getUserName() {
        return userName;
    }

    @Nullable
    public String getId() {
        return id;
    }

    @NonNull
    public final List<ProfileField> getEmails() {
        // Creates and stores an empty list on first access, so callers can add to the returned
        // list and the additions are kept.
        if (emails == null)
            emails = new ArrayList<>();
        return emails;
    }

    @Nullable
    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setAttributes(@Nullable List<Attribute> attributes) {
        this.attributes = attributes;
    }

    public void setAddresses(@Nullable List<Address> addresses) {
        this.addresses = addresses;
    }

    public void setDateOfBirth(@Nullable String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmails(@NonNull List<ProfileField> emails) {
        this.emails = emails;
    }

    public void setPhoneNumbers(@NonNull List<PhoneField> phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    @NonNull
    public final List<Address> getAddresses() {
        if (addresses == null)
            addresses = new ArrayList<>();
        return addresses;
    }

    @NonNull
    public final List<Attribute> getAttributes() {
        // Unlike the other list getters, a null field yields a new list that is not stored, so
        // entries added to it are not kept in the profile.
        return attributes == null ? new ArrayList<>() : attributes;
    }

    @NonNull
    public final List<PhoneField> getPhoneNumbers() {
        if (phoneNumbers == null)
            phoneNumbers = new ArrayList<>();
        return phoneNumbers;
    }

    @SuppressWarnings({"SimplifiableIfStatement", "RedundantIfStatement"})
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a UserProfile2.
        if (o == null || getClass() != o.getClass()) return false;

        UserProfile2 profile = (UserProfile2) o;

        if (!Objects.equals(id, profile.id)) return false;
        if (!Objects.equals(userName, profile.userName)) return false;
        if (!Objects.equals(getName(), profile.getName())) return false;
        if (!Objects.equals(dateOfBirth, profile.dateOfBirth)) return false;
        if (!Objects.equals(getEmails(), profile.getEmails())) return false;
        if (!Objects.equals(getPhoneNumbers(), profile.getPhoneNumbers())) return false;
        if (!Objects.equals(getAddresses(), profile.getAddresses())) return false;
        return Objects.equals(getAttributes(), profile.getAttributes());
    }

    @Override
    public int hashCode() {
        // Hashes the same eight values as equals, through the same getters, so profiles that
        // compare equal hash alike. The field order differs from equals, which does not affect
        // that consistency.
        int result = userName != null ? userName.hashCode() : 0;
        result = 31 * result + (id != null ? id.hashCode() : 0);
        result = 31 * result + getName().hashCode();
        result = 31 * result + (dateOfBirth != null ? dateOfBirth.hashCode() : 0);
        result = 31 * result + getEmails().hashCode();
        result = 31 * result + getPhoneNumbers().hashCode();
        result = 31 * result + getAddresses().hashCode();
        result = 31 * result + getAttributes().hashCode();
        return result;
    }
}
