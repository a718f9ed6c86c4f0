package com.lannono.crypto;

import com.lannono.sdk.internal.KeystoreCipher;

/**
 * This class CSXStorageFactory represents a factory class for creating CSXStorage objects.
 */
public final class CSXStorageFactory {

    /**
     * Throwing here means even a reflective call cannot create an instance; the class has only
     * static members.
     */
    private CSXStorageFactory() {
        throw new AssertionError();
    }

    /**
     * Creates new instance of {@link CSXStorage}.
     *
     * @return instance of {@link CSXStorage}
     */
    public static CSXStorage newInstance() {
        // Each call returns a new instance; nothing is cached.
        return new KeystoreCipher();
    }
}
