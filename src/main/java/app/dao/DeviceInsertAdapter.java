/*
 * Writes a Device into the Devices table with INSERT OR REPLACE, so a row that clashes with an
 * existing one on a uniqueness constraint replaces it. bind fills the seventeen placeholders in
 * the order of the column list in createQuery; nullable fields bind NULL when null and booleans
 * are stored as integers. Several field names differ from their column names, so a column change
 * must be matched in both the query and bind.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.db.Device;

public final class DeviceInsertAdapter extends EntityInsertionAdapter<Device> {
  public DeviceInsertAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `Devices` (`cloudId`,`devId`,`devName`,`alias`,`devType`,`role`,`pushId`,`sortIndex`,`KI`,`shared`,`right`,`from_uid`,`support_wifi`,`supports`,`nickname`,`from_email`,`expandMode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(SupportSQLiteStatement statement, Device value) {
    if (value.cloudId == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, value.cloudId);
    }
    if (value.devId == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, value.devId);
    }
    if (value.devName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.devName);
    }
    if (value.alias == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.alias);
    }
    if (value.devType == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.devType);
    }
    if (value.role == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.role);
    }
    if (value.pushId == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.pushId);
    }
    // sortIndex is a primitive, so it is always bound and never NULL.
    statement.bindLong(8, value.sortIndex);
    // The keyInfo field is stored in the column named KI, ninth in the list.
    if (value.keyInfo == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.keyInfo);
    }
    final Integer _tmp;
    // shared keeps three states: true binds 1, false binds 0 and null binds NULL.
    _tmp = value.shared == null ? null : (value.shared ? 1 : 0);
    if (_tmp == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmp);
    }
    if (value.right == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, value.right);
    }
    // fromUid is stored in the from_uid column.
    if (value.fromUid == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, value.fromUid);
    }
    final int _tmp_1;
    // supportWifi is a primitive boolean, so support_wifi is always 0 or 1 and never NULL.
    _tmp_1 = value.supportWifi ? 1 : 0;
    statement.bindLong(13, _tmp_1);
    if (value.supports == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.supports);
    }
    if (value.nickname == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.nickname);
    }
    // fromEmail is stored in the from_email column.
    if (value.fromEmail == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.fromEmail);
    }
    final Integer _tmp_2;
    // expandMode, like shared, binds 1, 0 or NULL.
    _tmp_2 = value.expandMode == null ? null : (value.expandMode ? 1 : 0);
    if (_tmp_2 == null) {
      statement.bindNull(17);
    } else {
      statement.bindLong(17, _tmp_2);
    }
  }
}
