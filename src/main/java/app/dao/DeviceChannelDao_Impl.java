/*
 * Stores and reads devices and their channels in two Room tables, Devices and Channels, through
 * one RoomDatabase. Writes run inside transactions and hand entities to insert or update adapters.
 * Reads map Devices rows to Device and Channels rows to Channel. Blocking reads query at once and
 * release their statement in finally; Single reads bind arguments now and query on each
 * subscription; Flowable reads are re-run by RoomRx whenever a watched table changes. The two
 * device-with-channels reads walk the Devices cursor twice and call fillChannels between the
 * passes to load matching channels with IN queries, while the Completable methods only wrap tasks
 * that hold this DAO.
 */
package app.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.device.db.Channel;
import app.device.db.Device;
import app.device.db.DeviceWithChannels;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Each method works through the single database field. Write methods open their own transaction,
 * and because Android SQLite transactions nest, a call made inside another method's transaction
 * joins the outer one and commits or rolls back with it, as updateChannel does under saveChannels.
 * Deferred reads keep their acquired RoomSQLiteQuery until the wrapping callable is finalized, so
 * one bound statement serves every subscription to the same Single or Flowable.
 */
public final class DeviceChannelDao_Impl implements DeviceChannelDao {
    /**
     * Used only by insertChannels, always inside the transaction that method opens, so a throw
     * while inserting any channel rolls back the whole batch.
     */
    public final ChannelInsertAdapter channelInsertionAdapter;
    /**
     * Used by updateChannel, which saveChannels calls once per channel inside its own outer
     * transaction.
     */
    public final ChannelUpdateAdapter channelUpdateAdapter;
    public final ChannelDeleteStatement deleteChannelStatement;
    /**
     * Used by updateDevice, inside the transaction that method opens.
     */
    public final DeviceUpdateAdapter deviceUpdateAdapter;
    /**
     * Used by insertDevices; the whole varargs array goes to the adapter in one call, so all
     * devices in it share one transaction.
     */
    public final DeviceInsertAdapter deviceInsertionAdapter;
    /**
     * Shared by every method, by the anonymous callables and by fillChannels. The callables read
     * it when they run, so a deferred query sees the tables as they are at subscription time, not
     * as they were when the Single or Flowable was built.
     */
    public final RoomDatabase database;

    /**
     * Builds every adapter and statement object against the same __db, so the statements they
     * compile and the transactions this DAO opens all belong to one database.
     */
    public DeviceChannelDao_Impl(RoomDatabase __db) {
        database = __db;
        deviceInsertionAdapter = new DeviceInsertAdapter(__db);
        channelInsertionAdapter = new ChannelInsertAdapter(__db);
        new DeviceDeleteAdapter(__db);
        new ChannelDeleteAdapter(__db);
        deviceUpdateAdapter = new DeviceUpdateAdapter(__db);
        channelUpdateAdapter = new ChannelUpdateAdapter(__db);
        new DeviceDeleteStatement(__db);
        deleteChannelStatement = new ChannelDeleteStatement(__db);
        new DeviceDeleteAllStatement(__db);
    }

    @Override
    public void insertDevices(Device... devices) {
        // Lets Room refuse this blocking call when it comes from a coroutine context that belongs
        // to a suspending transaction without being inside that transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deviceInsertionAdapter.insert(devices);
            // Marked successful only after the adapter returns. If insert throws, this line is
            // skipped and endTransaction in the finally block rolls back every device in the
            // array, so a batch is written whole or not at all.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void insertChannels(Channel... channels) {
        // Same guard as insertDevices, checked before any transaction is opened for the channel
        // batch.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Same all-or-nothing rule as insertDevices: the whole channels array goes through one
            // adapter call inside one transaction, and a throw on any element rolls back the
            // others.
            channelInsertionAdapter.insert(channels);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes every Devices row whose cloudId is in the array, using one statement compiled for
     * exactly cloudIds.length placeholders. Because the SQL text changes with the array length,
     * the statement is compiled afresh on each call rather than held in a field.
     */
    @Override
    public void deleteDevices(String... cloudIds) {
        database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Devices WHERE cloudId IN(");
        // Adds one comma-separated ? per id. With three ids the SQL becomes DELETE FROM Devices
        // WHERE cloudId IN(?,?,?), which must line up with the bind loop below that fills indexes
        // 1 to 3.
        StringUtil.appendPlaceholders(_stringBuilder, cloudIds.length);
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = database.compileStatement(_stringBuilder.toString());
        // SQLite parameters are numbered from 1, so binding starts here and advances once per id,
        // null or not, keeping each later id at its own placeholder.
        int _argIndex = 1;
        for (String _item : cloudIds) {
            // A null id is bound as NULL. Because cloudId IN (NULL) is never true in SQL, such an
            // entry deletes nothing while the other ids still match.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // Binding happens before the transaction opens, but execution happens inside it. The row
        // count that executeUpdateDelete returns is dropped, so callers cannot tell whether any id
        // matched.
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Applies one device through the update adapter in its own transaction. When called inside an
     * outer transaction, Android nests it, so the change commits only when the outer one does.
     */
    @Override
    public void updateDevice(Device device) {
        // Checked before beginTransaction, so Room can refuse this blocking update before any
        // transaction starts.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The value handle returns is not used here. A throw skips setTransactionSuccessful,
            // and the finally block rolls the update back.
            deviceUpdateAdapter.handle(device);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Mirrors updateDevice for one channel. saveChannels calls this in a loop, so there each call
     * here is a nested transaction inside that outer one.
     */
    @Override
    public void updateChannel(Channel channel) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            channelUpdateAdapter.handle(channel);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Updates every channel in the list as one unit: the outer transaction opened here wraps each
     * nested updateChannel call. In Android SQLite an inner transaction that ends without being
     * marked successful makes the outer one fail. If the third of five updates throws, the
     * exception leaves the loop, the outer finally runs without success, and the first two updates
     * are rolled back too. An empty list still opens and commits an empty transaction.
     */
    @Override
    public void saveChannels(List<Channel> channels) {
        database.beginTransaction();
        try {
            if (!channels.isEmpty()) {
                for (Channel channel : channels) {
                    // Each call begins a nested transaction that only counts toward the outer
                    // commit; nothing is durable until the outer setTransactionSuccessful and
                    // endTransaction below.
                    updateChannel(channel);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Hands the three lists, together with this DAO, to the static
     * DeviceChannelDao.Transactions.applyChannelChanges helper, all inside one transaction.
     * Whatever adds, updates and removals the helper performs therefore commit together, or roll
     * back together if it throws.
     */
    @Override
    public void saveChannelChanges(ArrayList toAdd, ArrayList toUpdate, ArrayList toRemove) {
        database.beginTransaction();
        try {
            DeviceChannelDao.Transactions.applyChannelChanges(this, toAdd, toUpdate, toRemove);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Same single-transaction wrapper as saveChannelChanges, delegating to applyDeviceChanges. The
     * raw ArrayList parameters carry no element type, so the helper decides what each list must
     * hold.
     */
    @Override
    public void saveDeviceChanges(ArrayList toAdd, ArrayList toUpdate, ArrayList toRemove) {
        database.beginTransaction();
        try {
            DeviceChannelDao.Transactions.applyDeviceChanges(this, toAdd, toUpdate, toRemove);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Looks up one device by cloudId as a Single. The statement is acquired and bound now, but the
     * query runs only when the Single is subscribed, on the subscribing thread, and runs again for
     * each new subscription with the same bound statement.
     */
    @Override
    public Single<Device> getDeviceByCloudId(String cloudId) {
        final String _sql = "SELECT * FROM Devices WHERE cloudId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null cloudId is bound as NULL. Since cloudId = NULL is never true in SQL, the query
        // finds no row and the Single fails with EmptyResultSetException.
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        // Single.fromCallable runs call() once per subscription. The callable captures _statement,
        // so the cloudId bound above is fixed when this method returns and cannot change between
        // subscriptions.
        return Single.fromCallable(new Callable<Device>() {
            @Override
            public Device call() throws Exception {
                // False keeps the plain cursor, which is enough for a single forward read. The
                // null last argument means no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Columns are located by name, so the mapping holds whatever order SELECT *
                    // returns them in. If a column is absent, getColumnIndexOrThrow throws and the
                    // Single fails with that error.
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                    final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                    final int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                    final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                    final int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                    final Device _result;
                    // Only the first matching row is read; if several rows share this cloudId, the
                    // rest are ignored.
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpDevId;
                        if (_cursor.isNull(_cursorIndexOfDevId)) {
                            _tmpDevId = null;
                        } else {
                            _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                        }
                        final java.lang.String _tmpDevName;
                        if (_cursor.isNull(_cursorIndexOfDevName)) {
                            _tmpDevName = null;
                        } else {
                            _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                        }
                        final java.lang.String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        final java.lang.String _tmpRole;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        }
                        final java.lang.String _tmpPushId;
                        if (_cursor.isNull(_cursorIndexOfPushId)) {
                            _tmpPushId = null;
                        } else {
                            _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        }
                        // sortIndex is read with getInt and no isNull check, so it is treated as a
                        // non-null integer column, unlike the text columns around it.
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpKI;
                        if (_cursor.isNull(_cursorIndexOfKI)) {
                            _tmpKI = null;
                        } else {
                            _tmpKI = _cursor.getString(_cursorIndexOfKI);
                        }
                        // shared maps to a three-state Boolean: NULL gives null, 0 gives false,
                        // and any other integer, such as 1 or 2, gives true. The Integer step
                        // keeps NULL distinct from 0.
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpFromUid;
                        if (_cursor.isNull(_cursorIndexOfFromUid)) {
                            _tmpFromUid = null;
                        } else {
                            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
                        }
                        // support_wifi has no null branch and lands in a primitive boolean: 0 is
                        // false and any nonzero value is true.
                        final boolean _tmpSupportWifi;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSupportWifi);
                        _tmpSupportWifi = _tmp_1 != 0;
                        final java.lang.String _tmpSupports;
                        if (_cursor.isNull(_cursorIndexOfSupports)) {
                            _tmpSupports = null;
                        } else {
                            _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
                        }
                        final java.lang.String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final java.lang.String _tmpFromEmail;
                        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                            _tmpFromEmail = null;
                        } else {
                            _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        }
                        // expandMode follows the same three-state rule as shared, so code reading
                        // the Device must handle a null Boolean.
                        final java.lang.Boolean _tmpExpandMode;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpandMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpandMode);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpandMode = null;
                        } else {
                            _tmpExpandMode = _tmp_2 != 0;
                        }
                        // Arguments go to Device by position, so this order must match the Device
                        // constructor. Swapping two String columns here would still compile but
                        // would put values in the wrong fields.
                        _result = new Device(_tmpCloudId,_tmpDevId,_tmpDevName,_tmpAlias,_tmpDevType,_tmpRole,_tmpPushId,_tmpSortIndex,_tmpKI,_tmpShared,_tmpRight,_tmpFromUid,_tmpSupportWifi,_tmpSupports,_tmpNickname,_tmpFromEmail,_tmpExpandMode);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row becomes EmptyResultSetException
                    // carrying the SQL text, which subscribers receive through onError.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // The cursor is closed after every run, including one that throws, while the
                    // statement stays open for later subscriptions.
                    _cursor.close();
                }
            }

            // The pooled statement goes back to RoomSQLiteQuery's pool only when this callable is
            // finalized by the garbage collector, since the Single may be subscribed again at any
            // time before that.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns every channel of one device, ordered by sortIndex, as a Single of a list. Unlike the
     * single-row lookups, no match yields an empty list rather than an error, and a null cloudId
     * always yields an empty list.
     */
    @Override
    public Single<List<Channel>> getChannels(String cloudId) {
        final String _sql = "SELECT * FROM Channels WHERE cloudId = ? ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        // Deferred like getDeviceByCloudId; the cloudId bound above is reused on every
        // subscription.
        return Single.fromCallable(new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfChnId = CursorUtil.getColumnIndexOrThrow(_cursor, "chnId");
                    final int _cursorIndexOfChnName = CursorUtil.getColumnIndexOrThrow(_cursor, "chnName");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    // Sized from getCount so the list does not grow while the rows are copied in
                    // sortIndex order.
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    // Starts from before the first row; each row becomes one Channel with its own
                    // three-state shared value and nullable right.
                    while (_cursor.moveToNext()) {
                        final Channel _item;
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpChnId;
                        if (_cursor.isNull(_cursorIndexOfChnId)) {
                            _tmpChnId = null;
                        } else {
                            _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                        }
                        final java.lang.String _tmpChnName;
                        if (_cursor.isNull(_cursorIndexOfChnName)) {
                            _tmpChnName = null;
                        } else {
                            _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        // Channel's eight constructor arguments are positional and must follow the
                        // order of the cursor indexes read above.
                        _item = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
                        _result.add(_item);
                    }
                    // Returned even when empty; Single.fromCallable then emits it as a normal
                    // success.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking lookup of one channel by device cloudId and channel id. It runs at once on the
     * caller's thread and returns null when no row matches, instead of throwing.
     */
    @Override
    public Channel findChannel(String cloudId, String chnId) {
        final String _sql = "SELECT * FROM Channels WHERE cloudId = ? AND chnId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // Both ids go straight to bindString with no null branch, unlike getChannel, so this
        // method expects non-null ids.
        _statement.bindString(_argIndex, cloudId);
        _argIndex = 2;
        _statement.bindString(_argIndex, chnId);
        // The check comes after binding but before the query, so nothing touches the database if
        // Room refuses the call.
        database.assertNotSuspendingTransaction();
        final Channel _result;
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
            final int _cursorIndexOfChnId = CursorUtil.getColumnIndexOrThrow(_cursor, "chnId");
            final int _cursorIndexOfChnName = CursorUtil.getColumnIndexOrThrow(_cursor, "chnName");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
            final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
            // Only the first row is used. When there is none, _result stays null and that null is
            // returned to the caller.
            if (_cursor.moveToFirst()) {
                final java.lang.String _tmpCloudId;
                if (_cursor.isNull(_cursorIndexOfCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                }
                final java.lang.String _tmpChnId;
                if (_cursor.isNull(_cursorIndexOfChnId)) {
                    _tmpChnId = null;
                } else {
                    _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                }
                final java.lang.String _tmpChnName;
                if (_cursor.isNull(_cursorIndexOfChnName)) {
                    _tmpChnName = null;
                } else {
                    _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                }
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                final java.lang.String _tmpStreamType;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStreamType = null;
                } else {
                    _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                }
                final java.lang.Boolean _tmpShared;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfShared)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfShared);
                }
                if (_tmp == null) {
                    _tmpShared = null;
                } else {
                    _tmpShared = _tmp != 0;
                }
                final java.lang.Integer _tmpRight;
                if (_cursor.isNull(_cursorIndexOfRight)) {
                    _tmpRight = null;
                } else {
                    _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                }
                final java.lang.String _tmpDevType;
                if (_cursor.isNull(_cursorIndexOfDevType)) {
                    _tmpDevType = null;
                } else {
                    _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                }
                // Built with the same positional argument order as every other Channel reader in
                // this class.
                _result = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
            } else {
                _result = null;
            }
        } finally {
            // Both the cursor and the statement are released here, right after the one synchronous
            // read, because nothing can reuse them later.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Deferred form of findChannel: the same SQL runs on each subscription, and a missing row
     * fails the Single with EmptyResultSetException instead of producing null.
     */
    @Override
    public Single<Channel> getChannel(String cloudId, String chnId) {
        final String _sql = "SELECT * FROM Channels WHERE cloudId = ? AND chnId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        _argIndex = 2;
        // Each id gets its own null branch. If either is null, the equality is false for every
        // row, so the Single fails.
        if (chnId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, chnId);
        }
        // The callable reuses the two values bound above on every subscription.
        return Single.fromCallable(new Callable<Channel>() {
            @Override
            public Channel call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfChnId = CursorUtil.getColumnIndexOrThrow(_cursor, "chnId");
                    final int _cursorIndexOfChnName = CursorUtil.getColumnIndexOrThrow(_cursor, "chnName");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final Channel _result;
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpChnId;
                        if (_cursor.isNull(_cursorIndexOfChnId)) {
                            _tmpChnId = null;
                        } else {
                            _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                        }
                        final java.lang.String _tmpChnName;
                        if (_cursor.isNull(_cursorIndexOfChnName)) {
                            _tmpChnName = null;
                        } else {
                            _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        _result = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Loads every device together with its channels in one transaction, in the order SQLite
     * returns Devices rows, since this query has no ORDER BY.
     */
    @Override
    public Single<List<DeviceWithChannels>> getDevicesWithChannels() {
        final String _sql = "SELECT * FROM Devices";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable runs on each subscription, and each run opens and ends its own transaction
        // on the subscribing thread.
        return Single.fromCallable(new Callable<List<DeviceWithChannels>>() {
            @Override
            public List<DeviceWithChannels> call() throws Exception {
                RoomDatabase roomDatabase = database;
                // The transaction makes the Devices read here and the Channels read inside
                // fillChannels see the same committed state of both tables.
                roomDatabase.beginTransaction();
                try {
                    // True lets DBUtil.query copy the rows into an in-memory cursor when the
                    // cursor window might not hold them all. That matters because this cursor is
                    // walked twice.
                    Cursor _cursor = DBUtil.query(roomDatabase, _statement, true, null);
                    try {
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                        int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                        int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                        int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                        int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                        int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                        int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                        int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                        int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                        int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                        int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                        int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                        int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                        int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                        int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                        int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                        // Maps each distinct device cloudId to an empty list that fillChannels
                        // will fill. Devices that share a cloudId would also share one list.
                        ArrayMap<String, ArrayList<Channel>> _collectionToNotifyObservers = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            // The key is read without an isNull check. The get and put below add a
                            // key only the first time it is seen, so duplicates collapse to one
                            // entry.
                            String _tmpKey = _cursor.getString(_cursorIndexOfCloudId);
                            if (_collectionToNotifyObservers.get(_tmpKey) == null) {
                                _collectionToNotifyObservers.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Position -1 is before the first row, so the next moveToNext starts the
                        // second pass at row 0. Without this rewind, the second loop would find
                        // the cursor already past the end and return an empty list.
                        _cursor.moveToPosition(-1);
                        // Loads channels for all collected devices in one IN query per batch of
                        // keys instead of one query per device, appending into the lists already
                        // in the map.
                        fillChannels(_collectionToNotifyObservers);
                        // The second pass builds results in cursor order, so each Devices row
                        // yields exactly one DeviceWithChannels.
                        List<DeviceWithChannels> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpCloudId;
                            if (_cursor.isNull(_cursorIndexOfCloudId)) {
                                _tmpCloudId = null;
                            } else {
                                _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                            }
                            String _tmpDevId;
                            if (_cursor.isNull(_cursorIndexOfDevId)) {
                                _tmpDevId = null;
                            } else {
                                _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                            }
                            String _tmpDevName;
                            if (_cursor.isNull(_cursorIndexOfDevName)) {
                                _tmpDevName = null;
                            } else {
                                _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                            }
                            String _tmpAlias;
                            if (_cursor.isNull(_cursorIndexOfAlias)) {
                                _tmpAlias = null;
                            } else {
                                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                            }
                            String _tmpDevType;
                            if (_cursor.isNull(_cursorIndexOfDevType)) {
                                _tmpDevType = null;
                            } else {
                                _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                            }
                            String _tmpRole;
                            if (_cursor.isNull(_cursorIndexOfRole)) {
                                _tmpRole = null;
                            } else {
                                _tmpRole = _cursor.getString(_cursorIndexOfRole);
                            }
                            String _tmpPushId;
                            if (_cursor.isNull(_cursorIndexOfPushId)) {
                                _tmpPushId = null;
                            } else {
                                _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                            }
                            int _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                            String _tmpKI;
                            if (_cursor.isNull(_cursorIndexOfKI)) {
                                _tmpKI = null;
                            } else {
                                _tmpKI = _cursor.getString(_cursorIndexOfKI);
                            }
                            // These compact forms apply the same mapping as the other Device
                            // readers: NULL text becomes null, shared and expandMode become null,
                            // false or true, and support_wifi is false only for 0.
                            Integer _tmp = _cursor.isNull(_cursorIndexOfShared) ? null : _cursor.getInt(_cursorIndexOfShared);
                            Boolean _tmpShared = _tmp == null ? null : _tmp != 0;
                            Integer _tmpRight = _cursor.isNull(_cursorIndexOfRight) ? null : _cursor.getInt(_cursorIndexOfRight);
                            String _tmpFromUid = _cursor.isNull(_cursorIndexOfFromUid) ? null : _cursor.getString(_cursorIndexOfFromUid);
                            boolean _tmpSupportWifi = _cursor.getInt(_cursorIndexOfSupportWifi) != 0;
                            String _tmpSupports = _cursor.isNull(_cursorIndexOfSupports) ? null : _cursor.getString(_cursorIndexOfSupports);
                            String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
                            String _tmpFromEmail = _cursor.isNull(_cursorIndexOfFromEmail) ? null : _cursor.getString(_cursorIndexOfFromEmail);
                            Integer _tmp_2 = _cursor.isNull(_cursorIndexOfExpandMode) ? null : _cursor.getInt(_cursorIndexOfExpandMode);
                            Boolean _tmpExpandMode = _tmp_2 == null ? null : _tmp_2 != 0;
                            Device _item = new Device(_tmpCloudId, _tmpDevId, _tmpDevName, _tmpAlias, _tmpDevType, _tmpRole, _tmpPushId, _tmpSortIndex, _tmpKI, _tmpShared, _tmpRight, _tmpFromUid, _tmpSupportWifi, _tmpSupports, _tmpNickname, _tmpFromEmail, _tmpExpandMode);
                            // The cloudId is read again to find this device's list. A key missing
                            // from the map falls back to a new empty list, so every device gets a
                            // non-null channel list.
                            ArrayList<Channel> _collectionToNotifyObservers2 = _collectionToNotifyObservers.get(_cursor.getString(_cursorIndexOfCloudId));
                            if (_collectionToNotifyObservers2 == null) {
                                _collectionToNotifyObservers2 = new ArrayList<>();
                            }
                            // Each result pairs one Device with the list object from the map, so
                            // any later change to that list shows through every result holding it.
                            _result.add(new DeviceWithChannels(_item, _collectionToNotifyObservers2));
                        }
                        // Reached only after both passes finish. An exception anywhere above skips
                        // it, and endTransaction then ends the read transaction without marking it
                        // successful.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    // The inner finally closes the cursor before this outer finally ends the
                    // transaction, so the cursor is not used after the transaction it was read in.
                    database.endTransaction();
                }
            }

            // Same release rule as the other deferred reads: the statement returns to the pool
            // only when this callable is collected.
            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking read of every device ordered by sortIndex, returned as a mutable ArrayList that is
     * empty when the table has no rows.
     */
    @Override
    public ArrayList<Device> getAllDevices() {
        final String _sql = "SELECT * FROM Devices ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Refused by Room in a suspending-transaction context before the cursor is opened, so no
        // statement work happens in that case beyond the acquire above.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
            final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
            final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
            final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
            final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
            final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
            final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
            final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
            final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
            final int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
            final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
            final int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
            final ArrayList<Device> _result = new ArrayList<Device>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Device _item;
                final java.lang.String _tmpCloudId;
                if (_cursor.isNull(_cursorIndexOfCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                }
                final java.lang.String _tmpDevId;
                if (_cursor.isNull(_cursorIndexOfDevId)) {
                    _tmpDevId = null;
                } else {
                    _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                }
                final java.lang.String _tmpDevName;
                if (_cursor.isNull(_cursorIndexOfDevName)) {
                    _tmpDevName = null;
                } else {
                    _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                }
                final java.lang.String _tmpAlias;
                if (_cursor.isNull(_cursorIndexOfAlias)) {
                    _tmpAlias = null;
                } else {
                    _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                }
                final java.lang.String _tmpDevType;
                if (_cursor.isNull(_cursorIndexOfDevType)) {
                    _tmpDevType = null;
                } else {
                    _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                }
                final java.lang.String _tmpRole;
                if (_cursor.isNull(_cursorIndexOfRole)) {
                    _tmpRole = null;
                } else {
                    _tmpRole = _cursor.getString(_cursorIndexOfRole);
                }
                final java.lang.String _tmpPushId;
                if (_cursor.isNull(_cursorIndexOfPushId)) {
                    _tmpPushId = null;
                } else {
                    _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                }
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                final java.lang.String _tmpKI;
                if (_cursor.isNull(_cursorIndexOfKI)) {
                    _tmpKI = null;
                } else {
                    _tmpKI = _cursor.getString(_cursorIndexOfKI);
                }
                final java.lang.Boolean _tmpShared;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfShared)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfShared);
                }
                if (_tmp == null) {
                    _tmpShared = null;
                } else {
                    _tmpShared = _tmp != 0;
                }
                final java.lang.Integer _tmpRight;
                if (_cursor.isNull(_cursorIndexOfRight)) {
                    _tmpRight = null;
                } else {
                    _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                }
                final java.lang.String _tmpFromUid;
                if (_cursor.isNull(_cursorIndexOfFromUid)) {
                    _tmpFromUid = null;
                } else {
                    _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
                }
                final boolean _tmpSupportWifi;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfSupportWifi);
                _tmpSupportWifi = _tmp_1 != 0;
                final java.lang.String _tmpSupports;
                if (_cursor.isNull(_cursorIndexOfSupports)) {
                    _tmpSupports = null;
                } else {
                    _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
                }
                final java.lang.String _tmpNickname;
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null;
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                }
                final java.lang.String _tmpFromEmail;
                if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                    _tmpFromEmail = null;
                } else {
                    _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                }
                final java.lang.Boolean _tmpExpandMode;
                final Integer _tmp_2;
                if (_cursor.isNull(_cursorIndexOfExpandMode)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfExpandMode);
                }
                if (_tmp_2 == null) {
                    _tmpExpandMode = null;
                } else {
                    _tmpExpandMode = _tmp_2 != 0;
                }
                // One Device per row, appended in sortIndex order.
                _item = new Device(_tmpCloudId,_tmpDevId,_tmpDevName,_tmpAlias,_tmpDevType,_tmpRole,_tmpPushId,_tmpSortIndex,_tmpKI,_tmpShared,_tmpRight,_tmpFromUid,_tmpSupportWifi,_tmpSupports,_tmpNickname,_tmpFromEmail,_tmpExpandMode);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor and the statement are both released on the way out, whether the loop
            // finished or a column lookup threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same as getDeviceByCloudId but matches on devId. If devId is not unique, the first row
     * SQLite returns is the one emitted.
     */
    @Override
    public Single<Device> getDeviceById(String devId) {
        final String _sql = "SELECT * FROM Devices WHERE devId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (devId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devId);
        }
        // The devId bound here is reused by every subscription and released only in finalize.
        return Single.fromCallable(new Callable<Device>() {
            @Override
            public Device call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                    final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                    final int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                    final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                    final int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                    final Device _result;
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpDevId;
                        if (_cursor.isNull(_cursorIndexOfDevId)) {
                            _tmpDevId = null;
                        } else {
                            _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                        }
                        final java.lang.String _tmpDevName;
                        if (_cursor.isNull(_cursorIndexOfDevName)) {
                            _tmpDevName = null;
                        } else {
                            _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                        }
                        final java.lang.String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        final java.lang.String _tmpRole;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        }
                        final java.lang.String _tmpPushId;
                        if (_cursor.isNull(_cursorIndexOfPushId)) {
                            _tmpPushId = null;
                        } else {
                            _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpKI;
                        if (_cursor.isNull(_cursorIndexOfKI)) {
                            _tmpKI = null;
                        } else {
                            _tmpKI = _cursor.getString(_cursorIndexOfKI);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpFromUid;
                        if (_cursor.isNull(_cursorIndexOfFromUid)) {
                            _tmpFromUid = null;
                        } else {
                            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
                        }
                        final boolean _tmpSupportWifi;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSupportWifi);
                        _tmpSupportWifi = _tmp_1 != 0;
                        final java.lang.String _tmpSupports;
                        if (_cursor.isNull(_cursorIndexOfSupports)) {
                            _tmpSupports = null;
                        } else {
                            _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
                        }
                        final java.lang.String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final java.lang.String _tmpFromEmail;
                        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                            _tmpFromEmail = null;
                        } else {
                            _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        }
                        final java.lang.Boolean _tmpExpandMode;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpandMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpandMode);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpandMode = null;
                        } else {
                            _tmpExpandMode = _tmp_2 != 0;
                        }
                        _result = new Device(_tmpCloudId,_tmpDevId,_tmpDevName,_tmpAlias,_tmpDevType,_tmpRole,_tmpPushId,_tmpSortIndex,_tmpKI,_tmpShared,_tmpRight,_tmpFromUid,_tmpSupportWifi,_tmpSupports,_tmpNickname,_tmpFromEmail,_tmpExpandMode);
                    } else {
                        _result = null;
                    }
                    // As with the other single-row Singles, no match fails with
                    // EmptyResultSetException, and a null devId always ends here.
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Answers whether any device has this cloudId. SELECT EXISTS always returns one row holding 0
     * or 1, so the Single emits false for no match instead of failing, and a null cloudId matches
     * nothing and gives false.
     */
    @Override
    public Single<Boolean> existsDevice(String cloudId) {
        final String _sql = "SELECT EXISTS (SELECT * FROM Devices WHERE cloudId = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        return Single.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // False suffices because the EXISTS query returns one short row that is read once.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        // The value is read by position 0 because the query selects a single
                        // unnamed expression.
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // 0 becomes false and 1 becomes true; the null case is taken only if the
                        // column itself is NULL.
                        _result = _tmp == null ? null : _tmp != 0;
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * This works like getDevicesWithChannels, but as a Flowable ordered by sortIndex. It runs
     * again whenever Channels or Devices changes, because both names are in _tableNames. Dropping
     * "Channels" there would stop channel edits from producing a new emission. The true argument
     * makes RoomRx run the callable on the database's transaction executor, which fits the
     * beginTransaction inside it.
     */
    @Override
    public Flowable<List<DeviceWithChannels>> observeDevicesWithChannels() {
        // ORDER BY sortIndex sets the order of the emitted list, unlike getDevicesWithChannels,
        // which pairs devices the same way without this clause.
        final String _sql = "SELECT * FROM Devices ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final String[] _tableNames = {"Channels","Devices"};
        return RoomRx.createFlowable(database, true, _tableNames, new Callable<List<DeviceWithChannels>>() {
            @Override
            public List<DeviceWithChannels> call() throws Exception {
                RoomDatabase roomDatabase = database;
                // Each emission re-runs both reads inside a fresh transaction, so the devices and
                // channels in one emitted list come from the same committed state.
                roomDatabase.beginTransaction();
                try {
                    Cursor _cursor = DBUtil.query(roomDatabase, _statement, true, null);
                    try {
                        int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                        int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                        int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                        int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                        int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                        int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                        int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                        int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                        int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                        int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                        int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                        int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                        int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                        int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                        int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                        int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                        int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                        // A new map is built on every emission, so each emitted DeviceWithChannels
                        // holds fresh lists, and a consumer keeping an earlier list does not see
                        // it change.
                        ArrayMap<String, ArrayList<Channel>> _collectionToNotifyObservers = new ArrayMap<>();
                        while (_cursor.moveToNext()) {
                            String _tmpKey = _cursor.getString(_cursorIndexOfCloudId);
                            if (_collectionToNotifyObservers.get(_tmpKey) == null) {
                                _collectionToNotifyObservers.put(_tmpKey, new ArrayList<>());
                            }
                        }
                        // Rewinds before the second pass, just as getDevicesWithChannels does;
                        // without it every emission would be an empty list.
                        _cursor.moveToPosition(-1);
                        fillChannels(_collectionToNotifyObservers);
                        // getCount is the number of Devices rows, so the result gets one entry per
                        // row even when cloudIds repeat.
                        List<DeviceWithChannels> _result = new ArrayList<>(_cursor.getCount());
                        while (_cursor.moveToNext()) {
                            String _tmpCloudId;
                            if (_cursor.isNull(_cursorIndexOfCloudId)) {
                                _tmpCloudId = null;
                            } else {
                                _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                            }
                            String _tmpDevId;
                            if (_cursor.isNull(_cursorIndexOfDevId)) {
                                _tmpDevId = null;
                            } else {
                                _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                            }
                            String _tmpDevName;
                            if (_cursor.isNull(_cursorIndexOfDevName)) {
                                _tmpDevName = null;
                            } else {
                                _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                            }
                            String _tmpAlias;
                            if (_cursor.isNull(_cursorIndexOfAlias)) {
                                _tmpAlias = null;
                            } else {
                                _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                            }
                            String _tmpDevType;
                            if (_cursor.isNull(_cursorIndexOfDevType)) {
                                _tmpDevType = null;
                            } else {
                                _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                            }
                            String _tmpRole;
                            if (_cursor.isNull(_cursorIndexOfRole)) {
                                _tmpRole = null;
                            } else {
                                _tmpRole = _cursor.getString(_cursorIndexOfRole);
                            }
                            String _tmpPushId;
                            if (_cursor.isNull(_cursorIndexOfPushId)) {
                                _tmpPushId = null;
                            } else {
                                _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                            }
                            int _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                            String _tmpKI;
                            if (_cursor.isNull(_cursorIndexOfKI)) {
                                _tmpKI = null;
                            } else {
                                _tmpKI = _cursor.getString(_cursorIndexOfKI);
                            }
                            Integer _tmp = _cursor.isNull(_cursorIndexOfShared) ? null : _cursor.getInt(_cursorIndexOfShared);
                            Boolean _tmpShared = _tmp == null ? null : _tmp != 0;
                            Integer _tmpRight = _cursor.isNull(_cursorIndexOfRight) ? null : _cursor.getInt(_cursorIndexOfRight);
                            String _tmpFromUid = _cursor.isNull(_cursorIndexOfFromUid) ? null : _cursor.getString(_cursorIndexOfFromUid);
                            boolean _tmpSupportWifi = _cursor.getInt(_cursorIndexOfSupportWifi) != 0;
                            String _tmpSupports = _cursor.isNull(_cursorIndexOfSupports) ? null : _cursor.getString(_cursorIndexOfSupports);
                            String _tmpNickname = _cursor.isNull(_cursorIndexOfNickname) ? null : _cursor.getString(_cursorIndexOfNickname);
                            String _tmpFromEmail = _cursor.isNull(_cursorIndexOfFromEmail) ? null : _cursor.getString(_cursorIndexOfFromEmail);
                            Integer _tmp_2 = _cursor.isNull(_cursorIndexOfExpandMode) ? null : _cursor.getInt(_cursorIndexOfExpandMode);
                            Boolean _tmpExpandMode = _tmp_2 == null ? null : _tmp_2 != 0;
                            Device _item = new Device(_tmpCloudId, _tmpDevId, _tmpDevName, _tmpAlias, _tmpDevType, _tmpRole, _tmpPushId, _tmpSortIndex, _tmpKI, _tmpShared, _tmpRight, _tmpFromUid, _tmpSupportWifi, _tmpSupports, _tmpNickname, _tmpFromEmail, _tmpExpandMode);
                            // A device whose cloudId has no channels keeps the empty list that was
                            // put in the map during the first pass.
                            ArrayList<Channel> _collectionToNotifyObservers2 = _collectionToNotifyObservers.get(_cursor.getString(_cursorIndexOfCloudId));
                            if (_collectionToNotifyObservers2 == null) {
                                _collectionToNotifyObservers2 = new ArrayList<>();
                            }
                            _result.add(new DeviceWithChannels(_item, _collectionToNotifyObservers2));
                        }
                        // Marks the read transaction successful only once the whole list has been
                        // built.
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Emits only the devName column for the device with this devId. A missing row and a row whose
     * devName is NULL both end in EmptyResultSetException, so the error alone does not tell the
     * two apart.
     */
    @Override
    public Single<String> getDeviceNameById(String devId) {
        final String _sql = "SELECT devName FROM Devices WHERE devId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null devId binds NULL, matches nothing, and so always ends in EmptyResultSetException.
        if (devId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devId);
        }
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final java.lang.String _result;
                    if (_cursor.moveToFirst()) {
                        // Column 0 is devName, the only selected column, so no name lookup is
                        // needed.
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Like getDeviceNameById but keyed by cloudId; with several matching rows, only the first
     * devName is emitted.
     */
    @Override
    public Single<String> getDeviceNameByCloudId(String cloudId) {
        final String _sql = "SELECT devName FROM Devices WHERE cloudId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        return Single.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final java.lang.String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    if (_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams the channels of one device ordered by sortIndex. RoomRx runs the query once on
     * subscribe and again after each change to Channels.
     */
    @Override
    public Flowable<List<Channel>> observeChannels(String cloudId) {
        final String _sql = "SELECT * FROM Channels WHERE cloudId = ? ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        // Only Channels is watched, so editing a device row does not re-run this query even though
        // the channel rows carry the device's cloudId.
        final String[] _tableNames = {"Channels"};
        // False runs the callable on the database's query executor, outside a transaction, which
        // is enough for this single-table read.
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfChnId = CursorUtil.getColumnIndexOrThrow(_cursor, "chnId");
                    final int _cursorIndexOfChnName = CursorUtil.getColumnIndexOrThrow(_cursor, "chnName");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Channel _item;
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpChnId;
                        if (_cursor.isNull(_cursorIndexOfChnId)) {
                            _tmpChnId = null;
                        } else {
                            _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                        }
                        final java.lang.String _tmpChnName;
                        if (_cursor.isNull(_cursorIndexOfChnName)) {
                            _tmpChnName = null;
                        } else {
                            _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        _item = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
                        _result.add(_item);
                    }
                    // An empty list is still emitted, so subscribers see the last channel of a
                    // device disappear.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams every channel of all devices, re-queried whenever Channels changes. The list is not
     * grouped by device: channels of different devices interleave by sortIndex alone.
     */
    @Override
    public Flowable<List<Channel>> observeAllChannels() {
        final String _sql = "SELECT * FROM Channels ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Only Channels is watched, matching the single table this query reads.
        final String[] _tableNames = {"Channels"};
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<List<Channel>>() {
            @Override
            public List<Channel> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfChnId = CursorUtil.getColumnIndexOrThrow(_cursor, "chnId");
                    final int _cursorIndexOfChnName = CursorUtil.getColumnIndexOrThrow(_cursor, "chnName");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Channel _item;
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpChnId;
                        if (_cursor.isNull(_cursorIndexOfChnId)) {
                            _tmpChnId = null;
                        } else {
                            _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                        }
                        final java.lang.String _tmpChnName;
                        if (_cursor.isNull(_cursorIndexOfChnName)) {
                            _tmpChnName = null;
                        } else {
                            _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpStreamType;
                        if (_cursor.isNull(_cursorIndexOfStreamType)) {
                            _tmpStreamType = null;
                        } else {
                            _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        _item = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Blocking counterpart of observeAllChannels: it runs the same ordered query once on the
     * caller's thread and returns a mutable ArrayList, empty when there are no channels.
     */
    @Override
    public ArrayList<Channel> getAllChannels() {
        final String _sql = "SELECT * FROM Channels ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
            final int _cursorIndexOfChnId = CursorUtil.getColumnIndexOrThrow(_cursor, "chnId");
            final int _cursorIndexOfChnName = CursorUtil.getColumnIndexOrThrow(_cursor, "chnName");
            final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
            final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
            final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
            final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
            final ArrayList<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Channel _item;
                final java.lang.String _tmpCloudId;
                if (_cursor.isNull(_cursorIndexOfCloudId)) {
                    _tmpCloudId = null;
                } else {
                    _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                }
                final java.lang.String _tmpChnId;
                if (_cursor.isNull(_cursorIndexOfChnId)) {
                    _tmpChnId = null;
                } else {
                    _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                }
                final java.lang.String _tmpChnName;
                if (_cursor.isNull(_cursorIndexOfChnName)) {
                    _tmpChnName = null;
                } else {
                    _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                }
                final int _tmpSortIndex;
                _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                final java.lang.String _tmpStreamType;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStreamType = null;
                } else {
                    _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                }
                final java.lang.Boolean _tmpShared;
                final Integer _tmp;
                if (_cursor.isNull(_cursorIndexOfShared)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(_cursorIndexOfShared);
                }
                if (_tmp == null) {
                    _tmpShared = null;
                } else {
                    _tmpShared = _tmp != 0;
                }
                final java.lang.Integer _tmpRight;
                if (_cursor.isNull(_cursorIndexOfRight)) {
                    _tmpRight = null;
                } else {
                    _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                }
                final java.lang.String _tmpDevType;
                if (_cursor.isNull(_cursorIndexOfDevType)) {
                    _tmpDevType = null;
                } else {
                    _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                }
                _item = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Watches the Devices table and emits devName for devId again after each change. RoomRx wraps
     * the callable in a Maybe, so a null result emits nothing for that change instead of a null
     * value. A null result covers both no matching row and a NULL devName. The stream stays open
     * and can emit again after a later change that makes the row match.
     */
    @Override
    public Flowable<String> observeDeviceNameById(String devId) {
        final String _sql = "SELECT devName FROM Devices WHERE devId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null devId is bound as NULL, which matches no row, so the stream never emits a name
        // for it.
        if (devId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devId);
        }
        // Only Devices is watched, the table that devName comes from.
        final String[] _tableNames = {"Devices"};
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final java.lang.String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    // Returning null here is how a missing name reaches RoomRx; throwing instead
                    // would end the whole stream with an error.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Name stream keyed by cloudId. It is re-queried after any change to Devices, including
     * changes to other devices, so the same name can be emitted more than once in a row.
     */
    @Override
    public Flowable<String> observeDeviceNameByCloudId(String cloudId) {
        final String _sql = "SELECT devName FROM Devices WHERE cloudId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        final String[] _tableNames = {"Devices"};
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<String>() {
            @Override
            public String call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final java.lang.String _result;
                    if (_cursor.moveToFirst()) {
                        if (_cursor.isNull(0)) {
                            _result = null;
                        } else {
                            _result = _cursor.getString(0);
                        }
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams the device with this cloudId, re-read after any change to Devices. When the row is
     * missing or deleted, the callable returns null and nothing is emitted for that change, so
     * subscribers keep the last device they saw rather than being told it is gone.
     */
    @Override
    public Flowable<Device> observeDeviceByCloudId(String cloudId) {
        final String _sql = "SELECT * FROM Devices WHERE cloudId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cloudId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cloudId);
        }
        // Channels is not listed, so channel edits never re-emit this device.
        final String[] _tableNames = {"Devices"};
        // Unlike getDeviceByCloudId, a missing row here does not raise EmptyResultSetException;
        // the null return goes to RoomRx instead.
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<Device>() {
            @Override
            public Device call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                    final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                    final int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                    final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                    final int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                    final Device _result;
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpDevId;
                        if (_cursor.isNull(_cursorIndexOfDevId)) {
                            _tmpDevId = null;
                        } else {
                            _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                        }
                        final java.lang.String _tmpDevName;
                        if (_cursor.isNull(_cursorIndexOfDevName)) {
                            _tmpDevName = null;
                        } else {
                            _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                        }
                        final java.lang.String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        final java.lang.String _tmpRole;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        }
                        final java.lang.String _tmpPushId;
                        if (_cursor.isNull(_cursorIndexOfPushId)) {
                            _tmpPushId = null;
                        } else {
                            _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpKI;
                        if (_cursor.isNull(_cursorIndexOfKI)) {
                            _tmpKI = null;
                        } else {
                            _tmpKI = _cursor.getString(_cursorIndexOfKI);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpFromUid;
                        if (_cursor.isNull(_cursorIndexOfFromUid)) {
                            _tmpFromUid = null;
                        } else {
                            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
                        }
                        final boolean _tmpSupportWifi;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSupportWifi);
                        _tmpSupportWifi = _tmp_1 != 0;
                        final java.lang.String _tmpSupports;
                        if (_cursor.isNull(_cursorIndexOfSupports)) {
                            _tmpSupports = null;
                        } else {
                            _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
                        }
                        final java.lang.String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final java.lang.String _tmpFromEmail;
                        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                            _tmpFromEmail = null;
                        } else {
                            _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        }
                        final java.lang.Boolean _tmpExpandMode;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpandMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpandMode);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpandMode = null;
                        } else {
                            _tmpExpandMode = _tmp_2 != 0;
                        }
                        _result = new Device(_tmpCloudId,_tmpDevId,_tmpDevName,_tmpAlias,_tmpDevType,_tmpRole,_tmpPushId,_tmpSortIndex,_tmpKI,_tmpShared,_tmpRight,_tmpFromUid,_tmpSupportWifi,_tmpSupports,_tmpNickname,_tmpFromEmail,_tmpExpandMode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same stream keyed by devId. With duplicate devIds, only the first row is mapped on each run,
     * and a null devId never produces an emission.
     */
    @Override
    public Flowable<Device> observeDeviceById(String devId) {
        final String _sql = "SELECT * FROM Devices WHERE devId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (devId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, devId);
        }
        final String[] _tableNames = {"Devices"};
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<Device>() {
            @Override
            public Device call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                    final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                    final int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                    final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                    final int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                    final Device _result;
                    if (_cursor.moveToFirst()) {
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpDevId;
                        if (_cursor.isNull(_cursorIndexOfDevId)) {
                            _tmpDevId = null;
                        } else {
                            _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                        }
                        final java.lang.String _tmpDevName;
                        if (_cursor.isNull(_cursorIndexOfDevName)) {
                            _tmpDevName = null;
                        } else {
                            _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                        }
                        final java.lang.String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        final java.lang.String _tmpRole;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        }
                        final java.lang.String _tmpPushId;
                        if (_cursor.isNull(_cursorIndexOfPushId)) {
                            _tmpPushId = null;
                        } else {
                            _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpKI;
                        if (_cursor.isNull(_cursorIndexOfKI)) {
                            _tmpKI = null;
                        } else {
                            _tmpKI = _cursor.getString(_cursorIndexOfKI);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpFromUid;
                        if (_cursor.isNull(_cursorIndexOfFromUid)) {
                            _tmpFromUid = null;
                        } else {
                            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
                        }
                        final boolean _tmpSupportWifi;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSupportWifi);
                        _tmpSupportWifi = _tmp_1 != 0;
                        final java.lang.String _tmpSupports;
                        if (_cursor.isNull(_cursorIndexOfSupports)) {
                            _tmpSupports = null;
                        } else {
                            _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
                        }
                        final java.lang.String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final java.lang.String _tmpFromEmail;
                        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                            _tmpFromEmail = null;
                        } else {
                            _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        }
                        final java.lang.Boolean _tmpExpandMode;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpandMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpandMode);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpandMode = null;
                        } else {
                            _tmpExpandMode = _tmp_2 != 0;
                        }
                        _result = new Device(_tmpCloudId,_tmpDevId,_tmpDevName,_tmpAlias,_tmpDevType,_tmpRole,_tmpPushId,_tmpSortIndex,_tmpKI,_tmpShared,_tmpRight,_tmpFromUid,_tmpSupportWifi,_tmpSupports,_tmpNickname,_tmpFromEmail,_tmpExpandMode);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Streams the full device list ordered by sortIndex, re-run after each change to Devices.
     * Unlike the single-device streams, an empty table still emits an empty list.
     */
    @Override
    public Flowable<List<Device>> observeAllDevices() {
        final String _sql = "SELECT * FROM Devices ORDER BY sortIndex";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final String[] _tableNames = {"Devices"};
        // The list is rebuilt from scratch on each change, so emitted lists are independent of
        // each other.
        return RoomRx.createFlowable(database, false, _tableNames, new Callable<List<Device>>() {
            @Override
            public List<Device> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCloudId = CursorUtil.getColumnIndexOrThrow(_cursor, "cloudId");
                    final int _cursorIndexOfDevId = CursorUtil.getColumnIndexOrThrow(_cursor, "devId");
                    final int _cursorIndexOfDevName = CursorUtil.getColumnIndexOrThrow(_cursor, "devName");
                    final int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, "alias");
                    final int _cursorIndexOfDevType = CursorUtil.getColumnIndexOrThrow(_cursor, "devType");
                    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
                    final int _cursorIndexOfPushId = CursorUtil.getColumnIndexOrThrow(_cursor, "pushId");
                    final int _cursorIndexOfSortIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "sortIndex");
                    final int _cursorIndexOfKI = CursorUtil.getColumnIndexOrThrow(_cursor, "KI");
                    final int _cursorIndexOfShared = CursorUtil.getColumnIndexOrThrow(_cursor, "shared");
                    final int _cursorIndexOfRight = CursorUtil.getColumnIndexOrThrow(_cursor, "right");
                    final int _cursorIndexOfFromUid = CursorUtil.getColumnIndexOrThrow(_cursor, "from_uid");
                    final int _cursorIndexOfSupportWifi = CursorUtil.getColumnIndexOrThrow(_cursor, "support_wifi");
                    final int _cursorIndexOfSupports = CursorUtil.getColumnIndexOrThrow(_cursor, "supports");
                    final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
                    final int _cursorIndexOfFromEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "from_email");
                    final int _cursorIndexOfExpandMode = CursorUtil.getColumnIndexOrThrow(_cursor, "expandMode");
                    final List<Device> _result = new ArrayList<Device>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final Device _item;
                        final java.lang.String _tmpCloudId;
                        if (_cursor.isNull(_cursorIndexOfCloudId)) {
                            _tmpCloudId = null;
                        } else {
                            _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                        }
                        final java.lang.String _tmpDevId;
                        if (_cursor.isNull(_cursorIndexOfDevId)) {
                            _tmpDevId = null;
                        } else {
                            _tmpDevId = _cursor.getString(_cursorIndexOfDevId);
                        }
                        final java.lang.String _tmpDevName;
                        if (_cursor.isNull(_cursorIndexOfDevName)) {
                            _tmpDevName = null;
                        } else {
                            _tmpDevName = _cursor.getString(_cursorIndexOfDevName);
                        }
                        final java.lang.String _tmpAlias;
                        if (_cursor.isNull(_cursorIndexOfAlias)) {
                            _tmpAlias = null;
                        } else {
                            _tmpAlias = _cursor.getString(_cursorIndexOfAlias);
                        }
                        final java.lang.String _tmpDevType;
                        if (_cursor.isNull(_cursorIndexOfDevType)) {
                            _tmpDevType = null;
                        } else {
                            _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                        }
                        final java.lang.String _tmpRole;
                        if (_cursor.isNull(_cursorIndexOfRole)) {
                            _tmpRole = null;
                        } else {
                            _tmpRole = _cursor.getString(_cursorIndexOfRole);
                        }
                        final java.lang.String _tmpPushId;
                        if (_cursor.isNull(_cursorIndexOfPushId)) {
                            _tmpPushId = null;
                        } else {
                            _tmpPushId = _cursor.getString(_cursorIndexOfPushId);
                        }
                        final int _tmpSortIndex;
                        _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                        final java.lang.String _tmpKI;
                        if (_cursor.isNull(_cursorIndexOfKI)) {
                            _tmpKI = null;
                        } else {
                            _tmpKI = _cursor.getString(_cursorIndexOfKI);
                        }
                        final java.lang.Boolean _tmpShared;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfShared)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfShared);
                        }
                        if (_tmp == null) {
                            _tmpShared = null;
                        } else {
                            _tmpShared = _tmp != 0;
                        }
                        final java.lang.Integer _tmpRight;
                        if (_cursor.isNull(_cursorIndexOfRight)) {
                            _tmpRight = null;
                        } else {
                            _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                        }
                        final java.lang.String _tmpFromUid;
                        if (_cursor.isNull(_cursorIndexOfFromUid)) {
                            _tmpFromUid = null;
                        } else {
                            _tmpFromUid = _cursor.getString(_cursorIndexOfFromUid);
                        }
                        final boolean _tmpSupportWifi;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfSupportWifi);
                        _tmpSupportWifi = _tmp_1 != 0;
                        final java.lang.String _tmpSupports;
                        if (_cursor.isNull(_cursorIndexOfSupports)) {
                            _tmpSupports = null;
                        } else {
                            _tmpSupports = _cursor.getString(_cursorIndexOfSupports);
                        }
                        final java.lang.String _tmpNickname;
                        if (_cursor.isNull(_cursorIndexOfNickname)) {
                            _tmpNickname = null;
                        } else {
                            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
                        }
                        final java.lang.String _tmpFromEmail;
                        if (_cursor.isNull(_cursorIndexOfFromEmail)) {
                            _tmpFromEmail = null;
                        } else {
                            _tmpFromEmail = _cursor.getString(_cursorIndexOfFromEmail);
                        }
                        final java.lang.Boolean _tmpExpandMode;
                        final Integer _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfExpandMode)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getInt(_cursorIndexOfExpandMode);
                        }
                        if (_tmp_2 == null) {
                            _tmpExpandMode = null;
                        } else {
                            _tmpExpandMode = _tmp_2 != 0;
                        }
                        _item = new Device(_tmpCloudId,_tmpDevId,_tmpDevName,_tmpAlias,_tmpDevType,_tmpRole,_tmpPushId,_tmpSortIndex,_tmpKI,_tmpShared,_tmpRight,_tmpFromUid,_tmpSupportWifi,_tmpSupports,_tmpNickname,_tmpFromEmail,_tmpExpandMode);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Only builds objects and runs no SQL itself. It hands a DeviceWriteTask holding this DAO and
     * the device to CompletableFromCallable.
     */
    @Override
    public CompletableFromCallable updateDeviceCompletable(Device device) {
        // Each subscription to the returned Completable calls the task again, so subscribing twice
        // runs it twice.
        return new CompletableFromCallable(new DeviceWriteTask(this, device));
    }

    /**
     * Only builds objects and runs no SQL itself. It hands a DeleteChannelTask holding this DAO
     * and both ids to CompletableFromCallable.
     */
    @Override
    public CompletableFromCallable deleteChannelCompletable(String deviceCloudId, String channelId) {
        // Nothing is checked or bound here; null ids reach the task as they are when the
        // Completable is subscribed.
        return new CompletableFromCallable(new DeleteChannelTask(this, deviceCloudId, channelId));
    }

    /**
     * Wraps a DeleteDevicesCallable holding this DAO and the cloud id array. No rows change until
     * the Completable is subscribed, and each subscription calls the callable again.
     */
    @Override
    public CompletableFromCallable deleteDevicesCompletable(String... deviceCloudId) {
        return new CompletableFromCallable(new DeleteDevicesCallable(this, deviceCloudId));
    }

    /**
     * Only builds objects and runs no SQL itself. It hands a ChannelWriteTask holding this DAO and
     * the channel to CompletableFromCallable.
     */
    @Override
    public CompletableFromCallable updateChannelCompletable(Channel channel) {
        // Nothing runs on this thread; the ChannelWriteTask executes on whatever thread
        // subscribes, so the caller's choice of scheduler decides where the write happens.
        return new CompletableFromCallable(new ChannelWriteTask(this, channel));
    }

    /**
     * Fills the lists already held in map with every Channels row whose cloudId is a key,
     * appending in place rather than returning a result. It opens no transaction of its own, so
     * callers that need a consistent view, as the two device-with-channel reads do, call it inside
     * theirs.
     */
    public void fillChannels(ArrayMap<String, ArrayList<Channel>> map) {
        Set<String> keys = map.keySet();
        // An empty map returns before any SQL is built.
        if (keys.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999 keys.
        if (map.size() > 999) {
            // Each batch map holds at most 999 keys, matching SQLite's long-standing default limit
            // on bound parameters per statement, so every recursive call takes the single-query
            // path below.
            ArrayMap<String, ArrayList<Channel>> mapTmp = new ArrayMap<>(999);
            int loopCnt = map.size();
            int maxCount = 0;
            for (int i = 0; i < loopCnt; i++) {
                // The batch stores the same ArrayList objects as map, so when the recursive call
                // appends channels to them, the caller's lists are the ones filled.
                mapTmp.put(map.keyAt(i), map.valueAt(i));
                // With 2500 keys, the counter reaches 999 at i = 998 and again at i = 1997,
                // flushing two full batches, and the loop ends with maxCount = 502.
                if (++maxCount == 999) {
                    fillChannels(mapTmp);
                    mapTmp = new ArrayMap<>(999);
                    maxCount = 0;
                }
            }
            // Flushes the last partial batch, the 502 keys in the example; without it those
            // devices would keep empty lists.
            if (maxCount > 0) {
                fillChannels(mapTmp);
            }
            // Returns so that the oversized map never reaches the single-query path.
            return;
        }
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        // Columns are named explicitly in a fixed order, which lets the fixed indexes 0 to 7 below
        // replace lookups by name.
        stringBuilder.append("SELECT `cloudId`,`chnId`,`chnName`,`sortIndex`,`streamType`,`shared`," +
                "`right`,`devType` FROM `Channels` WHERE `cloudId` IN (");
        int _inputSize = keys.size();
        // Adds one ? per key, at most 999 here; for two keys the clause ends IN (?,?).
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        // _argCount equals the number of keys, since the query has no other parameters.
        final int _argCount = 0 + _inputSize;
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in keySet iteration order. The order does not matter for IN; what matters
        // is that the indexes run from 1 to _inputSize with no gaps, and a null key binds NULL and
        // matches no channel.
        for (String keyStr : keys) {
            if (keyStr == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, keyStr);
            }
            _argIndex++;
        }
        // False takes the plain cursor, since the rows are read once.
        Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // getColumnIndex returns -1 rather than throwing when cloudId is absent. The method
            // then returns, leaving every list as it was, and the finally block still closes the
            // cursor.
            int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "cloudId");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These indexes follow the explicit SELECT list above; adding or reordering a column
            // there means changing them too.
            final int _cursorIndexOfCloudId = 0;
            final int _cursorIndexOfChnId = 1;
            final int _cursorIndexOfChnName = 2;
            final int _cursorIndexOfSortIndex = 3;
            final int _cursorIndexOfStreamType = 4;
            final int _cursorIndexOfShared = 5;
            final int _cursorIndexOfRight = 6;
            final int _cursorIndexOfDevType = 7;
            while (_cursor.moveToNext()) {
                // Each row's cloudId picks the list to append to, found by the key value in the
                // caller's map.
                ArrayList<Channel> arrayList = map.get(_cursor.getString(_itemKeyIndex));
                // A row whose cloudId has no list in map is skipped. Since the IN list is built
                // from the map's own keys, this is a guard rather than the usual path.
                if (arrayList != null) {
                    final java.lang.String _tmpCloudId;
                    if (_cursor.isNull(_cursorIndexOfCloudId)) {
                        _tmpCloudId = null;
                    } else {
                        _tmpCloudId = _cursor.getString(_cursorIndexOfCloudId);
                    }
                    final java.lang.String _tmpChnId;
                    if (_cursor.isNull(_cursorIndexOfChnId)) {
                        _tmpChnId = null;
                    } else {
                        _tmpChnId = _cursor.getString(_cursorIndexOfChnId);
                    }
                    final java.lang.String _tmpChnName;
                    if (_cursor.isNull(_cursorIndexOfChnName)) {
                        _tmpChnName = null;
                    } else {
                        _tmpChnName = _cursor.getString(_cursorIndexOfChnName);
                    }
                    final int _tmpSortIndex;
                    _tmpSortIndex = _cursor.getInt(_cursorIndexOfSortIndex);
                    final java.lang.String _tmpStreamType;
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpStreamType = null;
                    } else {
                        _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
                    }
                    final java.lang.Boolean _tmpShared;
                    final Integer _tmp;
                    if (_cursor.isNull(_cursorIndexOfShared)) {
                        _tmp = null;
                    } else {
                        _tmp = _cursor.getInt(_cursorIndexOfShared);
                    }
                    if (_tmp == null) {
                        _tmpShared = null;
                    } else {
                        _tmpShared = _tmp != 0;
                    }
                    final java.lang.Integer _tmpRight;
                    if (_cursor.isNull(_cursorIndexOfRight)) {
                        _tmpRight = null;
                    } else {
                        _tmpRight = _cursor.getInt(_cursorIndexOfRight);
                    }
                    final java.lang.String _tmpDevType;
                    if (_cursor.isNull(_cursorIndexOfDevType)) {
                        _tmpDevType = null;
                    } else {
                        _tmpDevType = _cursor.getString(_cursorIndexOfDevType);
                    }
                    final Channel _item_1 = new Channel(_tmpCloudId,_tmpChnId,_tmpChnName,_tmpSortIndex,_tmpStreamType,_tmpShared,_tmpRight,_tmpDevType);
                    // Channels are appended in the order SQLite returns them, since this query has
                    // no ORDER BY, unlike getChannels and observeChannels.
                    arrayList.add(_item_1);
                }
            }
        } finally {
            // Closed on every exit from the try, including the early return when cloudId is not
            // found.
            _cursor.close();
        }
    }
}
