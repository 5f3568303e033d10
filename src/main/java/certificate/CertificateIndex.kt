/*
 * Indexes CA certificates by subject name, so an issuer is found by looking up a certificate's
 * issuer name and checking its signature with each candidate's public key. The index is built once
 * in init and not changed after that.
 */
package certificate

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * A trust anchor index.
 */
class CertificateIndex constructor(vararg caCerts: X509Certificate) : IssuerLookup {
    private val certsByIssuer: MutableMap<X500Principal, MutableSet<X509Certificate>>

    /**
     * Returns the known certificate whose subject is the issuer of `certificate`
     * and whose public key verifies it.
     */
    override fun findTrustedIssuer(certificate: X509Certificate): X509Certificate? {
        val issuerName: X500Principal? = certificate.getIssuerX500Principal()
        val issuerCerts = certsByIssuer[issuerName]
        if (issuerCerts != null) {
            for (caCert in issuerCerts) {
                try {
                    // verify throws when this candidate's key did not sign the certificate; the
                    // exception is ignored and the next candidate is tried, so the first one that
                    // verifies is returned.
                    certificate.verify(caCert.getPublicKey())
                    return caCert
                } catch (ignored: Exception) {
                }
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return (other === this
                || other is CertificateIndex && other.certsByIssuer == certsByIssuer)
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }

    /**
     * Indexes `caCerts` by their subject name.
     */
    init {
        // Several CAs may share a subject, so each subject maps to an insertion-ordered set; equal
        // certificates are stored once, and no arguments leave the map empty.
        certsByIssuer = LinkedHashMap()
        for (certificate in caCerts) {
            val subject: X500Principal = certificate.getSubjectX500Principal()
            var subjectCerts = certsByIssuer[subject]
            if (subjectCerts == null) {
                subjectCerts = LinkedHashSet()
                certsByIssuer.put(subject, subjectCerts)
            }
            subjectCerts.add(certificate)
        }
    }
}
