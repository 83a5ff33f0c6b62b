/*
 * Stores and reads promo fingerprint rows in the promo_fingerprint table through Room. The
 * constructor builds one insertion adapter and two reusable delete statements from the same
 * database. Each write method then runs one of these inside its own transaction, and the read
 * method turns every cursor row into a PromoFingerprintDataEntity. Every public method first
 * asserts that no suspending transaction is open, so all calls are blocking.
 */
package nl.vi.shared.db.promo_fingerprint.domain;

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

import nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PromoFingerprintDao_Impl implements PromoFingerprintDao {
  private final RoomDatabase db;

  // Built once per DAO and reused for every insert; its query text and bind logic are set in the
  // constructor.
  private final EntityInsertionAdapter<PromoFingerprintDataEntity> __insertionAdapterOfPromoFingerprintDataEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeletePromoFingerprintEntity;

  public PromoFingerprintDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfPromoFingerprintDataEntity = new EntityInsertionAdapter<PromoFingerprintDataEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 lets the database
        // supply the key, while any other id is written as given. With OR ABORT a clashing key
        // throws, and the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `promo_fingerprint` (`id`,`fingerprint`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PromoFingerprintDataEntity value) {
        // Bind positions are 1-based and follow the column list: 1 is id and 2 is fingerprint. A
        // null fingerprint is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getFingerPrint() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFingerPrint());
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE from promo_fingerprint";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePromoFingerprintEntity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM promo_fingerprint WHERE fingerprint = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertPromoFingerprintItem(final PromoFingerprintDataEntity... promoFingerprintDataEntity) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // All entities of one call share this transaction. If any insert throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the earlier rows too. An
      // empty array commits nothing.
      __insertionAdapterOfPromoFingerprintDataEntity.insert(promoFingerprintDataEntity);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void clearAll() {
    db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally, after
    // endTransaction, so the shared instance can be reused by the next call even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfClearAll.release(_stmt);
    }
  }

  @Override
  public void deletePromoFingerprintEntity(final String fingerprint) {
    db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePromoFingerprintEntity.acquire();
    // A null argument binds NULL. Since fingerprint = NULL is never true in SQL, such a call
    // deletes no rows.
    if (fingerprint == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, fingerprint);
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeletePromoFingerprintEntity.release(_stmt);
    }
  }

  @Override
  public List<PromoFingerprintDataEntity> getPromoFingerprintList() {
    final String _sql = "SELECT * from promo_fingerprint";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFingerPrint = CursorUtil.getColumnIndexOrThrow(_cursor, "fingerprint");
      // The cursor's row count presizes the list; a table with no rows gives an empty list, never
      // null.
      final List<PromoFingerprintDataEntity> _result = new ArrayList<PromoFingerprintDataEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PromoFingerprintDataEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFingerPrint;
        if (_cursor.isNull(_cursorIndexOfFingerPrint)) {
          _tmpFingerPrint = null;
        } else {
          _tmpFingerPrint = _cursor.getString(_cursorIndexOfFingerPrint);
        }
        _item = new PromoFingerprintDataEntity(_tmpId,_tmpFingerPrint);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both success and failure, closing the cursor and returning the pooled query
      // object.
      _cursor.close();
      _statement.release();
    }
  }

  // The entity needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
