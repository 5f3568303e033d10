/*
 * Deletes one Channels row per Channel entity through Room's delete-or-update adapter, matching
 * the row on the pair cloudId and chnId.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.db.Channel;

public final class ChannelDeleteAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
  public ChannelDeleteAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "DELETE FROM `Channels` WHERE `cloudId` = ? AND `chnId` = ?";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Channel value) {
    if (value.cloudId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.cloudId);
    }
    if (value.chnId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.chnId);
    }
  }
}
