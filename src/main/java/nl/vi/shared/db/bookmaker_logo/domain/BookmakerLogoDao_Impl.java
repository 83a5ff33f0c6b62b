/*
 * Reads and writes rows of the bookmaker_logo table for BookmakerDataEntity objects through the
 * database passed to the constructor. The constructor prepares four reusable SQL pieces: an insert
 * adapter, an update adapter and two shared DELETE statements. Each write method first asserts
 * that it is not inside a suspending transaction, then runs its statement in a transaction that is
 * marked successful only when nothing has thrown. Shared statements are acquired before use and
 * released in a finally block so they can be reused. getBookmakerLogoList maps every row back into
 * a new entity.
 */
package nl.vi.shared.db.bookmaker_logo.domain;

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

import nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity;

public final class BookmakerLogoDao_Impl implements BookmakerLogoDao {
  /**
   * The database whose transactions and cursors every method here goes through; every adapter and
   * statement below is bound to it as well.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<BookmakerDataEntity> __insertionAdapterOfBookmakerDataEntity;

  private final EntityDeletionOrUpdateAdapter<BookmakerDataEntity> __updateAdapterOfBookmakerDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBookmakerLogoItem;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public BookmakerLogoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookmakerDataEntity = new EntityInsertionAdapter<BookmakerDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id.
        // For example, an entity with id 0 gets a fresh key, while an entity with id 5 is stored
        // with key 5, and if that key already exists, OR ABORT fails the statement.
        return "INSERT OR ABORT INTO `bookmaker_logo` (`id`,`url`,`bookmakerID`,`bookmaker_logo_light`,`bookmaker_logo_dark`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmakerDataEntity value) {
        // Placeholder positions follow the column list of the query: 1 is id, and 2 to 5 are url,
        // bookmakerID, light logo and dark logo. A null string is bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getBookmakerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookmakerID());
        }
        if (value.getBookmakerLogoLight() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookmakerLogoLight());
        }
        if (value.getBookmakerLogoDark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookmakerLogoDark());
        }
      }
    };
    this.__updateAdapterOfBookmakerDataEntity = new EntityDeletionOrUpdateAdapter<BookmakerDataEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice: position 1 sets the new value and position 6 selects the row. An
        // entity whose id matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `bookmaker_logo` SET `id` = ?,`url` = ?,`bookmakerID` = ?,`bookmaker_logo_light` = ?,`bookmaker_logo_dark` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookmakerDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getBookmakerID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookmakerID());
        }
        if (value.getBookmakerLogoLight() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBookmakerLogoLight());
        }
        if (value.getBookmakerLogoDark() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookmakerLogoDark());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBookmakerLogoItem = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes every row with the given bookmakerID, so duplicates of one bookmaker are all
        // removed together.
        final String _query = "DELETE FROM bookmaker_logo WHERE bookmakerID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmaker_logo";
        return _query;
      }
    };
  }

  @Override
  public void insertBookmakerLogoItem(final BookmakerDataEntity... bookmakerLogo) {
    // When one entity in the varargs array fails to insert, the exception skips
    // setTransactionSuccessful, and the rows already inserted by this call are rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookmakerDataEntity.insert(bookmakerLogo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBookmakerLogoItem(final BookmakerDataEntity... bookmakerDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per entity, inside the same transaction, so the whole
      // batch is applied or none of it is.
      __updateAdapterOfBookmakerDataEntity.handleMultiple(bookmakerDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBookmakerLogoItem(final String bookmakerId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBookmakerLogoItem.acquire();
    int _argIndex = 1;
    // When bookmakerId is null it is bound as NULL, and the comparison bookmakerID = NULL is never
    // true in SQL, so no row is deleted.
    if (bookmakerId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookmakerId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is returned for reuse even when the
      // delete throws.
      __preparedStmtOfDeleteBookmakerLogoItem.release(_stmt);
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table but does not reset the AUTOINCREMENT counter, so later inserts with id 0
      // keep counting up from the highest id used before.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public List<BookmakerDataEntity> getBookmakerLogoList() {
    final String _sql = "SELECT * FROM bookmaker_logo";
    // The query has no parameters, so it is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfBookmakerID = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmakerID");
      final int _cursorIndexOfBookmakerLogoLight = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmaker_logo_light");
      final int _cursorIndexOfBookmakerLogoDark = CursorUtil.getColumnIndexOrThrow(_cursor, "bookmaker_logo_dark");
      // The list is presized to the row count; an empty table returns an empty list, not null.
      final List<BookmakerDataEntity> _result = new ArrayList<BookmakerDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookmakerDataEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpUrl;
        // A SQL NULL in a text column becomes a null field rather than the string read from the
        // cursor.
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpBookmakerID;
        if (_cursor.isNull(_cursorIndexOfBookmakerID)) {
          _tmpBookmakerID = null;
        } else {
          _tmpBookmakerID = _cursor.getString(_cursorIndexOfBookmakerID);
        }
        final String _tmpBookmakerLogoLight;
        if (_cursor.isNull(_cursorIndexOfBookmakerLogoLight)) {
          _tmpBookmakerLogoLight = null;
        } else {
          _tmpBookmakerLogoLight = _cursor.getString(_cursorIndexOfBookmakerLogoLight);
        }
        final String _tmpBookmakerLogoDark;
        if (_cursor.isNull(_cursorIndexOfBookmakerLogoDark)) {
          _tmpBookmakerLogoDark = null;
        } else {
          _tmpBookmakerLogoDark = _cursor.getString(_cursorIndexOfBookmakerLogoDark);
        }
        // The constructor arguments follow the order id, url, bookmakerID, light logo, dark logo;
        // swapping two of them would put one column's value into another field without any error.
        _item = new BookmakerDataEntity(_tmpId,_tmpUrl,_tmpBookmakerID,_tmpBookmakerLogoLight,_tmpBookmakerLogoDark);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * An empty list: none of this DAO's queries needs a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
