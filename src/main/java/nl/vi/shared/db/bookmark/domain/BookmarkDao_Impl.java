/*
 * Stores, deletes and lists bookmark rows through the RoomDatabase given at construction, building
 * one insert adapter and two reusable delete statements up front. Every write runs in its own
 * transaction that commits only once setTransactionSuccessful is reached, so a failure leaves the
 * table as it was. getBookmarkList turns each row into a BookmarkDataEntity.
 */
package nl.vi.shared.db.bookmark.domain;

import android.database.Cursor;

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

import nl.vi.shared.db.bookmark.data.BookmarkDataEntity;

public final class BookmarkDao_Impl implements BookmarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmarkDataEntity> __insertionAdapterOfBookmarkDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmarkItem;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public BookmarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmarkDataEntity = new EntityInsertionAdapter<BookmarkDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL instead of 0, and OR REPLACE overwrites a row that
        // clashes on a unique key rather than failing.
        return "INSERT OR REPLACE INTO `bookmark` (`id`,`uuid`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmarkDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
      }
    };
    this.__preparedStmtOfDeleteBookmarkItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM bookmark where uuid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete From bookmark";
        return _query;
      }
    };
  }

  @Override
  public void insertBookmark(final BookmarkDataEntity... bookmark) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction: if any insert throws, endTransaction rolls
      // all of them back. An empty array commits nothing.
      __insertionAdapterOfBookmarkDataEntity.insert(bookmark);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmarkItem(final String uuid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement; the finally hands it back through release even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmarkItem.acquire();
    int _argIndex = 1;
    // A null uuid binds NULL, and uuid = NULL is never true in SQL, so nothing is deleted.
    if (uuid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, uuid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBookmarkItem.release(_stmt);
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
  public List<BookmarkDataEntity> getBookmarkList() {
    final String _sql = "SELECT * FROM bookmark";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query without first copying the cursor and without a cancellation signal. The
    // finally closes the cursor and returns the pooled query even if mapping fails.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Positions are resolved once by name; a missing column throws rather than reading the wrong
      // field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      // With no rows the loop never runs and an empty list, not null, comes back.
      final List<BookmarkDataEntity> _result = new ArrayList<BookmarkDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmarkDataEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUuid;
        if (_cursor.isNull(_cursorIndexOfUuid)) {
          _tmpUuid = null;
        } else {
          _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        }
        _item = new BookmarkDataEntity(_tmpId,_tmpUuid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
