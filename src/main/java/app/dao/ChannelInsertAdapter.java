/*
 * Writes a Channel into the Channels table with INSERT OR REPLACE, so a row that clashes with an
 * existing one on a uniqueness constraint replaces it instead of failing. bind fills the eight
 * placeholders in the same order as the column list in createQuery, so adding or moving a column
 * means changing both together.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.db.Channel;

public final class ChannelInsertAdapter extends EntityInsertionAdapter<Channel> {
  public ChannelInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Channels` (`cloudId`,`chnId`,`chnName`,`sortIndex`,`streamType`,`shared`,`right`,`devType`) VALUES (?,?,?,?,?,?,?,?)";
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
    // sortIndex is a primitive, so it is always bound and is never NULL.
    statement.bindLong(4, value.sortIndex);
    if (value.streamType == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.streamType);
    }
    final Integer _tmp;
    // shared is stored as an integer with three states: true binds 1, false binds 0 and null binds
    // NULL.
    _tmp = value.shared == null ? null : (value.shared ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, _tmp);
    }
    // right is nullable and is bound as a long when present.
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
  }
}
