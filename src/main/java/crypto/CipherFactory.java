/*
 * Lazily builds one StringCipher that is shared through a static field, and records the choice in
 * the "encrypt_mode" preference so later runs reuse it. An empty mode picks AesGcmCipher on API 24
 * and up, and RsaAesCipher otherwise. "aes_gcm" retries AesGcmCipher and, on MessageException,
 * falls back to RsaAesCipher and rewrites the mode. Any other value uses RsaAesCipher.
 */
package crypto;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import app.error.MessageException;
import app.error.WrappedException;

public final class CipherFactory {

    public static StringCipher cipher;

    public static StringCipher getCipher(Context context) throws WrappedException {
        if (cipher == null) {
            // getInstance must run first, because it fills the static preferences field that the
            // next line reads.
            PreferencesStore.getInstance(context);
            String mode = PreferencesStore.preferences.getString("encrypt_mode", "");
            if (TextUtils.isEmpty(mode)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        cipher = new AesGcmCipher();
                    } catch (MessageException ignore) {
                    }
                    PreferencesStore.getInstance(context);
                    PreferencesStore.preferences.edit().putString("encrypt_mode", "aes_gcm").apply();
                } else {
                    cipher = new RsaAesCipher(context);
                    PreferencesStore.getInstance(context);
                    PreferencesStore.preferences.edit().putString("encrypt_mode", "rsa_aes_gcm").apply();
                }
            } else if ("aes_gcm".equals(mode)) {
                try {
                    cipher = new AesGcmCipher();
                } catch (MessageException e) {
                    e.printStackTrace();
                    cipher = new RsaAesCipher(context);
                    PreferencesStore.getInstance(context);
                    PreferencesStore.preferences.edit().putString("encrypt_mode", "rsa_aes_gcm").apply();
                }
            } else {
                cipher = new RsaAesCipher(context);
            }
        }
        return cipher;
    }
}
