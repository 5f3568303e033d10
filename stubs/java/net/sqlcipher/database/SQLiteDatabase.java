package net.sqlcipher.database;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for SQLCipher's SQLiteDatabase (net.zetetic:android-database-sqlcipher), which cannot
 * run on the JVM because it ships only Android native libraries. Holds only getBytes, which turns a
 * passphrase into its UTF-8 bytes as SQLCipher does.
 */
public class SQLiteDatabase {

    public static byte[] getBytes(char[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        ByteBuffer encoded = StandardCharsets.UTF_8.encode(CharBuffer.wrap(data));
        byte[] bytes = new byte[encoded.limit()];
        encoded.get(bytes);
        return bytes;
    }
}
