package crypto;

/**
 * State shared by the ciphers: the Android key store they open and the alias of the key they keep
 * in it.
 */
public abstract class KeyStoreBase {

    protected Object keyStore;

    protected Object alias = "my_aes_key";
}
