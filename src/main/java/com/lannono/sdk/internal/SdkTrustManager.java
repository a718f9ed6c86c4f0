/*
 * X509TrustManager that validates its arguments and then passes each client or server check to the
 * platform's default X509TrustManager. That manager is looked up again on every call, and no
 * accepted issuers are advertised.
 */
package com.lannono.sdk.internal;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class SdkTrustManager implements X509TrustManager
{
    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        // Bad arguments raise the unchecked IllegalArgumentException, not CertificateException, so
        // callers that catch only CertificateException will not catch them.
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty())
        {
            throw new IllegalArgumentException("null or zero-length parameter");
        }
        platformTrustManager().checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException
    {
        if (chain == null || chain.length == 0 || authType == null || authType.isEmpty())
        {
            throw new IllegalArgumentException("null or zero-length parameter");
        }
        platformTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers()
    {
        // Returns a new empty array on each call, so no issuer names are offered.
        return new X509Certificate[0];
    }

    // Looks up the platform's default X.509 trust manager.
    private static X509TrustManager platformTrustManager() throws CertificateException
    {
        try
        {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store.
            factory.init((KeyStore) null);
            // The first X509TrustManager wins. Lookup errors become CertificateException, so both
            // check methods report them through their declared exception.
            for (TrustManager manager : factory.getTrustManagers())
            {
                if (manager instanceof X509TrustManager)
                {
                    return (X509TrustManager) manager;
                }
            }
        }
        catch (GeneralSecurityException e)
        {
            throw new CertificateException(e);
        }
        // Reached only when the factory supplies no X509TrustManager.
        throw new CertificateException("No default X509TrustManager available");
    }
}
