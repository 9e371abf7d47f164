// Stand-in for SQLCipher's net.sqlcipher.Cursor (SQLCipher's native library can't load on the JVM).
// It is Android's own Cursor under SQLCipher's name.
package net.sqlcipher;

public interface Cursor extends android.database.Cursor {
}
