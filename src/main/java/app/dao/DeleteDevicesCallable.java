/*
 * Deletes every Devices row whose cloudId is in a given array, packaged as a Callable so the
 * caller chooses where it runs. call builds an IN list with one placeholder per element, compiles
 * it on the dao's database, binds each id in order and runs the delete inside a transaction.
 */
package app.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteDevicesCallable implements Callable<Void> {
  public final DeviceChannelDao_Impl dao;
  public final String[] cloudIds;

  public DeleteDevicesCallable(DeviceChannelDao_Impl dao, String[] cloudIds) {
    this.dao = dao;
    this.cloudIds = cloudIds;
  }

  @Override
  public Void call() {
    StringBuilder _sb = StringUtil.newStringBuilder();
    _sb.append("DELETE FROM Devices WHERE cloudId IN(");
    final int _inputSize = cloudIds.length;
    // For three ids this appends "?,?,?", giving "DELETE FROM Devices WHERE cloudId IN(?,?,?)".
    StringUtil.appendPlaceholders(_sb, _inputSize);
    _sb.append(")");
    final String _sql = _sb.toString();
    final SupportSQLiteStatement _stmt = dao.database.compileStatement(_sql);
    // SQLite placeholders are 1-based; the index advances once per element, null ids included, so
    // each id keeps its own slot.
    int _argIndex = 1;
    for (String _item : cloudIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // endTransaction runs in finally; if an exception skips setTransactionSuccessful, ending the
    // transaction rolls the delete back.
    dao.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
      // Void has no instances, so null is the only possible result.
      return null;
    } finally {
      dao.database.endTransaction();
    }
  }
}
