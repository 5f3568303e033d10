package net.sqlcipher.database;

/**
 * Stand-in for SQLCipher's SQLiteException (net.zetetic:android-database-sqlcipher), which SQLCipher
 * throws when a database cannot be opened with its key. SupportFactory here does not encrypt, so
 * nothing throws it; DbHelper names it in its catch.
 */
public class SQLiteException extends RuntimeException {
}
