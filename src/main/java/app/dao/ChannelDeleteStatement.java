/*
 * Holds a reusable shared statement that deletes the Channels row with a given cloudId and chnId;
 * callers bind cloudId to placeholder 1 and chnId to placeholder 2.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChannelDeleteStatement extends SharedSQLiteStatement {
  public ChannelDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Channels WHERE cloudId = ? AND chnId = ?";
    return _query;
  }
}
