/*
 * Holds a reusable shared statement that deletes the Devices row with a given cloudId, which
 * callers bind to its single placeholder.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeviceDeleteStatement extends SharedSQLiteStatement {
  public DeviceDeleteStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Devices WHERE cloudId = ?";
    return _query;
  }
}
