/*
 * Stores and reads favorite-match rows in the SQLite table match_favorite through Room,
 * implementing MatchFavoriteDao. The constructor builds two entity adapters (insert and update)
 * and eight shared single-statement queries over the one RoomDatabase held in __db. Each write
 * method binds its arguments, runs its statement inside its own transaction, and returns any
 * borrowed statement in a finally block. Reads map each cursor row into a MatchFavoriteEntity,
 * turning 0/1 columns back into booleans. One read returns a Flow that re-runs its query when the
 * table changes. The blocking methods assume they are not called from within a coroutine-based
 * Room transaction.
 */
package nl.vi.shared.db.match_favorite.domain;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity;

/**
 * Every method goes through __db, so all reads and writes share that database's connections and
 * transaction state.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MatchFavoriteDao_Impl implements MatchFavoriteDao {
  // The database every adapter and statement is bound to; it is also used to begin, mark and end
  // each transaction.
  private final RoomDatabase __db;

  // Writes whole entities as new rows; both insert methods use it.
  private final EntityInsertionAdapter<MatchFavoriteEntity> __insertionAdapterOfMatchFavoriteEntity;

  // Rewrites every column of an existing row, matched by its id; updateMatchFavorite uses it.
  private final EntityDeletionOrUpdateAdapter<MatchFavoriteEntity> __updateAdapterOfMatchFavoriteEntity;

  // Each SharedSQLiteStatement holds one reusable compiled statement. A method must acquire it,
  // bind it, execute it and release it, in that order, before another caller can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowInMyVi;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMatchNotification;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMatchNotificationSnsState;

  // Used by removeTeamIDFromMatch to blank team_id wherever it equals a given team.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTeamIdFromMatch;

  // Same as the field above, but for the second team column, team_id_b.
  private final SharedSQLiteStatement __preparedStmtOfRemoveTeamIdBFromMatch;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMatchFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCompetitionFavoriteMatches;

  // Only supplies SQL text and binding code here; no query runs until a DAO method is called.
  public MatchFavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMatchFavoriteEntity = new EntityInsertionAdapter<MatchFavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an entity with id 0 is inserted without an
        // explicit id while id 7 stays 7. OR ABORT makes a constraint violation, such as a
        // duplicate id, fail the statement with an exception.
        return "INSERT OR ABORT INTO `match_favorite` (`id`,`match_id`,`competition_id`,`team_id`,`team_id_b`,`show_in_my_vi`,`notification`,`subscribe_sns`,`matchFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchFavoriteEntity value) {
        // Slot numbers follow the column list in the INSERT text, 1 through 9. Nullable strings
        // are bound as NULL explicitly because bindString cannot take null.
        stmt.bindLong(1, value.getId());
        if (value.getMatchID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMatchID());
        }
        if (value.getCompetitionID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompetitionID());
        }
        if (value.getTeamID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeamID());
        }
        if (value.getTeamIDB() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamIDB());
        }
        final Integer _tmp;
        // Booleans are stored as integers: true is bound as 1 and false as 0. The read methods
        // reverse this.
        _tmp = value.getShowInMyVi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Integer _tmp_1;
        _tmp_1 = value.getNotification() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Integer _tmp_2;
        _tmp_2 = value.getSns_subscription() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final Integer _tmp_3;
        _tmp_3 = value.getMatchFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    this.__updateAdapterOfMatchFavoriteEntity = new EntityDeletionOrUpdateAdapter<MatchFavoriteEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE uses the entity's own id, so SET `id` = ? only writes the same value back. An
        // entity whose id matches no row changes nothing.
        return "UPDATE OR ABORT `match_favorite` SET `id` = ?,`match_id` = ?,`competition_id` = ?,`team_id` = ?,`team_id_b` = ?,`show_in_my_vi` = ?,`notification` = ?,`subscribe_sns` = ?,`matchFavorite` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MatchFavoriteEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getMatchID() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMatchID());
        }
        if (value.getCompetitionID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCompetitionID());
        }
        if (value.getTeamID() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeamID());
        }
        if (value.getTeamIDB() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTeamIDB());
        }
        final Integer _tmp;
        _tmp = value.getShowInMyVi() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        final Integer _tmp_1;
        _tmp_1 = value.getNotification() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        final Integer _tmp_2;
        _tmp_2 = value.getSns_subscription() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final Integer _tmp_3;
        _tmp_3 = value.getMatchFavorite() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // Slot 10 is the WHERE id. It must equal slot 1, or the row would be rekeyed.
        stmt.bindLong(10, value.getId());
      }
    };
    this.__preparedStmtOfUpdateShowInMyVi = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes every row with that match_id, not just one, and leaves all other columns
        // untouched.
        final String _query = "UPDATE match_favorite SET show_in_my_vi =? WHERE match_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMatchNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE match_favorite SET notification =? WHERE match_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMatchNotificationSnsState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE match_favorite SET subscribe_sns =? WHERE match_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTeamIdFromMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the column to an empty string rather than NULL. The row stays in the table, and
        // rows with other team ids are not touched.
        final String _query = "UPDATE match_favorite SET team_id = '' WHERE team_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveTeamIdBFromMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE match_favorite SET team_id_b = '' WHERE team_id_b =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every favorite row is removed.
        final String _query = "DELETE from match_favorite";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMatchFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for the match, including any duplicates that share the match_id.
        final String _query = "DELETE FROM match_favorite WHERE match_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCompetitionFavoriteMatches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all favorites belonging to one competition in a single statement.
        final String _query = "DELETE FROM match_favorite WHERE competition_id = ?";
        return _query;
      }
    };
  }

  // The whole array is inserted in one transaction, so it is all-or-nothing. If any row aborts,
  // the exception skips setTransactionSuccessful and endTransaction rolls back rows already
  // written in this call. An empty array commits nothing.
  @Override
  public void insertFavoriteMatch(final MatchFavoriteEntity... myViMatches) {
    // Fails fast when the caller is inside a coroutine-based Room transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchFavoriteEntity.insert(myViMatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Behaves like insertFavoriteMatch, but takes a List. A failing element rolls back the whole
  // list.
  @Override
  public void insertFavoriteMatches(final List<MatchFavoriteEntity> favoriteMatches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMatchFavoriteEntity.insert(favoriteMatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // handleMultiple runs the UPDATE once per entity inside one transaction. Its affected-row count
  // is discarded, so callers cannot tell whether any row matched.
  @Override
  public void updateMatchFavorite(final MatchFavoriteEntity... matchFavoriteEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMatchFavoriteEntity.handleMultiple(matchFavoriteEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Flips show_in_my_vi for every row of one match. A null matchID is bound as NULL, and match_id
  // = NULL is never true in SQL, so nothing changes.
  @Override
  public void updateShowInMyVi(final boolean showInMyVi, final String matchID) {
    __db.assertNotSuspendingTransaction();
    // Borrowing the shared statement means it must be returned in the finally below, even when
    // execution throws. Otherwise later calls would have to compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowInMyVi.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    // true becomes 1 and false becomes 0, the same encoding the insert adapter uses.
    _tmp = showInMyVi ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (matchID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchID);
    }
    // Arguments are bound before the transaction starts. Only the execution itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is never handed to another caller while
      // this transaction is still open.
      __preparedStmtOfUpdateShowInMyVi.release(_stmt);
    }
  }

  // Same flow as updateShowInMyVi, but writes the notification column. A null matchID updates no
  // row.
  @Override
  public void updateMatchNotification(final boolean notification, final String matchID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatchNotification.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = notification ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (matchID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMatchNotification.release(_stmt);
    }
  }

  // Same flow again, writing subscribe_sns for every row of the match. A null matchID matches
  // nothing.
  @Override
  public void updateMatchNotificationSnsState(final boolean snsState, final String matchID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatchNotificationSnsState.acquire();
    int _argIndex = 1;
    final Integer _tmp;
    _tmp = snsState ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (matchID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMatchNotificationSnsState.release(_stmt);
    }
  }

  // Blanks team_id on all rows holding this team, across every match. It leaves team_id_b alone;
  // use removeTeamIDBFromMatch for that. A null teamID matches no row.
  @Override
  public void removeTeamIDFromMatch(final String teamID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTeamIdFromMatch.acquire();
    int _argIndex = 1;
    if (teamID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTeamIdFromMatch.release(_stmt);
    }
  }

  // The counterpart for team_id_b. Rows where the team sits in team_id keep it.
  @Override
  public void removeTeamIDBFromMatch(final String teamID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveTeamIdBFromMatch.acquire();
    int _argIndex = 1;
    if (teamID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveTeamIdBFromMatch.release(_stmt);
    }
  }

  // Empties the table inside a transaction. No arguments are bound, because the statement has no
  // placeholders.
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

  // Deletes by match_id, not by the primary key id. A match with no stored row is a silent no-op.
  @Override
  public void deleteMatchFavorite(final String matchID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatchFavorite.acquire();
    int _argIndex = 1;
    if (matchID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMatchFavorite.release(_stmt);
    }
  }

  // Deletes every favorite whose competition_id equals the argument. A null argument deletes
  // nothing, because = NULL never matches.
  @Override
  public void deleteCompetitionFavoriteMatches(final String competitionID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompetitionFavoriteMatches.acquire();
    int _argIndex = 1;
    if (competitionID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, competitionID);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompetitionFavoriteMatches.release(_stmt);
    }
  }

  // Blocking read of the whole table. It returns an empty list, never null, when there are no
  // rows. With no ORDER BY, row order is whatever SQLite yields.
  @Override
  public List<MatchFavoriteEntity> getAllMatchFavorites() {
    final String _sql = "SELECT * from match_favorite";
    // The 0 is the number of bind arguments, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column position is looked up once by name before the loop. A column missing from the
      // table makes getColumnIndexOrThrow throw, not return -1.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfTeamIDB = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id_b");
      final int _cursorIndexOfShowInMyVi = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_my_vi");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfSnsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_sns");
      final int _cursorIndexOfMatchFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "matchFavorite");
      // Pre-sized to the row count, so adding the rows does not grow the list.
      final List<MatchFavoriteEntity> _result = new ArrayList<MatchFavoriteEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MatchFavoriteEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMatchID;
        // String columns are checked with isNull first, so a SQL NULL becomes a Java null rather
        // than whatever getString would produce.
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final String _tmpCompetitionID;
        if (_cursor.isNull(_cursorIndexOfCompetitionID)) {
          _tmpCompetitionID = null;
        } else {
          _tmpCompetitionID = _cursor.getString(_cursorIndexOfCompetitionID);
        }
        final String _tmpTeamID;
        if (_cursor.isNull(_cursorIndexOfTeamID)) {
          _tmpTeamID = null;
        } else {
          _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
        }
        final String _tmpTeamIDB;
        if (_cursor.isNull(_cursorIndexOfTeamIDB)) {
          _tmpTeamIDB = null;
        } else {
          _tmpTeamIDB = _cursor.getString(_cursorIndexOfTeamIDB);
        }
        final boolean _tmpShowInMyVi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowInMyVi);
        // Any nonzero value reads as true, so a stored 2 gives true and only 0 gives false.
        _tmpShowInMyVi = _tmp != 0;
        final boolean _tmpNotification;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotification);
        _tmpNotification = _tmp_1 != 0;
        final boolean _tmpSns_subscription;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSnsSubscription);
        _tmpSns_subscription = _tmp_2 != 0;
        final boolean _tmpMatchFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMatchFavorite);
        _tmpMatchFavorite = _tmp_3 != 0;
        // Argument order must match the entity constructor: id, match, competition, team, team B,
        // then the four flags.
        _item = new MatchFavoriteEntity(_tmpId,_tmpMatchID,_tmpCompetitionID,_tmpTeamID,_tmpTeamIDB,_tmpShowInMyVi,_tmpNotification,_tmpSns_subscription,_tmpMatchFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that runs the SELECT when collected and again whenever Room reports a change to
  // match_favorite. The false argument means each run is not wrapped in a transaction.
  @Override
  public Flow<List<MatchFavoriteEntity>> getAllFavoritesMatchesFlow() {
    final String _sql = "SELECT * from match_favorite";
    // Acquired once and shared by every emission of this Flow, so call() must not release it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The String array names the tables whose changes re-trigger the query; here it is only
    // match_favorite.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"match_favorite"}, new Callable<List<MatchFavoriteEntity>>() {
      @Override
      public List<MatchFavoriteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
          final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
          final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
          final int _cursorIndexOfTeamIDB = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id_b");
          final int _cursorIndexOfShowInMyVi = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_my_vi");
          final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
          final int _cursorIndexOfSnsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_sns");
          final int _cursorIndexOfMatchFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "matchFavorite");
          // Each emission builds a new list, so a list already delivered is not changed by later
          // table updates.
          final List<MatchFavoriteEntity> _result = new ArrayList<MatchFavoriteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MatchFavoriteEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpMatchID;
            if (_cursor.isNull(_cursorIndexOfMatchID)) {
              _tmpMatchID = null;
            } else {
              _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
            }
            final String _tmpCompetitionID;
            if (_cursor.isNull(_cursorIndexOfCompetitionID)) {
              _tmpCompetitionID = null;
            } else {
              _tmpCompetitionID = _cursor.getString(_cursorIndexOfCompetitionID);
            }
            final String _tmpTeamID;
            if (_cursor.isNull(_cursorIndexOfTeamID)) {
              _tmpTeamID = null;
            } else {
              _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
            }
            final String _tmpTeamIDB;
            if (_cursor.isNull(_cursorIndexOfTeamIDB)) {
              _tmpTeamIDB = null;
            } else {
              _tmpTeamIDB = _cursor.getString(_cursorIndexOfTeamIDB);
            }
            final boolean _tmpShowInMyVi;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfShowInMyVi);
            _tmpShowInMyVi = _tmp != 0;
            final boolean _tmpNotification;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfNotification);
            _tmpNotification = _tmp_1 != 0;
            final boolean _tmpSns_subscription;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfSnsSubscription);
            _tmpSns_subscription = _tmp_2 != 0;
            final boolean _tmpMatchFavorite;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfMatchFavorite);
            _tmpMatchFavorite = _tmp_3 != 0;
            _item = new MatchFavoriteEntity(_tmpId,_tmpMatchID,_tmpCompetitionID,_tmpTeamID,_tmpTeamIDB,_tmpShowInMyVi,_tmpNotification,_tmpSns_subscription,_tmpMatchFavorite);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for the next emission.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this Callable is garbage-collected, since the
      // Flow may run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first matching row, or null when none matches. If several rows share the match_id,
  // which one comes first is not fixed, because there is no ORDER BY.
  @Override
  public MatchFavoriteEntity getMatchFavorite(final String matchID) {
    final String _sql = "SELECT * from match_favorite WHERE match_id =?";
    // The 1 reserves one bind slot, for the match_id placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null matchID binds NULL, so the query finds nothing and the method returns null.
    if (matchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMatchID = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      final int _cursorIndexOfCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      final int _cursorIndexOfTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id");
      final int _cursorIndexOfTeamIDB = CursorUtil.getColumnIndexOrThrow(_cursor, "team_id_b");
      final int _cursorIndexOfShowInMyVi = CursorUtil.getColumnIndexOrThrow(_cursor, "show_in_my_vi");
      final int _cursorIndexOfNotification = CursorUtil.getColumnIndexOrThrow(_cursor, "notification");
      final int _cursorIndexOfSnsSubscription = CursorUtil.getColumnIndexOrThrow(_cursor, "subscribe_sns");
      final int _cursorIndexOfMatchFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "matchFavorite");
      final MatchFavoriteEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result. Any further
      // rows are never read.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMatchID;
        if (_cursor.isNull(_cursorIndexOfMatchID)) {
          _tmpMatchID = null;
        } else {
          _tmpMatchID = _cursor.getString(_cursorIndexOfMatchID);
        }
        final String _tmpCompetitionID;
        if (_cursor.isNull(_cursorIndexOfCompetitionID)) {
          _tmpCompetitionID = null;
        } else {
          _tmpCompetitionID = _cursor.getString(_cursorIndexOfCompetitionID);
        }
        final String _tmpTeamID;
        if (_cursor.isNull(_cursorIndexOfTeamID)) {
          _tmpTeamID = null;
        } else {
          _tmpTeamID = _cursor.getString(_cursorIndexOfTeamID);
        }
        final String _tmpTeamIDB;
        if (_cursor.isNull(_cursorIndexOfTeamIDB)) {
          _tmpTeamIDB = null;
        } else {
          _tmpTeamIDB = _cursor.getString(_cursorIndexOfTeamIDB);
        }
        final boolean _tmpShowInMyVi;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfShowInMyVi);
        _tmpShowInMyVi = _tmp != 0;
        final boolean _tmpNotification;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNotification);
        _tmpNotification = _tmp_1 != 0;
        final boolean _tmpSns_subscription;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfSnsSubscription);
        _tmpSns_subscription = _tmp_2 != 0;
        final boolean _tmpMatchFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfMatchFavorite);
        _tmpMatchFavorite = _tmp_3 != 0;
        _result = new MatchFavoriteEntity(_tmpId,_tmpMatchID,_tmpCompetitionID,_tmpTeamID,_tmpTeamIDB,_tmpShowInMyVi,_tmpNotification,_tmpSns_subscription,_tmpMatchFavorite);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both resources are freed even when a column lookup or the entity constructor throws.
      _statement.release();
    }
  }

  // Returns an empty list because this DAO uses no type converters. Booleans and strings are
  // converted inline in the binding and reading code above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
