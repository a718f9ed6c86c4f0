/*
 * Extends UserProfile with an encryption key and an encryption version, each with its own getter
 * and setter. A second constructor builds it from another profile by passing each value read from
 * that profile into the matching base setter. isBlank checks three base values for emptiness.
 */
package messaging.callbacks;

import android.text.TextUtils;

import com.evdedex.api.response.model.UserProfile;
import com.evdedex.infra.utils.EncryptionVersion;

public class EncryptedUserProfile extends UserProfile {
    private String encryptionKey;
    private EncryptionVersion encryptionVersion;

    public EncryptedUserProfile(String id, String name, UserType userType) {
        super(id, name, userType);
    }

    /**
     * The encryption key and version are not copied from the source and stay null until set.
     */
    public EncryptedUserProfile(UserProfile profile) {
        super(profile.e(), profile.g(), profile.n());

        u(profile.h());
        x(profile.j());
        o(profile.b());
        A(profile.m());
        p(profile.c());
        q(profile.d());
        z(profile.l());
        y(profile.k());
    }

    public String getEncryptionKey() {
        return encryptionKey;
    }

    public EncryptionVersion getEncryptionVersion() {
        return encryptionVersion;
    }

    /**
     * True only when all three values are empty; TextUtils.isEmpty treats null as empty too.
     */
    public boolean isBlank() {
        return TextUtils.isEmpty(e()) && TextUtils.isEmpty(g()) && TextUtils.isEmpty(i());
    }

    public void setEncryptionKey(String encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public void setEncryptionVersion(EncryptionVersion encryptionVersion) {
        this.encryptionVersion = encryptionVersion;
    }
}
