package com.lannono.sdk.authentication;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannono.arocontroller.authentication.model.AuthenticatorChallengeData;
import com.lannono.arocontroller.model.policy.requirements.RequirementType;
import com.lannono.sdk.authentication.ui.common.presentation.HideButton;
import com.lannono.sdk.internal.InternalLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Contains common ui data for an authentication screen.
 * <p>
 *     Any value contained in this object should be treated as nullable. Assume that every property
 *     is nullable until marked with {@link NonNull}
 * </p>
 */
public class AuthUiData implements Parcelable {
    /**
     * Represents the requirement type that this entity is for
     */
    @NonNull
    private final RequirementType mRequirementType;
    /**
     * the image string to display
     */
    @Nullable
    private final String mImage;

    /**
     * the title of the authentication screen
     */
    @Nullable
    private final String mTitle;

    /**
     * the message text to display
     */
    @Nullable
    private final String mMessage;

    /**
     * the description text to display
     */
    @Nullable
    private final String mDescription;

    /**
     * This is null when built without CS_HIDE_BUTTON_LIST, but it is never null after unparceling.
     */
    @Nullable
    private final List<HideButton> mButtonsToHide;

    /**
     * Creates the data object
     * @param requirementType represents the type of requirement to be satisfied.
     * @param image containing the url for the logo
     * @param title containing the title to display
     * @param message containing the message to display
     * @param description containing the description to display
     * @param buttonsToHide containing the buttons to hide
     */
    private AuthUiData(@NonNull RequirementType requirementType,
                       @Nullable String image,
                       @Nullable String title,
                       @Nullable String message,
                       @Nullable String description,
                       @Nullable List<HideButton> buttonsToHide) {
        mRequirementType = requirementType;
        mImage = image;
        mTitle = title;
        mMessage = message;
        mDescription = description;
        mButtonsToHide = buttonsToHide;
    }

    /**
     * Fields are read in the exact order writeToParcel writes them, so change both together.
     */
    protected AuthUiData(Parcel in) {
        mRequirementType = (RequirementType) in.readSerializable();
        mImage = in.readString();
        mTitle = in.readString();
        mMessage = in.readString();
        mDescription = in.readString();
        // readList appends into an empty list. A list written as null therefore comes back empty,
        // not null.
        mButtonsToHide = new ArrayList<>();
        in.readList(mButtonsToHide, HideButton.class.getClassLoader());
    }

    /**
     * Creates ui data from the given challenge data.
     * @param challengeData represents the challenge data to inspect
     * @param requirementType the requirement type that this entity is for
     * @return an instance of ui data.
     */
    @NonNull
    public static AuthUiData fromChallengeData(@NonNull List<AuthenticatorChallengeData> challengeData,
                                               @NonNull RequirementType requirementType) {
        // Only the entries with recognised ids fill the result. Any others leave their fields
        // null.
        return getBuilderWithChallengeData(challengeData, requirementType).create();
    }

    @NonNull
    private static Builder getBuilderWithChallengeData(@Nullable List<AuthenticatorChallengeData> challengeData,
                                                       @NonNull RequirementType requirementType) {
        Builder builder = new Builder(requirementType);
        // With no challenge data, only the requirement type is set and every display field stays
        // null.
        if (challengeData == null) {
            return builder;
        }

        // Each setter replaces its value, so a later entry with the same id overwrites an earlier
        // one. Entries with unrecognised ids are ignored.
        for (AuthenticatorChallengeData challenge : challengeData) {
            String id = challenge.getId();
            String displayValue = challenge.getDisplayValue();
            // The constant goes on the left of equals, so a challenge with a null id simply
            // matches nothing.
            if ("CS_LOGO_URL".equals(id)) {
                builder.image(displayValue);
            } else if ("CS_TITLE".equals(id)) {
                builder.title(displayValue);
            } else if ("CS_MESSAGE".equals(id)) {
                builder.message(displayValue);
            } else if ("CS_DESCRIPTION".equals(id)) {
                builder.description(displayValue);
            } else if ("CS_HIDE_BUTTON_LIST".equals(id)) {
                // The button names come from the nested challenge data, not from this entry's
                // display value.
                builder.buttonsToHide(getHideButtonListFromChallengeData(challenge));
            }
        }
        return builder;
    }

    @NonNull
    private static List<HideButton> getHideButtonListFromChallengeData(@NonNull AuthenticatorChallengeData challengeData) {
        // This returns an empty list, never null, when there are no nested entries.
        List<HideButton> list = new ArrayList<>();
        final List<AuthenticatorChallengeData> buttonData = challengeData.getAuthenticatorChallengeData();
        if (buttonData != null) {
            for (AuthenticatorChallengeData button : buttonData) {
                try {
                    // Names are matched exactly and case-sensitively against HideButton constants.
                    // An unmatched name is dropped and the remaining buttons still load.
                    list.add(HideButton.valueOf(button.getDisplayValue()));
                } catch (IllegalArgumentException | NullPointerException e) {
                    // Unknown button types are skipped
                    InternalLogger.getDisplayValue().describeContents();
                    String tag = Builder.TAG;
                }
            }
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This can be null for an instance from the Builder, but it is never null for one created from
     * a Parcel.
     */
    @Nullable
    public List<HideButton> getButtonsToHide() {
        return mButtonsToHide;
    }

    /**
     * Retrieves the description of the authentication screen.
     * @return string representing the description
     */
    @Nullable
    public String getDescription() {
        return mDescription;
    }

    /**
     * Retrieves the url for the logo.
     * @return string url representing the logo
     */
    @Nullable
    public String getImage() {
        return mImage;
    }

    /**
     * Retrieves the message of the authentication screen.
     * @return string representing the message
     */
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    /**
     * Retrieves the requirement type that this entity is for
     * @return the requirement type that this entity is for
     */
    @NonNull
    public RequirementType getRequirementType() {
        return mRequirementType;
    }

    /**
     * Retrieves the title of the authentication screen.
     * @return string representing the title
     */
    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The requirement type goes in as Serializable. Each HideButton in the list is written
        // through Parcel's writeValue.
        out.writeSerializable(mRequirementType);
        out.writeString(mImage);
        out.writeString(mTitle);
        out.writeString(mMessage);
        out.writeString(mDescription);
        out.writeList(mButtonsToHide);
    }

    public static final Creator<AuthUiData> CREATOR = new Creator<AuthUiData>() {
        @Override
        public AuthUiData createFromParcel(Parcel in) {
            return new AuthUiData(in);
        }

        @Override
        public AuthUiData[] newArray(int size) {
            return new AuthUiData[size];
        }
    };

    /**
     * Builder for a {@link AuthUiData} object.
     */
    public static class Builder {
        @NonNull
        private static final String TAG = "Builder";

        @NonNull
        private RequirementType mRequirementType;

        @Nullable
        private String mImage;

        @Nullable
        private String mTitle;

        @Nullable
        private String mMessage;

        @Nullable
        private String mDescription;

        @Nullable
        private List<HideButton> mButtonsToHide;
        
        /**
         * Constructor for the builder of {@link AuthUiData}
         * @param requirementType the requirement type that this entity is for
         */
        public Builder(@NonNull RequirementType requirementType) {
            // Every display field starts as null until its setter is called.
            mRequirementType = requirementType;
        }

        /**
         * Sets buttons to hide on a requirement.
         * @param buttonsToHide to be hidden
         * @return Builder the object to aid chaining of builder methods
         */
        public Builder buttonsToHide(@Nullable List<HideButton> buttonsToHide) {
            // The list is kept by reference, so later changes by the caller also reach the built
            // object.
            this.mButtonsToHide = buttonsToHide;
            return this;
        }

        /**
         * creates the {@link AuthUiData}.
         * @return creates the instance of {@link AuthUiData}
         */
        @NonNull
        public AuthUiData create() {
            // The builder can be reused. Each create call passes the same list reference, so
            // instances built from one builder share it.
            return new AuthUiData(mRequirementType,
                    mImage,
                    mTitle,
                    mMessage,
                    mDescription,
                    mButtonsToHide);
        }

        /**
         * Builder method to set the description of the authentication screen. The value
         * <code>null</code> is allowed.
         * @param description string representing the description
         * @return Builder the object to aid chaining of builder methods
         */
        public Builder description(@Nullable String description) {
            this.mDescription = description;
            return this;
        }

        /**
         * Builder method to set the url of the authentication screen.  The value <code>null</code>
         * is allowed
         * @param image string representing the url of the image
         * @return Builder the object to aid chaining of builder methods
         */
        public Builder image(@Nullable String image) {
            this.mImage = image;
            return this;
        }

        /**
         * Builder method to set the message of the authentication screen. The value
         * <code>null</code> is allowed.
         * @param message string representing the message
         * @return Builder the object to aid chaining of builder methods
         */
        public Builder message(@Nullable String message) {
            this.mMessage = message;
            return this;
        }

        /**
         * Sets the requirement type that this entity is for
         * @param requirementType is the requirement type that this entity is for
         * @return returns this builder
         */
        public Builder requirementType(@NonNull RequirementType requirementType) {
            // This replaces the requirement type given to the constructor.
            this.mRequirementType = requirementType;
            return this;
        }

        /**
         * Builder method to set the title of the authentication screen. The value
         * <code>null</code> is allowed.
         * @param title string representing the title
         * @return Builder the object to aid chaining of builder methods
         */
        public Builder title(@Nullable String title) {
            this.mTitle = title;
            return this;
        }
    }
}
