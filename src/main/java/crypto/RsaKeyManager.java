/*
 * Owns the RSA key pair in the Android key store that wraps the AES key of RsaAesCipher. The
 * constructor loads the key store and creates a pair under the alias field when no "my_aes_key"
 * entry exists. decrypt unwraps Base64 RSA ciphertext with the private key and returns the plain
 * bytes re-encoded as Base64 text.
 */
package crypto;

import android.content.Context;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import app.error.CauseException;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

public final class RsaKeyManager extends KeyStoreBase {

    public RsaKeyManager(@NonNull Context context) throws CauseException {
        try {
            // load(null) is required before the Android key store can be queried.
            this.keyStore = KeyStore.getInstance("AndroidKeyStore");
            ((KeyStore) this.keyStore).load(null);
            try {
                if (!((KeyStore) this.keyStore).containsAlias("my_aes_key")) {
                    Log.e("RSACipher", "my_aes_key NOT exists in KeyStore");
                    createKeyPair(context);
                } else {
                    Log.i("RSACipher", "my_aes_key exists in KeyStore");
                }
            } catch (KeyStoreException e) {
                throw new CauseException(e);
            }
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            throw new CauseException(e);
        }
    }

    /**
     * Generates a 2048-bit RSA pair inside the Android key store under the alias field. It has a
     * self-signed certificate whose subject is CN plus the alias, serial number 10, and validity
     * from now to 30 years ahead. The generator stores the pair itself, so the returned KeyPair is
     * not kept.
     */
    public final void createKeyPair(Context context) throws CauseException {
        Calendar start = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        end.add(Calendar.YEAR, 30);
        String alias = (String) this.alias;
        KeyPairGeneratorSpec spec = new android.security.KeyPairGeneratorSpec.Builder(context).setAlias(alias).setSubject(new X500Principal("CN=" + alias)).setKeySize(2048).setSerialNumber(BigInteger.TEN).setStartDate(start.getTime()).setEndDate(end.getTime()).build();
        try {
            KeyPairGenerator kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
            kpGenerator.initialize(spec);
            kpGenerator.generateKeyPair();
        } catch (NoSuchAlgorithmException | NoSuchProviderException | InvalidAlgorithmParameterException e) {
            e.printStackTrace();
            throw new CauseException(e);
        }
    }

    /**
     * Mode 2 is DECRYPT_MODE with PKCS#1 padding, which reverses the wrap in
     * RsaAesCipher.ensureKeyStored. A 256-byte block from a 2048-bit key decrypts to the 32-byte
     * AES key, returned as 44 Base64 characters without line breaks.
     */
    public final String decrypt(String encodedString) throws CauseException {
        byte[] output;
        try {
            PrivateKey privateKey = (PrivateKey) ((KeyStore) keyStore).getKey((String) alias, null);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(2, privateKey);
            output = cipher.doFinal(Base64.decode(encodedString, 2));
        } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new CauseException(e);
        }
        return Base64.encodeToString(output, 2);
    }

}
