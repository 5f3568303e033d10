/*
 * Updates a Channels row from a Channel entity, rewriting all eight columns and finding the row by
 * cloudId and chnId. UPDATE OR ABORT makes a constraint violation abort the statement and undo its
 * changes. Placeholders 1 to 8 follow the same column order as the insert adapter, and 9 and 10
 * repeat the key for the WHERE clause.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.db.Channel;

public final class ChannelUpdateAdapter extends EntityDeletionOrUpdateAdapter<Channel> {
  public ChannelUpdateAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "UPDATE OR ABORT `Channels` SET `cloudId` = ?,`chnId` = ?,`chnName` = ?,`sortIndex` = ?,`streamType` = ?,`shared` = ?,`right` = ?,`devType` = ? WHERE `cloudId` = ? AND `chnId` = ?";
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
    if (value.chnName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.chnName);
    }
    // sortIndex is a primitive, so it is always bound, never NULL.
    statement.bindLong(4, value.sortIndex);
    if (value.streamType == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.streamType);
    }
    final Integer _tmp;
    // true binds 1, false binds 0 and null binds NULL.
    _tmp = value.shared == null ? null : (value.shared ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp);
    }
    if (value.right == null) {
      statement.bindNull(7);
    } else {
      statement.bindLong(7, value.right);
    }
    if (value.devType == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, value.devType);
    }
    // The WHERE key comes from the same entity as the SET values, so the key columns are set to
    // the values they are matched by; a null key part matches no row and the update changes
    // nothing.
    if (value.cloudId == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.cloudId);
    }
    if (value.chnId == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.chnId);
    }
  }
}
