/*
 * Room-backed implementation of ArticleReadDao that records which articles have been read in the
 * article_read table. The constructor prepares one insertion adapter and two reusable delete
 * statements tied to the database. Each write acquires its statement, runs in its own transaction
 * and releases the statement in finally. The list query reads through a cursor that is closed in
 * finally.
 */
package nl.vi.shared.db.article_read.domain;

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

import nl.vi.shared.db.article_read.data.ArticleReadDataEntity;

public final class ArticleReadDao_Impl implements ArticleReadDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ArticleReadDataEntity> __insertionAdapterOfArticleReadDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteArticleReadEntity;

  public ArticleReadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds id, article_id and date_created, in that order, to the three placeholders. nullif
    // turns an id of 0 into NULL, so 0 means "no id yet" for that column, and a null article id is
    // bound as SQL NULL.
    this.__insertionAdapterOfArticleReadDataEntity = new EntityInsertionAdapter<ArticleReadDataEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `article_read` (`id`,`article_id`,`date_created`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ArticleReadDataEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getArticleID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getArticleID());
        }
        stmt.bindLong(3, value.getDateCreated());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from article_read";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteArticleReadEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM article_read WHERE article_id = ?";
        return _query;
      }
    };
  }

  /**
   * All entities go into one transaction. If any insert hits a constraint, OR ABORT raises an
   * exception, setTransactionSuccessful is skipped, and endTransaction rolls back the whole batch.
   */
  @Override
  public void insertArticleItem(final ArticleReadDataEntity... articleReadDataEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfArticleReadDataEntity.insert(articleReadDataEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so it must be released in finally even when the
    // delete fails.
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
  public void deleteArticleReadEntity(final String articleID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteArticleReadEntity.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and since "article_id = NULL" is never true in SQL, nothing is
    // deleted.
    if (articleID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, articleID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteArticleReadEntity.release(_stmt);
    }
  }

  @Override
  public List<ArticleReadDataEntity> getArticleReadList() {
    final String _sql = "SELECT * from article_read";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs outside a transaction and without a cancellation signal; the cursor is closed and the
    // query is released in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column lookup throws if the result lacks that column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfArticleID = CursorUtil.getColumnIndexOrThrow(_cursor, "article_id");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      // The list is sized from the row count, and an empty table yields an empty list.
      final List<ArticleReadDataEntity> _result = new ArrayList<ArticleReadDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ArticleReadDataEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpArticleID;
        if (_cursor.isNull(_cursorIndexOfArticleID)) {
          _tmpArticleID = null;
        } else {
          _tmpArticleID = _cursor.getString(_cursorIndexOfArticleID);
        }
        final long _tmpDateCreated;
        _tmpDateCreated = _cursor.getLong(_cursorIndexOfDateCreated);
        _item = new ArticleReadDataEntity(_tmpId,_tmpArticleID,_tmpDateCreated);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * No type converters are needed, since every column maps to an int, a String or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
