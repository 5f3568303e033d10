/*
 * Holds a shared statement that removes every row from the Devices table; it has no placeholders,
 * so nothing needs binding.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeviceDeleteAllStatement extends SharedSQLiteStatement {
  public DeviceDeleteAllStatement(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "DELETE FROM Devices";
    return _query;
  }
}
