/*
 * Deletes Devices rows through Room's delete-or-update adapter, matching each Device entity on its
 * cloudId alone.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.db.Device;

public final class DeviceDeleteAdapter extends EntityDeletionOrUpdateAdapter<Device> {
  public DeviceDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Devices` WHERE `cloudId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Device value) {
    if (value.cloudId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.cloudId);
    }
  }
}
