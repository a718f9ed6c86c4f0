/*
 * Converts between the public Profile and the internal UserProfile2 model. toUserProfile copies
 * five basic fields. toProfile throws SdkException when the id or user name is missing. When
 * ProfileFieldChecker says the primary phone or email needs a fallback, toProfile uses the first
 * entry of the matching list instead.
 */
package com.lannono.sdk.internal;

import androidx.annotation.NonNull;

import com.lannono.sdk.CallsignError;
import com.lannono.sdk.activation.Profile;

public class ProfileMapper
{
    private final SdkDataStore biometric;

    public ProfileMapper()
    {
        biometric = SdkComponent.getInstance().getDataStore();
    }

    public static UserProfile2 toUserProfile(@NonNull final Profile profile)
    {
        // Arguments go in the order user name, first name, last name, phone, email; no subscriber
        // id is passed on.
        UserProfile2 userProfile = new UserProfile2(profile.getUserName(),
            profile.getFirstName(),
            profile.getLastName(),
            profile.getPhoneNumber(),
            profile.getEmail());
        return userProfile;
    }

    public Profile toProfile(@NonNull final UserProfile2 userProfile) throws SdkException
    {
        final String id = userProfile.getId();
        final String userName = userProfile.getUserName();
        // Both values are required; the error details print each of them, so a missing one shows
        // as null.
        if (id == null || userName == null)
        {
            final SdkException.Builder builder =
                new SdkException.Builder(CallsignError.INVALID_PROFILE_DATA);
            builder.details = "subscriberId: " + id + ", userName: " + userName;
            throw builder.build();
        }

        String firstName = userProfile.getFirstName();
        String lastName = userProfile.getLastName();
        String phone = userProfile.getPrimaryPhone();
        new ProfileFieldChecker();
        // When needsFallback flags the primary phone, the first listed phone replaces it; with an
        // empty list, the primary value is kept as it is.
        if(ProfileFieldChecker.needsFallback(phone))
        {
            if(!userProfile.getPhoneNumbers().isEmpty())
            {
                phone = userProfile.getPhoneNumbers().get(0).getValue();
            }
        }
        String email = userProfile.getPrimaryEmail();
        new ProfileFieldChecker();
        // Email follows the same rule as phone: the first listed email is used only when the list
        // is not empty.
        if(ProfileFieldChecker.needsFallback(email))
        {
            if(!userProfile.getEmails().isEmpty())
            {
                email = userProfile.getEmails().get(0).getValue();
            }
        }

        final Profile profile = Profile.forRegistration(userName,
            firstName,
            lastName,
            phone,
            email);
        // forRegistration takes no id, so the subscriber id is set on the built profile
        // afterwards.
        profile.setSubscriberId(id);
        return profile;
    }


}
