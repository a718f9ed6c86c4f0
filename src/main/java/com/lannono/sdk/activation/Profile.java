package com.lannono.sdk.activation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.regex.Pattern;

/**
 * Profile values that can be provided for registration or reactivation.
 */
public class Profile implements Parcelable {

    /**
     * \p{Graph} is visible ASCII with no space, length 3 to 50. For example "ab" fails on length
     * and "a b" fails on the space.
     */
    private static final String USERNAME_REGEX = "[\\p{Graph}]{3,50}";

    /**
     * \p{Print} is \p{Graph} plus the space character, so inner spaces are allowed; {1,} already
     * rejects the empty string.
     */
    private static final String PROFILE_REGEX = "[\\p{Print}]{1,}";

    /**
     * {@link Parcelable} implementation.
     */
    public static final Creator<Profile> CREATOR = new Creator<Profile>() {
        @Override
        public Profile createFromParcel(Parcel parcel) {
            return new Profile(parcel);
        }

        @Override
        public Profile[] newArray(int i) {
            return new Profile[i];
        }
    };

    @NonNull
    private final String mUserName;

    @Nullable
    private String mFirstName;

    @Nullable
    private String mLastName;

    @Nullable
    private String mEmail;

    @Nullable
    private String mPhoneNumber;

    @Nullable
    private String mSubscriberId;

    /**
     * Reactivation profile: every field except the username stays null.
     */
    private Profile(@NonNull String userName) {
        mUserName = userName;
    }

    private Profile(@NonNull String userName,
                    @Nullable String firstName,
                    @Nullable String lastName,
                    @Nullable String phoneNumber,
                    @Nullable String email) {
        mUserName = userName;
        mFirstName = firstName;
        mLastName = lastName;
        mPhoneNumber = phoneNumber;
        mEmail = email;
    }

    /**
     * Read order must match writeToParcel exactly, field for field, or values land in the wrong
     * fields.
     */
    protected Profile(Parcel in) {
        mUserName = in.readString();
        mFirstName = in.readString();
        mLastName = in.readString();
        mPhoneNumber = in.readString();
        mEmail = in.readString();
        mSubscriberId = in.readString();
    }

    /**
     * Creates profile that can be used for re-activation operation. Method validates the username
     * and throws {@link IllegalArgumentException} when it is invalid. If there is any doubt whether
     * given username is valid, {@link Profile#isUsernameValid(String)} can be used.
     *
     * @param username value of username.
     *
     * @return profile object that can be used for re-activation.
     */
    @NonNull
    public static Profile forReactivation(@NonNull String username) {
        // Trimming comes before validation, so "  bob  " becomes "bob" and passes; the exception
        // message shows the trimmed value.
        username = sanitizeInput(username);
        if (!isUsernameValid(username)) {
            throw new IllegalArgumentException("Username: '" + username + "' is invalid");
        }

        return new Profile(username);
    }

    /**
     * Creates profile that can be used for registration operation. All values are trimmed and
     * the username is validated; {@link IllegalArgumentException} is thrown when it is invalid.
     *
     * @param username    value of username, mandatory to perform registration.
     * @param firstName   value of first name.
     * @param lastName    value of last name.
     * @param phoneNumber value of phone number.
     * @param email       value of email.
     *
     * @return profile object that can be used for registration.
     */
    @NonNull
    public static Profile forRegistration(@NonNull String username,
                                          @Nullable String firstName,
                                          @Nullable String lastName,
                                          @Nullable String phoneNumber,
                                          @Nullable String email) {
        // Null optional fields become empty strings here, so a registration profile returns ""
        // rather than null from those getters.
        username = sanitizeInput(username);
        firstName = sanitizeInput(firstName);
        lastName = sanitizeInput(lastName);
        phoneNumber = sanitizeInput(phoneNumber);
        email = sanitizeInput(email);

        // Only the username is validated; the other fields are stored as given after trimming,
        // even if isFieldValid would reject them.
        validateRequiredFields(username);
        return new Profile(username, firstName, lastName, phoneNumber, email);
    }

    /**
     * Returns whether provided value matches expected constraints for profile fields.
     * Profile fields should be non-empty and consist of printable ASCII characters.
     *
     * @param value string that should be validated.
     *
     * @return true when value is valid, false otherwise.
     */
    public static boolean isFieldValid(@NonNull String value) {
        return !value.isEmpty() && isValid(value, PROFILE_REGEX);
    }

    /**
     * Returns whether provided username matches expected constraints. Usernames should be
     * visible ASCII characters with a length constraint 3 <= length <= 50.
     *
     * @param username string that should be validated.
     *
     * @return true when username is valid, false otherwise.
     */
    public static boolean isUsernameValid(@NonNull String username) {
        return !username.isEmpty() && isValid(username, USERNAME_REGEX);
    }

    private static boolean isValid(@NonNull String value, @NonNull String regex) {
        // The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(value).matches();
    }

    /**
     * Trims the input.
     *
     * @param input the input to sanitize
     *
     * @return trimmed input, or an empty string when input is null
     */
    public static String sanitizeInput(@Nullable String input) {
        // String.trim removes only characters up to U+0020, so other Unicode whitespace stays and
        // can fail validation.
        return input != null ? input.trim() : "";
    }

    private static void validateRequiredFields(@NonNull String username) {
        if (!isUsernameValid(username)) {
            throw new IllegalArgumentException("Username: '" + username + "' is invalid");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order must match the Parcel constructor; mSubscriberId goes last.
        parcel.writeString(mUserName);
        parcel.writeString(mFirstName);
        parcel.writeString(mLastName);
        parcel.writeString(mPhoneNumber);
        parcel.writeString(mEmail);
        parcel.writeString(mSubscriberId);
    }

    @Nullable
    public String getEmail() {
        return mEmail;
    }

    @Nullable
    public String getFirstName() {
        return mFirstName;
    }

    @Nullable
    public String getLastName() {
        return mLastName;
    }

    @Nullable
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    @Nullable
    public String getSubscriberId() {
        return mSubscriberId;
    }

    @NonNull
    public String getUserName() {
        return mUserName;
    }

    /**
     * The only mutable field. Neither factory sets it, so it stays null until this is called, and
     * it survives parceling.
     */
    public void setSubscriberId(@NonNull String subscriberId) {
        mSubscriberId = subscriberId;
    }
}
