/*
 * Writes and reads app log entries in the system_logs_v2 table through the RoomDatabase given at
 * construction. The constructor builds an insert adapter, a delete-by-key adapter and a reusable
 * clear-all statement once. Each write method wraps its work in a transaction that rolls back
 * unless setTransactionSuccessful is reached. getLogs and getLastItem run different SELECTs but
 * share __readAppLogs to turn cursor rows into AppLog objects, while getLogCount reads a single
 * number.
 */
package nl.vi.shared.db.logger_v2.domain;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.vi.shared.db.logger_v2.data.AppLog;

public final class LogsDao_Impl implements LogsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppLog> __insertionAdapterOfAppLog;

  private final EntityDeletionOrUpdateAdapter<AppLog> __deletionAdapterOfAppLog;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public LogsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppLog = new EntityInsertionAdapter<AppLog>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a log whose uuid already exists instead of failing. nullif turns a uuid
        // of 0 into NULL, so the AUTOINCREMENT key that LogsDatabase_Impl declares assigns the
        // next id.
        return "INSERT OR IGNORE INTO `system_logs_v2` (`uuid`,`TimeStamp`,`Message`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLog value) {
        stmt.bindLong(1, value.getUuid());
        stmt.bindLong(2, value.getTimeStamp());
        if (value.getMessage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMessage());
        }
      }
    };
    this.__deletionAdapterOfAppLog = new EntityDeletionOrUpdateAdapter<AppLog>(__db) {
      @Override
      public String createQuery() {
        // Matches on uuid alone, so only the key of each AppLog passed in matters and its other
        // fields are ignored.
        return "DELETE FROM `system_logs_v2` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppLog value) {
        stmt.bindLong(1, value.getUuid());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM system_logs_v2";
        return _query;
      }
    };
  }

  @Override
  public void insertLog(final AppLog... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppLog.insert(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLog(final AppLog... logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete once per log inside this single transaction; a uuid with no
      // row deletes nothing and is not an error.
      __deletionAdapterOfAppLog.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<AppLog> getLogs() {
    // Newest first: rows with a higher TimeStamp come before rows with a lower one.
    final String _sql = "SELECT * FROM system_logs_v2 ORDER BY TimeStamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAppLogs(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppLog> getLastItem(final int itemCount) {
    // The subquery picks the uuids of the itemCount newest rows, e.g. 3 of 10 rows yields the 3
    // with the highest TimeStamp. The outer query has no ORDER BY, so the query does not fix their
    // order in the list. In SQLite a negative LIMIT means no limit, so every row is returned.
    final String _sql = "SELECT * FROM system_logs_v2 WHERE uuid IN (SELECT uuid FROM system_logs_v2 ORDER BY TimeStamp DESC LIMIT ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, itemCount);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAppLogs(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getLogCount() {
    final String _sql = "SELECT COUNT(*) FROM system_logs_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row even on an empty table, giving 0 there; the else branch covers a
      // cursor with no row at all.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps each row into a new AppLog through its setters, reading uuid with getInt and TimeStamp
   * with getLong. The caller owns the cursor and closes it.
   */
  private List<AppLog> __readAppLogs(final Cursor _cursor) {
    final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
    final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "TimeStamp");
    final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "Message");
    final List<AppLog> _result = new ArrayList<AppLog>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final AppLog _item;
      _item = new AppLog();
      _item.setUuid(_cursor.getInt(_cursorIndexOfUuid));
      _item.setTimeStamp(_cursor.getLong(_cursorIndexOfTimeStamp));
      if (_cursor.isNull(_cursorIndexOfMessage)) {
        _item.setMessage(null);
      } else {
        _item.setMessage(_cursor.getString(_cursorIndexOfMessage));
      }
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
