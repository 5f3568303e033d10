/*
 * Encrypts and decrypts strings with AES in GCM mode under a 256-bit key. The constructor needs
 * API 24 or higher, loads the Android key store and creates the key when the "my_aes_key" entry is
 * missing. encrypt and decrypt then fetch the key from the key store by the alias field on every
 * call. Each result is Base64 text without line breaks, holding a 12-byte IV followed by the
 * ciphertext and its 128-bit tag, and decrypt reads back exactly that layout.
 */
package crypto;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.annotation.RequiresApi;

import app.error.MessageException;
import app.error.WrappedException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;

public final class AesGcmCipher extends StringCipher {

    public AesGcmCipher() throws WrappedException, MessageException {
        int osVersion = Build.VERSION.SDK_INT;
        if (osVersion < 24) {
            // CipherFactory catches this exception type and falls back to RsaAesCipher.
            throw new MessageException("Unsupported, OS Version ["+ osVersion + "] is too low");
        }
        try {
            // The Android key store must be loaded, here with no parameters, before any alias can
            // be checked or read.
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            ((KeyStore) keyStore).load(null);
            try {
                if (!((KeyStore) keyStore).containsAlias("my_aes_key")) {
                    // Below API 31 the generated key is also written into the key store under
                    // "my_aes_key", with no password and no certificate chain. From API 31 on,
                    // only createKey runs.
                    if (osVersion < 31) {
                        ((KeyStore) keyStore).setKeyEntry("my_aes_key", createKey(), null, null);
                    } else {
                        createKey();
                    }
                }
            } catch (KeyStoreException e) {
                throw new WrappedException(e);
            }
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            throw new WrappedException(e);
        }
    }

    @Override
    public final String encrypt(String plaintext) throws WrappedException {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            Key key = null;
            try {
                key = ((KeyStore) keyStore).getKey((String) alias, null);
            } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                e.printStackTrace();
                throw new WrappedException(e);
            }
            // Mode 1 is ENCRYPT_MODE. No IV is supplied, so the provider makes a fresh random one,
            // which getIV reads back.
            cipher.init(1, key);
            byte[] iv = cipher.getIV();
            byte[] encodedBytes = plaintext.getBytes(StandardCharsets.UTF_8);
            // Output layout: 12-byte IV followed by the GCM ciphertext.
            byte[] output = new byte[(cipher.getOutputSize(encodedBytes.length) + 12)];
            System.arraycopy(iv, 0, output, 0, 12);
            cipher.doFinal(encodedBytes, 0, encodedBytes.length, output, 12);
            // Flag 2 is Base64.NO_WRAP, so the text has no line breaks; decrypt decodes with the
            // same flag.
            return Base64.encodeToString(output, 2);
        } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e2) {
            e2.printStackTrace();
            throw new WrappedException(e2);
        }
    }

    @Override
    public final String decrypt(String encodedString) throws WrappedException {
        byte[] encryptedData = Base64.decode(encodedString, 2);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV and the tag length is 128 bits, matching the layout
            // encrypt writes. Input shorter than 12 bytes makes this constructor throw
            // IllegalArgumentException, which the catch below does not list.
            GCMParameterSpec gcmParamSpec = new GCMParameterSpec(128, encryptedData, 0, 12);
            Key key = null;
            try {
                key = ((KeyStore) keyStore).getKey((String) alias, null);
            } catch (KeyStoreException | NoSuchAlgorithmException | UnrecoverableKeyException e) {
                e.printStackTrace();
                throw new WrappedException(e);
            }
            // Mode 2 is DECRYPT_MODE, with the IV spec taken from the input.
            cipher.init(2, key, gcmParamSpec);
            byte[] plaintext = new byte[cipher.getOutputSize(encryptedData.length - 12)];
            // doFinal checks the tag over all bytes after the IV. Altered data or a different key
            // fails with AEADBadTagException, a BadPaddingException, and reaches the caller as
            // WrappedException. In the 33-byte example, 21 bytes go in and 5 come out.
            cipher.doFinal(encryptedData, 12, encryptedData.length - 12, plaintext, 0);
            return new String(plaintext, StandardCharsets.UTF_8);
        } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e22) {
            throw new WrappedException(e22);
        }
    }

    /**
     * Purpose 3 is PURPOSE_ENCRYPT plus PURPOSE_DECRYPT (1 | 2). The key is 256-bit AES,
     * restricted to GCM with no padding and named by the alias field.
     */
    @RequiresApi(api = 24)
    public final SecretKey createKey() throws WrappedException {
        try {
            KeyGenParameterSpec.Builder keyGenParameterBuilder = new KeyGenParameterSpec.Builder((String) alias, 3);
            keyGenParameterBuilder.setKeySize(256);
            keyGenParameterBuilder.setBlockModes("GCM");
            keyGenParameterBuilder.setEncryptionPaddings("NoPadding");
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(keyGenParameterBuilder.build());
            return keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            throw new WrappedException(e);
        }
    }
}
