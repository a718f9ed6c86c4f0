package com.lannono.crypto;

/**
 * Stand-in for the Callsign SDK's secure key storage interface (vendor code that can't be had): the
 * members its key-store implementation (sdk.internal.KeystoreCipher over AbstractKeyStoreStorage)
 * overrides.
 */
public interface CSXStorage {
    boolean keyCreate(String storagePath, String keyAlgorithm, String keyCurve, String hashAlgorithm, int keyLen,
                      boolean forceHardware);

    byte[] encrypt(String storagePath, String algorithm, String bitlen, String hashAlgo, byte[] passData,
                   byte[] updateAAD);

    byte[] decrypt(String storagePath, String algorithm, String bitlen, String hashAlgo, byte[] passData,
                   byte[] updateAAD);

    boolean keyTypeSupported(String algorithm, String bitlen, String hashAlgo, int len, boolean secureHardware);

    void keyDelete(String entropyLabel);

    boolean keyLabelExists(String entropyLabel);
}
