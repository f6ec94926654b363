package com.norvivel.schoolmanagerteacher.services.client

import java.security.KeyStore
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Trust manager that checks every server certificate against the platform's trusted authorities.
 */
class AllCertsTrustManager : X509TrustManager by (
    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }.trustManagers.filterIsInstance<X509TrustManager>().first()
)
