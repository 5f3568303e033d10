/*
 * A shared contract for the text ciphers: encrypt and decrypt map strings to strings and report
 * failures as WrappedException.
 */
package crypto;

import app.error.WrappedException;

public abstract class StringCipher extends KeyStoreBase {

    public abstract String decrypt(String str) throws WrappedException;

    public abstract String encrypt(String str) throws WrappedException;
}
