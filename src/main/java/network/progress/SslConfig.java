/*
 * Builds a TLS socket factory and its trust manager from the platform's default trust store, and
 * hands out OkHttp's standard host name verifier. The constructor does all the work once, and the
 * getters only return what it stored, so the factory and the manager come from the same SSLContext
 * setup. Any failure during setup reaches the caller as one IllegalStateException from the
 * constructor.
 */
package network.progress;

import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The TLS setup of the API client: the platform's trusted certificates and the standard host name
 * check.
 */
public class SslConfig {
    private final X509TrustManager trustManager;
    private final SSLSocketFactory sslSocketFactory;

    public SslConfig() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system's default trusted certificates
            // rather than a custom set.
            factory.init((KeyStore) null);
            X509TrustManager x509 = null;
            // The first X509TrustManager the factory returns is used, and any later ones are
            // ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    x509 = (X509TrustManager) manager;
                    break;
                }
            }
            if (x509 == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers means no client certificate is offered, and the context trusts
            // through the single manager found above.
            context.init(null, new TrustManager[]{x509}, new SecureRandom());
            trustManager = x509;
            sslSocketFactory = context.getSocketFactory();
        } catch (Exception e) {
            // Turns the checked security exceptions, and the missing-manager case above, into one
            // unchecked failure type.
            throw new IllegalStateException("TLS setup failed", e);
        }
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public HostnameVerifier getHostnameVerifier() {
        return OkHostnameVerifier.INSTANCE;
    }
}
