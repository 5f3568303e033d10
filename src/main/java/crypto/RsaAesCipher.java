/*
 * Encrypts and decrypts strings with AES-GCM under a random 256-bit key. That key is kept in
 * preferences as "encrypted_aes_key", wrapped by an RSA key pair held by RsaKeyManager. The
 * constructor builds the manager, which creates the pair if needed, and then stores a wrapped key
 * if none exists yet. Each encrypt or decrypt call unwraps the key again through getKey. The text
 * format matches AesGcmCipher: Base64 without line breaks of a 12-byte IV, then the ciphertext and
 * the 128-bit tag.
 */
package crypto;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import app.error.CauseException;
import app.error.WrappedException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class RsaAesCipher extends StringCipher {

    public final Context context;
    public final RsaKeyManager rsaKeyManager;

    public RsaAesCipher(@NonNull Context context) throws WrappedException {
        this.context = context;
        try {
            rsaKeyManager = new RsaKeyManager(context);
            ensureKeyStored();
        } catch (CauseException e) {
            e.printStackTrace();
            throw new WrappedException(e);
        }
    }

    @Override
    public final String encrypt(String plainText) throws WrappedException {
        try {
            // Each call gets a fresh 12-byte nonce, since a GCM nonce must not repeat under the
            // same key.
            byte[] nonceBytes = new SecureRandom().generateSeed(12);
            GCMParameterSpec spec = new GCMParameterSpec(128, nonceBytes);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(1, getKey(), spec);
            byte[] iv = cipher.getIV();
            byte[] plainBytes = plainText.getBytes(StandardCharsets.UTF_8);
            // Output layout: 12-byte IV followed by the GCM ciphertext.
            byte[] output = new byte[(cipher.getOutputSize(plainBytes.length) + 12)];
            System.arraycopy(iv, 0, output, 0, 12);
            cipher.doFinal(plainBytes, 0, plainBytes.length, output, 12);
            return Base64.encodeToString(output, 2);
        } catch (ShortBufferException | NoSuchAlgorithmException | InvalidAlgorithmParameterException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            e.printStackTrace();
            throw new WrappedException(e);
        }
    }

    @Override
    public final String decrypt(String encryptedText) throws WrappedException {
        byte[] output = Base64.decode(encryptedText, 2);
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the nonce that encrypt wrote. Input shorter than 12 bytes
            // makes this constructor throw IllegalArgumentException, which is outside the caught
            // types.
            GCMParameterSpec parameterSpec = new GCMParameterSpec(128, output, 0, 12);
            cipher.init(2, getKey(), parameterSpec);
            byte[] plaintext = new byte[cipher.getOutputSize(output.length - 12)];
            // The tag is checked here, so altered text or a changed stored key fails as
            // WrappedException. For example, 21 bytes after the IV yield 5 bytes of text.
            cipher.doFinal(output, 12, output.length - 12, plaintext, 0);
            return new String(plaintext, StandardCharsets.UTF_8);
        } catch (ShortBufferException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | InvalidAlgorithmParameterException | BadPaddingException | IllegalBlockSizeException e) {
            throw new WrappedException(e);
        }
    }

    /**
     * Reads the wrapped key from preferences and unwraps it with the RSA private key.
     * rsaKeyManager.decrypt returns Base64, which is decoded back here to the 32 raw bytes.
     * Returns null when the preference is empty.
     */
    public final Key getKey() throws WrappedException {
        PreferencesStore.getInstance(context);
        String encryptedKey = PreferencesStore.preferences.getString("encrypted_aes_key", "");
        if (!TextUtils.isEmpty(encryptedKey)) {
            try {
                return new SecretKeySpec(Base64.decode(rsaKeyManager.decrypt(encryptedKey), 2), "AES/GCM/NoPadding");
            } catch (CauseException e) {
                e.printStackTrace();
                throw new WrappedException(e);
            }
        }
        return null;
    }

    /**
     * Acts only when no wrapped key is stored, so an existing key is never replaced and earlier
     * ciphertexts stay readable. A 32-byte key wrapped with a 2048-bit RSA key, as createKeyPair
     * makes, and PKCS#1 padding gives 256 bytes, stored as 344 Base64 characters.
     */
    public final void ensureKeyStored() throws CauseException {
        Context context = this.context;
        PreferencesStore.getInstance(context);
        if (TextUtils.isEmpty(PreferencesStore.preferences.getString("encrypted_aes_key", ""))) {
            byte[] clearKey = new byte[32];
            new SecureRandom().nextBytes(clearKey);
            String encryptedKey;
            // Wrap the random AES key with the RSA public key kept in the Android key store.
            try {
                // Only the public key from the certificate stored with the RSA pair is needed to
                // wrap the key.
                PublicKey publicKey = ((KeyStore) rsaKeyManager.keyStore).getCertificate((String) rsaKeyManager.alias).getPublicKey();
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(1, publicKey);
                encryptedKey = Base64.encodeToString(cipher.doFinal(clearKey), 2);
            } catch (KeyStoreException | NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
                e.printStackTrace();
                throw new CauseException(e);
            }
            PreferencesStore.getInstance(context);
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so getKey sees the new key immediately.
            PreferencesStore.preferences.edit().putString("encrypted_aes_key", encryptedKey).apply();
        }
    }
}
