/*
 * Stores, updates and reads match rows in one SQLite table through Room, and maps each row to a
 * MyViMatch and back. Whole-object writes go through two adapters that bind the same forty columns
 * in the same order. Single-purpose writes use shared statements that set or clear flags, or
 * delete rows, keyed by match id, competition id or team id. Four flags on each row (isFavorite,
 * home_team_favorite, away_team_favorite, isCompetitionFavorite) decide which rows the conditional
 * deletes keep. Reads return a one-shot list, a single row by match id, or a Flow that runs its
 * query again whenever the table changes. Each write runs in its own transaction, and each shared
 * statement is released in a finally block after it.
 */
package nl.vi.shared.db.my_vi_matches.domain;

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

import nl.vi.shared.db.my_vi_matches.data.MyViMatch;

/**
 * The class owns one RoomDatabase and builds every adapter and statement once in its constructor.
 * The methods then only bind arguments, run the SQL inside a transaction and return the statement.
 * Because the bind methods and the three cursor readers all address columns by the same names and
 * positions, a schema change must touch every one of them together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyViMatchesDao_Impl implements MyViMatchesDao {
  // Every method asserts on this database before it touches it and opens its own transaction on
  // it. The Flow query also registers its table name here, so that writes made through any DAO on
  // this database trigger a new emission.
  private final RoomDatabase __db;

  // Inserts a whole MyViMatch, with all forty columns bound in the order of the column list in
  // createQuery.
  private final EntityInsertionAdapter<MyViMatch> __insertionAdapterOfMyViMatch;

  // Rewrites every column of the row whose uuid equals the entity's uuid. The entity's own uuid is
  // also the lookup key.
  private final EntityDeletionOrUpdateAdapter<MyViMatch> __updateAdapterOfMyViMatch;

  // Shared statement that sets isNotificationsEnabled on every row with the given match_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMatchNotification;

  // Shared statement that sets both isNotificationsEnabled and isFavorite in one UPDATE, so the
  // two flags never disagree halfway through.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMatchNotificationAndFavorite;

  // Shared statement that sets only isFavorite by match_id, and leaves the notification flag as it
  // is.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMatchFavorite;

  // Shared statement that deletes every row with no condition, flags included.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  // Shared statement that deletes rows by match_id whatever their favorite flags are.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMatch;

  // Shared statement that deletes a match's row only when isFavorite is its one reason to stay.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteMatch;

  // Shared statement that clears isCompetitionFavorite for a whole competition. It can only set
  // the flag to 0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateIsCompetitionFavoriteState;

  // Shared statement that deletes a competition's rows, but only those with all four favorite
  // flags at 0.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCompetitionMatches;

  // Shared statement that deletes rows across the whole table that have no favorite flag set.
  private final SharedSQLiteStatement __preparedStmtOfCleanTable;

  // Shared statement that clears home_team_favorite where the team plays at home.
  private final SharedSQLiteStatement __preparedStmtOfUnFavoriteHomeTeam;

  // Shared statement that clears away_team_favorite where the team plays away.
  private final SharedSQLiteStatement __preparedStmtOfUnFavoriteAwayTeam;

  // Shared statement that turns notifications on for every row in which the team plays, whichever
  // side it is on.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNotifications;

  // Room's SharedSQLiteStatement compiles its SQL on first acquire and then reuses that compiled
  // statement. If it is already in use, acquire hands out a new one instead. Building them all
  // here costs no SQL work until each is first used.
  public MyViMatchesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyViMatch = new EntityInsertionAdapter<MyViMatch>(__db) {
      // Room calls createQuery once and caches the compiled insert for this adapter.
      @Override
      public String createQuery() {
        // There are forty columns and forty placeholders, and bind must fill position N with the
        // value for the Nth column listed here. nullif(?, 0) turns a uuid of 0 into NULL, so an
        // unsaved entity with uuid 0 is not stored with a literal key of 0; a uuid of 7 is stored
        // as 7. With OR ABORT, a constraint conflict such as an existing uuid stops the statement
        // and throws.
        return "INSERT OR ABORT INTO `MyViMatch` (`uuid`,`match_id`,`grid_block_match_id`,`week`,`stageName`,`date`,`home_team_id`,`home_team_name`,`home_team_image`,`home_team_short_name`,`home_team_country_name`,`home_team_country_code`,`home_team_type`,`home_team_favorite`,`away_team_id`,`away_team_name`,`away_team_image`,`away_team_short_name`,`away_team_country_name`,`away_team_country_code`,`away_team_type`,`away_team_favorite`,`competition_id`,`competition_name`,`competition_country`,`competition_type`,`status`,`humanReadableDate`,`timeUnknown`,`homeScore`,`awayScore`,`periodId`,`startOfCurrentStage`,`relatedMatchHomeScore`,`relatedMatchAwayScore`,`aggregateWinnerId`,`matchPhase`,`isFavorite`,`isCompetitionFavorite`,`isNotificationsEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the forty positions from the entity's getters. Nullable strings go through an
      // explicit null check, numbers are bound as longs, and booleans become 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyViMatch value) {
        // Position 1 feeds the nullif in the VALUES clause, so the 0 check happens in SQL, not
        // here.
        stmt.bindLong(1, value.getUuid());
        // Android's statement API does not accept null through bindString, so each nullable text
        // column picks bindNull or bindString.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getGrid_block_match_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrid_block_match_id());
        }
        // The week is widened to a long for binding; it is read back later with getInt.
        stmt.bindLong(4, value.get_week());
        if (value.getStageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStageName());
        }
        // The date is bound as a long and read back with getLong, so it keeps its full 64-bit
        // range.
        stmt.bindLong(6, value.getDate());
        if (value.getHomeTeamID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHomeTeamID());
        }
        if (value.getHomeTeamName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHomeTeamName());
        }
        if (value.getHomeTeamImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHomeTeamImage());
        }
        if (value.getHomeTeamShortName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHomeTeamShortName());
        }
        if (value.getHomeTeamCountryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomeTeamCountryName());
        }
        if (value.getHomeTeamCountryCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeTeamCountryCode());
        }
        if (value.getHomeTeamType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHomeTeamType());
        }
        // Booleans are stored as 1 or 0. The delete statements compare these columns with = 1 and
        // = 0, so a true flag must be stored as exactly 1 for those filters to match it.
        final int _tmp;
        _tmp = value.getHomeTeamFavorite() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getAwayTeamID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAwayTeamID());
        }
        if (value.getAwayTeamName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAwayTeamName());
        }
        if (value.getAwayTeamImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAwayTeamImage());
        }
        if (value.getAwayTeamShortName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAwayTeamShortName());
        }
        if (value.getAwayTeamCountryName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAwayTeamCountryName());
        }
        if (value.getAwayTeamCountryCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAwayTeamCountryCode());
        }
        if (value.getAwayTeamType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAwayTeamType());
        }
        // Same 1/0 encoding for the away side. cleanTable and the conditional deletes test this
        // column for 0.
        final int _tmp_1;
        _tmp_1 = value.getAwayTeamFavorite() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        if (value.getMatchCompetitionID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMatchCompetitionID());
        }
        if (value.getMatchCompetitionName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMatchCompetitionName());
        }
        if (value.getMatchCompetitionCountry() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMatchCompetitionCountry());
        }
        // The competition type and status are plain integers, so they never go through a null
        // check and cannot be stored as NULL from here.
        stmt.bindLong(26, value.getMatchCompetitionType());
        stmt.bindLong(27, value.getStatus());
        if (value.getHumanReadableDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHumanReadableDate());
        }
        // timeUnknown uses the same 1/0 encoding. The readers turn any non-zero value back into
        // true.
        final int _tmp_2;
        _tmp_2 = value.getTimeUnknown() ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        // Positions 30 to 35 hold numbers taken straight from the entity. The stage start at 33 is
        // a long, and the rest are read back as ints.
        stmt.bindLong(30, value.getHomeScore());
        stmt.bindLong(31, value.getAwayScore());
        stmt.bindLong(32, value.getPeriodId());
        stmt.bindLong(33, value.getStartOfCurrentStage());
        stmt.bindLong(34, value.getRelatedMatchHomeScore());
        stmt.bindLong(35, value.getRelatedMatchAwayScore());
        // aggregateWinnerId is the only nullable text column after the scores, so it keeps the
        // null check.
        if (value.getAggregateWinnerId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAggregateWinnerId());
        }
        // matchPhase is an integer and has no null case.
        stmt.bindLong(37, value.getMatchPhase());
        // Positions 38 to 40 hold the row's own flags. Together with the two team flags, they
        // decide which rows the delete statements keep.
        final int _tmp_3;
        _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(38, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCompetitionFavorite() ? 1 : 0;
        stmt.bindLong(39, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isNotificationsEnabled() ? 1 : 0;
        stmt.bindLong(40, _tmp_5);
      }
    };
    this.__updateAdapterOfMyViMatch = new EntityDeletionOrUpdateAdapter<MyViMatch>(__db) {
      // Room caches this compiled UPDATE for the adapter, just as it does for the insert.
      @Override
      public String createQuery() {
        // There are 41 placeholders: forty in SET, in the same order as the insert, and one in
        // WHERE for the key. If no row has that uuid, nothing changes and no error is raised. With
        // OR ABORT, a constraint conflict throws instead of being ignored.
        return "UPDATE OR ABORT `MyViMatch` SET `uuid` = ?,`match_id` = ?,`grid_block_match_id` = ?,`week` = ?,`stageName` = ?,`date` = ?,`home_team_id` = ?,`home_team_name` = ?,`home_team_image` = ?,`home_team_short_name` = ?,`home_team_country_name` = ?,`home_team_country_code` = ?,`home_team_type` = ?,`home_team_favorite` = ?,`away_team_id` = ?,`away_team_name` = ?,`away_team_image` = ?,`away_team_short_name` = ?,`away_team_country_name` = ?,`away_team_country_code` = ?,`away_team_type` = ?,`away_team_favorite` = ?,`competition_id` = ?,`competition_name` = ?,`competition_country` = ?,`competition_type` = ?,`status` = ?,`humanReadableDate` = ?,`timeUnknown` = ?,`homeScore` = ?,`awayScore` = ?,`periodId` = ?,`startOfCurrentStage` = ?,`relatedMatchHomeScore` = ?,`relatedMatchAwayScore` = ?,`aggregateWinnerId` = ?,`matchPhase` = ?,`isFavorite` = ?,`isCompetitionFavorite` = ?,`isNotificationsEnabled` = ? WHERE `uuid` = ?";
      }

      // Same bindings and order as the insertion adapter, plus the key at position 41. A new
      // column must be added to both bind methods, both column lists and the three cursor readers.
      @Override
      public void bind(SupportSQLiteStatement stmt, MyViMatch value) {
        // The uuid is bound plainly here, without nullif, so an entity with uuid 0 only updates a
        // row whose stored uuid is 0.
        stmt.bindLong(1, value.getUuid());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getGrid_block_match_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGrid_block_match_id());
        }
        stmt.bindLong(4, value.get_week());
        if (value.getStageName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStageName());
        }
        stmt.bindLong(6, value.getDate());
        if (value.getHomeTeamID() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHomeTeamID());
        }
        if (value.getHomeTeamName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHomeTeamName());
        }
        if (value.getHomeTeamImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHomeTeamImage());
        }
        if (value.getHomeTeamShortName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHomeTeamShortName());
        }
        if (value.getHomeTeamCountryName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getHomeTeamCountryName());
        }
        if (value.getHomeTeamCountryCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHomeTeamCountryCode());
        }
        if (value.getHomeTeamType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHomeTeamType());
        }
        final int _tmp;
        _tmp = value.getHomeTeamFavorite() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getAwayTeamID() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAwayTeamID());
        }
        if (value.getAwayTeamName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAwayTeamName());
        }
        if (value.getAwayTeamImage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAwayTeamImage());
        }
        if (value.getAwayTeamShortName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getAwayTeamShortName());
        }
        if (value.getAwayTeamCountryName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getAwayTeamCountryName());
        }
        if (value.getAwayTeamCountryCode() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getAwayTeamCountryCode());
        }
        if (value.getAwayTeamType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getAwayTeamType());
        }
        final int _tmp_1;
        _tmp_1 = value.getAwayTeamFavorite() ? 1 : 0;
        stmt.bindLong(22, _tmp_1);
        if (value.getMatchCompetitionID() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getMatchCompetitionID());
        }
        if (value.getMatchCompetitionName() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMatchCompetitionName());
        }
        if (value.getMatchCompetitionCountry() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getMatchCompetitionCountry());
        }
        stmt.bindLong(26, value.getMatchCompetitionType());
        stmt.bindLong(27, value.getStatus());
        if (value.getHumanReadableDate() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getHumanReadableDate());
        }
        final int _tmp_2;
        _tmp_2 = value.getTimeUnknown() ? 1 : 0;
        stmt.bindLong(29, _tmp_2);
        stmt.bindLong(30, value.getHomeScore());
        stmt.bindLong(31, value.getAwayScore());
        stmt.bindLong(32, value.getPeriodId());
        stmt.bindLong(33, value.getStartOfCurrentStage());
        stmt.bindLong(34, value.getRelatedMatchHomeScore());
        stmt.bindLong(35, value.getRelatedMatchAwayScore());
        if (value.getAggregateWinnerId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getAggregateWinnerId());
        }
        stmt.bindLong(37, value.getMatchPhase());
        final int _tmp_3;
        _tmp_3 = value.isFavorite() ? 1 : 0;
        stmt.bindLong(38, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isCompetitionFavorite() ? 1 : 0;
        stmt.bindLong(39, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isNotificationsEnabled() ? 1 : 0;
        stmt.bindLong(40, _tmp_5);
        // The WHERE key is the same uuid as position 1, so the row is found and written back under
        // the same key. A uuid of 12 yields SET uuid = 12 … WHERE uuid = 12.
        stmt.bindLong(41, value.getUuid());
      }
    };
    // The statement is built here, but its SQL compiles only when updateMatchNotification first
    // acquires it.
    this.__preparedStmtOfUpdateMatchNotification = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the flag as 1 or 0, and placeholder 2 the match id. Every row with
        // that match_id is changed, not just the first one.
        final String _query = "UPDATE myvimatch SET isNotificationsEnabled =? WHERE match_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMatchNotificationAndFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run in the order notifications, favorite, match id, and
        // updateMatchNotificationAndFavorite binds them in that order.
        final String _query = "UPDATE myvimatch SET isNotificationsEnabled =?, isFavorite =? WHERE match_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateMatchFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 takes the favorite flag and placeholder 2 the match id.
        // isNotificationsEnabled is left as it is.
        final String _query = "UPDATE myvimatch SET isFavorite =? WHERE match_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unlike cleanTable, this removes favorite rows as well.
        final String _query = "DELETE from myvimatch";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all rows with that match_id regardless of any flag, so it also drops rows that
        // cleanTable would keep.
        final String _query = "DELETE FROM myvimatch WHERE match_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteMatch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row goes only when isFavorite is 1 and the other three flags are 0. A row with
        // isFavorite = 1 and home_team_favorite = 1 stays, and so does a row with isFavorite = 0.
        final String _query = "DELETE FROM myvimatch WHERE match_id = ? AND isFavorite = 1 AND home_team_favorite = 0 AND away_team_favorite = 0 AND isCompetitionFavorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateIsCompetitionFavoriteState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The flag is only ever cleared here. Rows outside the competition, or with a NULL
        // competition_id, are not touched.
        final String _query = "UPDATE myvimatch SET isCompetitionFavorite = 0 WHERE competition_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCompetitionMatches = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A row with isCompetitionFavorite = 1 survives this delete. Calling
        // updateIsCompetitionFavoriteState first clears that flag, so a row kept only by the
        // competition flag is then removed. A row with isFavorite = 1 survives either way.
        final String _query = "DELETE FROM myvimatch WHERE competition_id = ? AND isFavorite = 0 AND home_team_favorite = 0 AND away_team_favorite = 0 AND isCompetitionFavorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfCleanTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same four-flag test as deleteCompetitionMatches, applied to the whole table. A row
        // with only away_team_favorite = 1 is kept, and a row with all four at 0 is deleted.
        final String _query = "DELETE FROM myvimatch WHERE isFavorite = 0 AND home_team_favorite = 0 AND away_team_favorite = 0 AND isCompetitionFavorite = 0";
        return _query;
      }
    };
    this.__preparedStmtOfUnFavoriteHomeTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the home column is cleared. Rows where the same team is listed as away keep
        // away_team_favorite until unFavoriteAwayTeam runs for that team.
        final String _query = "UPDATE myvimatch SET home_team_favorite = 0 WHERE home_team_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUnFavoriteAwayTeam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The away counterpart of the home statement above. It matches on away_team_id only.
        final String _query = "UPDATE myvimatch SET away_team_favorite = 0 WHERE away_team_id =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateNotifications = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both placeholders get the same team id, so a row matches if the team is on either side.
        // SQLite treats table names without regard to case, so MyViMatch names the same table as
        // myvimatch. Notifications are only ever switched on here.
        final String _query = "UPDATE MyViMatch SET isNotificationsEnabled = 1 WHERE home_team_id = ? OR away_team_id = ?";
        return _query;
      }
    };
  }

  // All rows are inserted inside one transaction. If one insert aborts, the exception skips
  // setTransactionSuccessful and endTransaction rolls back the rows already inserted in this call.
  // An empty array commits an empty transaction.
  @Override
  public void insertMatch(final MyViMatch... myViMatches) {
    // Room throws if this blocking call runs inside a suspending transaction's coroutine context,
    // before any statement is prepared.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds and runs the insert once for each element, in array order, reusing its
      // compiled statement.
      __insertionAdapterOfMyViMatch.insert(myViMatches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates one row by uuid in its own transaction. The adapter counts affected rows, but the
  // count is discarded, so a uuid with no row is silently a no-op.
  @Override
  public void updateMyViMatch(final MyViMatch match) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMyViMatch.handle(match);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds true as 1 and false as 0, then the match id, and runs the UPDATE in a transaction. A
  // null matchId is bound as NULL, and match_id = NULL is never true in SQL, so that call changes
  // no row.
  @Override
  public void updateMatchNotification(final boolean bNotificationsEnable, final String matchId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a new one if another caller holds it. It
    // must be released in the finally below.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatchNotification.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = bNotificationsEnable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (matchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchId);
    }
    // The arguments are bound before the transaction opens. Only executeUpdateDelete runs inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release comes after endTransaction, in the finally, so the statement goes back for
      // reuse even when the update throws.
      __preparedStmtOfUpdateMatchNotification.release(_stmt);
    }
  }

  // Both flags are written by one UPDATE in one transaction, so readers never see one flag changed
  // without the other. Example: (false, true, "m1") binds 0, 1, "m1".
  @Override
  public void updateMatchNotificationAndFavorite(final boolean bNotificationsEnable,
      final boolean bFavorite, final String matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatchNotificationAndFavorite.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = bNotificationsEnable ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final int _tmp_1;
    _tmp_1 = bFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
    _argIndex = 3;
    if (matchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMatchNotificationAndFavorite.release(_stmt);
    }
  }

  // Sets only isFavorite for every row with this match_id. A null id matches nothing, as in the
  // notification variant.
  @Override
  public void updateMatchFavorite(final boolean bFavorite, final String matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMatchFavorite.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = bFavorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (matchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMatchFavorite.release(_stmt);
    }
  }

  // Deletes every row in one transaction, favorites included. The Flow query then emits an empty
  // list.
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

  // Deletes by match_id with no flag check. A null id binds NULL and deletes nothing.
  @Override
  public void deleteMatch(final String matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMatch.acquire();
    int _argIndex = 1;
    if (matchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMatch.release(_stmt);
    }
  }

  // Deletes the match only when isFavorite alone keeps it. If a team or competition flag is also
  // set, the row stays unchanged with isFavorite still 1; updateMatchFavorite is the call that
  // clears that flag.
  @Override
  public void deleteFavoriteMatch(final String matchId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteMatch.acquire();
    int _argIndex = 1;
    if (matchId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, matchId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFavoriteMatch.release(_stmt);
    }
  }

  // Clears isCompetitionFavorite on every row of the given competition. It cannot set the flag,
  // and a null id changes nothing.
  @Override
  public void updateIsCompetitionFavoriteState(final String competitionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIsCompetitionFavoriteState.acquire();
    int _argIndex = 1;
    if (competitionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, competitionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateIsCompetitionFavoriteState.release(_stmt);
    }
  }

  // Deletes the competition's rows that have no favorite flag. When rows still carry
  // isCompetitionFavorite = 1, updateIsCompetitionFavoriteState must run first for them to be
  // removed.
  @Override
  public void deleteCompetitionMatches(final String competitionId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCompetitionMatches.acquire();
    int _argIndex = 1;
    if (competitionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, competitionId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCompetitionMatches.release(_stmt);
    }
  }

  // Removes every row with all four flags at 0, in one transaction. Favorite rows of any kind
  // stay.
  @Override
  public void cleanTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCleanTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCleanTable.release(_stmt);
    }
  }

  // Clears the home favorite flag for one team. Rows that are still held by another flag are not
  // deleted by this call, and neither are rows left with none.
  @Override
  public void unFavoriteHomeTeam(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnFavoriteHomeTeam.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnFavoriteHomeTeam.release(_stmt);
    }
  }

  // Clears the away favorite flag for one team. Calling it together with unFavoriteHomeTeam clears
  // the team's flag on both sides.
  @Override
  public void unFavoriteAwayTeam(final String teamId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnFavoriteAwayTeam.acquire();
    int _argIndex = 1;
    if (teamId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUnFavoriteAwayTeam.release(_stmt);
    }
  }

  // Returns every row with no WHERE filter, whatever the name says about favorites. The Flow
  // reruns the callable each time the tracker reports a write to myvimatch, and emits a fresh list
  // each time. The query takes no arguments, so the one statement is reused for every run.
  @Override
  public Flow<List<MyViMatch>> getAllFavoritesMatchesFlow() {
    final String _sql = "SELECT * from myvimatch";
    // Takes a pooled query object sized for 0 arguments. It lives as long as the callable, not
    // just one run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the reads are not wrapped in a transaction. The table array lists the tables
    // whose changes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"myvimatch"}, new Callable<List<MyViMatch>>() {
      @Override
      public List<MyViMatch> call() throws Exception {
        // Runs the query directly. false asks for no cursor copy, and null means there is no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. A missing
          // column throws instead of reading the wrong data.
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
          final int _cursorIndexOfGrid_block_match_id = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_block_match_id");
          final int _cursorIndexOf_week = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
          final int _cursorIndexOfStageName = CursorUtil.getColumnIndexOrThrow(_cursor, "stageName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
          final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
          final int _cursorIndexOfHomeTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_image");
          final int _cursorIndexOfHomeTeamShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_short_name");
          final int _cursorIndexOfHomeTeamCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_country_name");
          final int _cursorIndexOfHomeTeamCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_country_code");
          final int _cursorIndexOfHomeTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_type");
          final int _cursorIndexOfHomeTeamFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_favorite");
          final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
          final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
          final int _cursorIndexOfAwayTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_image");
          final int _cursorIndexOfAwayTeamShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_short_name");
          final int _cursorIndexOfAwayTeamCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_country_name");
          final int _cursorIndexOfAwayTeamCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_country_code");
          final int _cursorIndexOfAwayTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_type");
          final int _cursorIndexOfAwayTeamFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_favorite");
          final int _cursorIndexOfMatchCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
          final int _cursorIndexOfMatchCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_name");
          final int _cursorIndexOfMatchCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_country");
          final int _cursorIndexOfMatchCompetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_type");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfHumanReadableDate = CursorUtil.getColumnIndexOrThrow(_cursor, "humanReadableDate");
          final int _cursorIndexOfTimeUnknown = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUnknown");
          final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScore");
          final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayScore");
          final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
          final int _cursorIndexOfStartOfCurrentStage = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfCurrentStage");
          final int _cursorIndexOfRelatedMatchHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMatchHomeScore");
          final int _cursorIndexOfRelatedMatchAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMatchAwayScore");
          final int _cursorIndexOfAggregateWinnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregateWinnerId");
          final int _cursorIndexOfMatchPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPhase");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfIsCompetitionFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompetitionFavorite");
          final int _cursorIndexOfIsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationsEnabled");
          // The list is presized from the row count. With no rows, the loop never runs and an
          // empty list is returned.
          final List<MyViMatch> _result = new ArrayList<MyViMatch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MyViMatch _item;
            final int _tmpUuid;
            // Integer columns are read directly. An SQLite cursor returns 0 from getInt for a NULL
            // value, so these fields never come back null.
            _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
            final String _tmpId;
            // Text columns check isNull first, so a NULL in the table becomes a null field instead
            // of going through getString.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGrid_block_match_id;
            if (_cursor.isNull(_cursorIndexOfGrid_block_match_id)) {
              _tmpGrid_block_match_id = null;
            } else {
              _tmpGrid_block_match_id = _cursor.getString(_cursorIndexOfGrid_block_match_id);
            }
            final int _tmp_week;
            _tmp_week = _cursor.getInt(_cursorIndexOf_week);
            final String _tmpStageName;
            if (_cursor.isNull(_cursorIndexOfStageName)) {
              _tmpStageName = null;
            } else {
              _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
            }
            final long _tmpDate;
            _tmpDate = _cursor.getLong(_cursorIndexOfDate);
            final String _tmpHomeTeamID;
            if (_cursor.isNull(_cursorIndexOfHomeTeamID)) {
              _tmpHomeTeamID = null;
            } else {
              _tmpHomeTeamID = _cursor.getString(_cursorIndexOfHomeTeamID);
            }
            final String _tmpHomeTeamName;
            if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
              _tmpHomeTeamName = null;
            } else {
              _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
            }
            final String _tmpHomeTeamImage;
            if (_cursor.isNull(_cursorIndexOfHomeTeamImage)) {
              _tmpHomeTeamImage = null;
            } else {
              _tmpHomeTeamImage = _cursor.getString(_cursorIndexOfHomeTeamImage);
            }
            final String _tmpHomeTeamShortName;
            if (_cursor.isNull(_cursorIndexOfHomeTeamShortName)) {
              _tmpHomeTeamShortName = null;
            } else {
              _tmpHomeTeamShortName = _cursor.getString(_cursorIndexOfHomeTeamShortName);
            }
            final String _tmpHomeTeamCountryName;
            if (_cursor.isNull(_cursorIndexOfHomeTeamCountryName)) {
              _tmpHomeTeamCountryName = null;
            } else {
              _tmpHomeTeamCountryName = _cursor.getString(_cursorIndexOfHomeTeamCountryName);
            }
            final String _tmpHomeTeamCountryCode;
            if (_cursor.isNull(_cursorIndexOfHomeTeamCountryCode)) {
              _tmpHomeTeamCountryCode = null;
            } else {
              _tmpHomeTeamCountryCode = _cursor.getString(_cursorIndexOfHomeTeamCountryCode);
            }
            final String _tmpHomeTeamType;
            if (_cursor.isNull(_cursorIndexOfHomeTeamType)) {
              _tmpHomeTeamType = null;
            } else {
              _tmpHomeTeamType = _cursor.getString(_cursorIndexOfHomeTeamType);
            }
            final boolean _tmpHomeTeamFavorite;
            final int _tmp;
            // Any non-zero stored value counts as true: 1 and 2 both give true, and only 0 gives
            // false.
            _tmp = _cursor.getInt(_cursorIndexOfHomeTeamFavorite);
            _tmpHomeTeamFavorite = _tmp != 0;
            final String _tmpAwayTeamID;
            if (_cursor.isNull(_cursorIndexOfAwayTeamID)) {
              _tmpAwayTeamID = null;
            } else {
              _tmpAwayTeamID = _cursor.getString(_cursorIndexOfAwayTeamID);
            }
            final String _tmpAwayTeamName;
            if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
              _tmpAwayTeamName = null;
            } else {
              _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
            }
            final String _tmpAwayTeamImage;
            if (_cursor.isNull(_cursorIndexOfAwayTeamImage)) {
              _tmpAwayTeamImage = null;
            } else {
              _tmpAwayTeamImage = _cursor.getString(_cursorIndexOfAwayTeamImage);
            }
            final String _tmpAwayTeamShortName;
            if (_cursor.isNull(_cursorIndexOfAwayTeamShortName)) {
              _tmpAwayTeamShortName = null;
            } else {
              _tmpAwayTeamShortName = _cursor.getString(_cursorIndexOfAwayTeamShortName);
            }
            final String _tmpAwayTeamCountryName;
            if (_cursor.isNull(_cursorIndexOfAwayTeamCountryName)) {
              _tmpAwayTeamCountryName = null;
            } else {
              _tmpAwayTeamCountryName = _cursor.getString(_cursorIndexOfAwayTeamCountryName);
            }
            final String _tmpAwayTeamCountryCode;
            if (_cursor.isNull(_cursorIndexOfAwayTeamCountryCode)) {
              _tmpAwayTeamCountryCode = null;
            } else {
              _tmpAwayTeamCountryCode = _cursor.getString(_cursorIndexOfAwayTeamCountryCode);
            }
            final String _tmpAwayTeamType;
            if (_cursor.isNull(_cursorIndexOfAwayTeamType)) {
              _tmpAwayTeamType = null;
            } else {
              _tmpAwayTeamType = _cursor.getString(_cursorIndexOfAwayTeamType);
            }
            final boolean _tmpAwayTeamFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfAwayTeamFavorite);
            _tmpAwayTeamFavorite = _tmp_1 != 0;
            final String _tmpMatchCompetitionID;
            if (_cursor.isNull(_cursorIndexOfMatchCompetitionID)) {
              _tmpMatchCompetitionID = null;
            } else {
              _tmpMatchCompetitionID = _cursor.getString(_cursorIndexOfMatchCompetitionID);
            }
            final String _tmpMatchCompetitionName;
            if (_cursor.isNull(_cursorIndexOfMatchCompetitionName)) {
              _tmpMatchCompetitionName = null;
            } else {
              _tmpMatchCompetitionName = _cursor.getString(_cursorIndexOfMatchCompetitionName);
            }
            final String _tmpMatchCompetitionCountry;
            if (_cursor.isNull(_cursorIndexOfMatchCompetitionCountry)) {
              _tmpMatchCompetitionCountry = null;
            } else {
              _tmpMatchCompetitionCountry = _cursor.getString(_cursorIndexOfMatchCompetitionCountry);
            }
            final int _tmpMatchCompetitionType;
            _tmpMatchCompetitionType = _cursor.getInt(_cursorIndexOfMatchCompetitionType);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final String _tmpHumanReadableDate;
            if (_cursor.isNull(_cursorIndexOfHumanReadableDate)) {
              _tmpHumanReadableDate = null;
            } else {
              _tmpHumanReadableDate = _cursor.getString(_cursorIndexOfHumanReadableDate);
            }
            // The same non-zero test as the team flags. A value bound as 1 by the adapters reads
            // back as true.
            final boolean _tmpTimeUnknown;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfTimeUnknown);
            _tmpTimeUnknown = _tmp_2 != 0;
            final int _tmpHomeScore;
            _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
            final int _tmpAwayScore;
            _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
            final int _tmpPeriodId;
            _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
            // The stage start is read as a long to match the long it was bound with.
            final long _tmpStartOfCurrentStage;
            _tmpStartOfCurrentStage = _cursor.getLong(_cursorIndexOfStartOfCurrentStage);
            final int _tmpRelatedMatchHomeScore;
            _tmpRelatedMatchHomeScore = _cursor.getInt(_cursorIndexOfRelatedMatchHomeScore);
            final int _tmpRelatedMatchAwayScore;
            _tmpRelatedMatchAwayScore = _cursor.getInt(_cursorIndexOfRelatedMatchAwayScore);
            final String _tmpAggregateWinnerId;
            if (_cursor.isNull(_cursorIndexOfAggregateWinnerId)) {
              _tmpAggregateWinnerId = null;
            } else {
              _tmpAggregateWinnerId = _cursor.getString(_cursorIndexOfAggregateWinnerId);
            }
            final int _tmpMatchPhase;
            _tmpMatchPhase = _cursor.getInt(_cursorIndexOfMatchPhase);
            final boolean _tmpIsFavorite;
            final int _tmp_3;
            // The row's own three flags come last. They are read with the same != 0 rule as the
            // team flags.
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_3 != 0;
            final boolean _tmpIsCompetitionFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsCompetitionFavorite);
            _tmpIsCompetitionFavorite = _tmp_4 != 0;
            final boolean _tmpIsNotificationsEnabled;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsNotificationsEnabled);
            _tmpIsNotificationsEnabled = _tmp_5 != 0;
            // The arguments are positional, so their order must follow MyViMatch's constructor:
            // uuid first and isNotificationsEnabled last, the same order as the column list.
            _item = new MyViMatch(_tmpUuid,_tmpId,_tmpGrid_block_match_id,_tmp_week,_tmpStageName,_tmpDate,_tmpHomeTeamID,_tmpHomeTeamName,_tmpHomeTeamImage,_tmpHomeTeamShortName,_tmpHomeTeamCountryName,_tmpHomeTeamCountryCode,_tmpHomeTeamType,_tmpHomeTeamFavorite,_tmpAwayTeamID,_tmpAwayTeamName,_tmpAwayTeamImage,_tmpAwayTeamShortName,_tmpAwayTeamCountryName,_tmpAwayTeamCountryCode,_tmpAwayTeamType,_tmpAwayTeamFavorite,_tmpMatchCompetitionID,_tmpMatchCompetitionName,_tmpMatchCompetitionCountry,_tmpMatchCompetitionType,_tmpStatus,_tmpHumanReadableDate,_tmpTimeUnknown,_tmpHomeScore,_tmpAwayScore,_tmpPeriodId,_tmpStartOfCurrentStage,_tmpRelatedMatchHomeScore,_tmpRelatedMatchAwayScore,_tmpAggregateWinnerId,_tmpMatchPhase,_tmpIsFavorite,_tmpIsCompetitionFavorite,_tmpIsNotificationsEnabled);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every exit, including an exception thrown while mapping a row.
          _cursor.close();
        }
      }

      // The pooled query is released only when the callable object is finalized, because every
      // emission reuses the same statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reads the rows with any of the match or team favorite flags set, once, on the calling thread.
  @Override
  public List<MyViMatch> getAllFavoritesMatches() {
    // isCompetitionFavorite is not in the filter, so a row held only by the competition flag is
    // left out of this list, although cleanTable keeps that row.
    final String _sql = "SELECT * FROM MyViMatch WHERE isFavorite = 1 OR away_team_favorite = 1 OR home_team_favorite = 1";
    // A pooled query object with no arguments. It is returned to the pool in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run on the calling thread, so this rejects a call made from inside a suspending
    // transaction's context.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The same name-based lookup as the Flow query. Both readers and the single-row reader must
      // change together when a column is added or renamed.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      final int _cursorIndexOfGrid_block_match_id = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_block_match_id");
      final int _cursorIndexOf_week = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfStageName = CursorUtil.getColumnIndexOrThrow(_cursor, "stageName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfHomeTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_image");
      final int _cursorIndexOfHomeTeamShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_short_name");
      final int _cursorIndexOfHomeTeamCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_country_name");
      final int _cursorIndexOfHomeTeamCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_country_code");
      final int _cursorIndexOfHomeTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_type");
      final int _cursorIndexOfHomeTeamFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_favorite");
      final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
      final int _cursorIndexOfAwayTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_image");
      final int _cursorIndexOfAwayTeamShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_short_name");
      final int _cursorIndexOfAwayTeamCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_country_name");
      final int _cursorIndexOfAwayTeamCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_country_code");
      final int _cursorIndexOfAwayTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_type");
      final int _cursorIndexOfAwayTeamFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_favorite");
      final int _cursorIndexOfMatchCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      final int _cursorIndexOfMatchCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_name");
      final int _cursorIndexOfMatchCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_country");
      final int _cursorIndexOfMatchCompetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHumanReadableDate = CursorUtil.getColumnIndexOrThrow(_cursor, "humanReadableDate");
      final int _cursorIndexOfTimeUnknown = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUnknown");
      final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScore");
      final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayScore");
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfStartOfCurrentStage = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfCurrentStage");
      final int _cursorIndexOfRelatedMatchHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMatchHomeScore");
      final int _cursorIndexOfRelatedMatchAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMatchAwayScore");
      final int _cursorIndexOfAggregateWinnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregateWinnerId");
      final int _cursorIndexOfMatchPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPhase");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCompetitionFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompetitionFavorite");
      final int _cursorIndexOfIsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationsEnabled");
      // An empty result gives an empty list, never null.
      final List<MyViMatch> _result = new ArrayList<MyViMatch>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyViMatch _item;
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
        } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGrid_block_match_id;
        if (_cursor.isNull(_cursorIndexOfGrid_block_match_id)) {
        _tmpGrid_block_match_id = null;
        } else {
        _tmpGrid_block_match_id = _cursor.getString(_cursorIndexOfGrid_block_match_id);
        }
        final int _tmp_week;
        _tmp_week = _cursor.getInt(_cursorIndexOf_week);
        final String _tmpStageName;
        if (_cursor.isNull(_cursorIndexOfStageName)) {
        _tmpStageName = null;
        } else {
        _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpHomeTeamID;
        if (_cursor.isNull(_cursorIndexOfHomeTeamID)) {
        _tmpHomeTeamID = null;
        } else {
        _tmpHomeTeamID = _cursor.getString(_cursorIndexOfHomeTeamID);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
        _tmpHomeTeamName = null;
        } else {
        _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpHomeTeamImage;
        if (_cursor.isNull(_cursorIndexOfHomeTeamImage)) {
        _tmpHomeTeamImage = null;
        } else {
        _tmpHomeTeamImage = _cursor.getString(_cursorIndexOfHomeTeamImage);
        }
        final String _tmpHomeTeamShortName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamShortName)) {
        _tmpHomeTeamShortName = null;
        } else {
        _tmpHomeTeamShortName = _cursor.getString(_cursorIndexOfHomeTeamShortName);
        }
        final String _tmpHomeTeamCountryName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamCountryName)) {
        _tmpHomeTeamCountryName = null;
        } else {
        _tmpHomeTeamCountryName = _cursor.getString(_cursorIndexOfHomeTeamCountryName);
        }
        final String _tmpHomeTeamCountryCode;
        if (_cursor.isNull(_cursorIndexOfHomeTeamCountryCode)) {
        _tmpHomeTeamCountryCode = null;
        } else {
        _tmpHomeTeamCountryCode = _cursor.getString(_cursorIndexOfHomeTeamCountryCode);
        }
        final String _tmpHomeTeamType;
        if (_cursor.isNull(_cursorIndexOfHomeTeamType)) {
        _tmpHomeTeamType = null;
        } else {
        _tmpHomeTeamType = _cursor.getString(_cursorIndexOfHomeTeamType);
        }
        // The stored 1/0 flags become booleans by the != 0 rule, just as in the Flow query.
        final boolean _tmpHomeTeamFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeamFavorite);
        _tmpHomeTeamFavorite = _tmp != 0;
        final String _tmpAwayTeamID;
        if (_cursor.isNull(_cursorIndexOfAwayTeamID)) {
        _tmpAwayTeamID = null;
        } else {
        _tmpAwayTeamID = _cursor.getString(_cursorIndexOfAwayTeamID);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
        _tmpAwayTeamName = null;
        } else {
        _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final String _tmpAwayTeamImage;
        if (_cursor.isNull(_cursorIndexOfAwayTeamImage)) {
        _tmpAwayTeamImage = null;
        } else {
        _tmpAwayTeamImage = _cursor.getString(_cursorIndexOfAwayTeamImage);
        }
        final String _tmpAwayTeamShortName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamShortName)) {
        _tmpAwayTeamShortName = null;
        } else {
        _tmpAwayTeamShortName = _cursor.getString(_cursorIndexOfAwayTeamShortName);
        }
        final String _tmpAwayTeamCountryName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamCountryName)) {
        _tmpAwayTeamCountryName = null;
        } else {
        _tmpAwayTeamCountryName = _cursor.getString(_cursorIndexOfAwayTeamCountryName);
        }
        final String _tmpAwayTeamCountryCode;
        if (_cursor.isNull(_cursorIndexOfAwayTeamCountryCode)) {
        _tmpAwayTeamCountryCode = null;
        } else {
        _tmpAwayTeamCountryCode = _cursor.getString(_cursorIndexOfAwayTeamCountryCode);
        }
        final String _tmpAwayTeamType;
        if (_cursor.isNull(_cursorIndexOfAwayTeamType)) {
        _tmpAwayTeamType = null;
        } else {
        _tmpAwayTeamType = _cursor.getString(_cursorIndexOfAwayTeamType);
        }
        final boolean _tmpAwayTeamFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAwayTeamFavorite);
        _tmpAwayTeamFavorite = _tmp_1 != 0;
        final String _tmpMatchCompetitionID;
        if (_cursor.isNull(_cursorIndexOfMatchCompetitionID)) {
        _tmpMatchCompetitionID = null;
        } else {
        _tmpMatchCompetitionID = _cursor.getString(_cursorIndexOfMatchCompetitionID);
        }
        final String _tmpMatchCompetitionName;
        if (_cursor.isNull(_cursorIndexOfMatchCompetitionName)) {
        _tmpMatchCompetitionName = null;
        } else {
        _tmpMatchCompetitionName = _cursor.getString(_cursorIndexOfMatchCompetitionName);
        }
        final String _tmpMatchCompetitionCountry;
        if (_cursor.isNull(_cursorIndexOfMatchCompetitionCountry)) {
        _tmpMatchCompetitionCountry = null;
        } else {
        _tmpMatchCompetitionCountry = _cursor.getString(_cursorIndexOfMatchCompetitionCountry);
        }
        final int _tmpMatchCompetitionType;
        _tmpMatchCompetitionType = _cursor.getInt(_cursorIndexOfMatchCompetitionType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpHumanReadableDate;
        if (_cursor.isNull(_cursorIndexOfHumanReadableDate)) {
        _tmpHumanReadableDate = null;
        } else {
        _tmpHumanReadableDate = _cursor.getString(_cursorIndexOfHumanReadableDate);
        }
        final boolean _tmpTimeUnknown;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTimeUnknown);
        _tmpTimeUnknown = _tmp_2 != 0;
        final int _tmpHomeScore;
        _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
        final int _tmpAwayScore;
        _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
        final int _tmpPeriodId;
        _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
        final long _tmpStartOfCurrentStage;
        _tmpStartOfCurrentStage = _cursor.getLong(_cursorIndexOfStartOfCurrentStage);
        final int _tmpRelatedMatchHomeScore;
        _tmpRelatedMatchHomeScore = _cursor.getInt(_cursorIndexOfRelatedMatchHomeScore);
        final int _tmpRelatedMatchAwayScore;
        _tmpRelatedMatchAwayScore = _cursor.getInt(_cursorIndexOfRelatedMatchAwayScore);
        final String _tmpAggregateWinnerId;
        if (_cursor.isNull(_cursorIndexOfAggregateWinnerId)) {
        _tmpAggregateWinnerId = null;
        } else {
        _tmpAggregateWinnerId = _cursor.getString(_cursorIndexOfAggregateWinnerId);
        }
        final int _tmpMatchPhase;
        _tmpMatchPhase = _cursor.getInt(_cursorIndexOfMatchPhase);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final boolean _tmpIsCompetitionFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCompetitionFavorite);
        _tmpIsCompetitionFavorite = _tmp_4 != 0;
        final boolean _tmpIsNotificationsEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNotificationsEnabled);
        _tmpIsNotificationsEnabled = _tmp_5 != 0;
        // A new MyViMatch per row, built positionally in the column order used throughout the
        // file.
        _item = new MyViMatch(_tmpUuid,_tmpId,_tmpGrid_block_match_id,_tmp_week,_tmpStageName,_tmpDate,_tmpHomeTeamID,_tmpHomeTeamName,_tmpHomeTeamImage,_tmpHomeTeamShortName,_tmpHomeTeamCountryName,_tmpHomeTeamCountryCode,_tmpHomeTeamType,_tmpHomeTeamFavorite,_tmpAwayTeamID,_tmpAwayTeamName,_tmpAwayTeamImage,_tmpAwayTeamShortName,_tmpAwayTeamCountryName,_tmpAwayTeamCountryCode,_tmpAwayTeamType,_tmpAwayTeamFavorite,_tmpMatchCompetitionID,_tmpMatchCompetitionName,_tmpMatchCompetitionCountry,_tmpMatchCompetitionType,_tmpStatus,_tmpHumanReadableDate,_tmpTimeUnknown,_tmpHomeScore,_tmpAwayScore,_tmpPeriodId,_tmpStartOfCurrentStage,_tmpRelatedMatchHomeScore,_tmpRelatedMatchAwayScore,_tmpAggregateWinnerId,_tmpMatchPhase,_tmpIsFavorite,_tmpIsCompetitionFavorite,_tmpIsNotificationsEnabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor closes first and the pooled statement is released after it. The statement must
      // not be used once it is released.
      _cursor.close();
      _statement.release();
    }
  }

  // The first row with this match_id, or null when there is none.
  @Override
  public MyViMatch getMyViMatch(final String matchID) {
    // There is no ORDER BY, so when several rows share a match_id, which one comes first is up to
    // SQLite.
    final String _sql = "SELECT * FROM MyViMatch WHERE match_id = ?";
    // A pooled query sized for one argument, bound just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL. match_id = NULL matches no row, so the method then returns null.
    if (matchID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, matchID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "match_id");
      final int _cursorIndexOfGrid_block_match_id = CursorUtil.getColumnIndexOrThrow(_cursor, "grid_block_match_id");
      final int _cursorIndexOf_week = CursorUtil.getColumnIndexOrThrow(_cursor, "week");
      final int _cursorIndexOfStageName = CursorUtil.getColumnIndexOrThrow(_cursor, "stageName");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfHomeTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_id");
      final int _cursorIndexOfHomeTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_name");
      final int _cursorIndexOfHomeTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_image");
      final int _cursorIndexOfHomeTeamShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_short_name");
      final int _cursorIndexOfHomeTeamCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_country_name");
      final int _cursorIndexOfHomeTeamCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_country_code");
      final int _cursorIndexOfHomeTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_type");
      final int _cursorIndexOfHomeTeamFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "home_team_favorite");
      final int _cursorIndexOfAwayTeamID = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_id");
      final int _cursorIndexOfAwayTeamName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_name");
      final int _cursorIndexOfAwayTeamImage = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_image");
      final int _cursorIndexOfAwayTeamShortName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_short_name");
      final int _cursorIndexOfAwayTeamCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_country_name");
      final int _cursorIndexOfAwayTeamCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_country_code");
      final int _cursorIndexOfAwayTeamType = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_type");
      final int _cursorIndexOfAwayTeamFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "away_team_favorite");
      final int _cursorIndexOfMatchCompetitionID = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_id");
      final int _cursorIndexOfMatchCompetitionName = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_name");
      final int _cursorIndexOfMatchCompetitionCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_country");
      final int _cursorIndexOfMatchCompetitionType = CursorUtil.getColumnIndexOrThrow(_cursor, "competition_type");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfHumanReadableDate = CursorUtil.getColumnIndexOrThrow(_cursor, "humanReadableDate");
      final int _cursorIndexOfTimeUnknown = CursorUtil.getColumnIndexOrThrow(_cursor, "timeUnknown");
      final int _cursorIndexOfHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "homeScore");
      final int _cursorIndexOfAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "awayScore");
      final int _cursorIndexOfPeriodId = CursorUtil.getColumnIndexOrThrow(_cursor, "periodId");
      final int _cursorIndexOfStartOfCurrentStage = CursorUtil.getColumnIndexOrThrow(_cursor, "startOfCurrentStage");
      final int _cursorIndexOfRelatedMatchHomeScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMatchHomeScore");
      final int _cursorIndexOfRelatedMatchAwayScore = CursorUtil.getColumnIndexOrThrow(_cursor, "relatedMatchAwayScore");
      final int _cursorIndexOfAggregateWinnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "aggregateWinnerId");
      final int _cursorIndexOfMatchPhase = CursorUtil.getColumnIndexOrThrow(_cursor, "matchPhase");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfIsCompetitionFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompetitionFavorite");
      final int _cursorIndexOfIsNotificationsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isNotificationsEnabled");
      final MyViMatch _result;
      // moveToFirst returns false for an empty result, which yields the null branch below. Any
      // rows after the first are ignored.
      if(_cursor.moveToFirst()) {
        final int _tmpUuid;
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
        _tmpId = null;
        } else {
        _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpGrid_block_match_id;
        if (_cursor.isNull(_cursorIndexOfGrid_block_match_id)) {
        _tmpGrid_block_match_id = null;
        } else {
        _tmpGrid_block_match_id = _cursor.getString(_cursorIndexOfGrid_block_match_id);
        }
        final int _tmp_week;
        _tmp_week = _cursor.getInt(_cursorIndexOf_week);
        final String _tmpStageName;
        if (_cursor.isNull(_cursorIndexOfStageName)) {
        _tmpStageName = null;
        } else {
        _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
        }
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final String _tmpHomeTeamID;
        if (_cursor.isNull(_cursorIndexOfHomeTeamID)) {
        _tmpHomeTeamID = null;
        } else {
        _tmpHomeTeamID = _cursor.getString(_cursorIndexOfHomeTeamID);
        }
        final String _tmpHomeTeamName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamName)) {
        _tmpHomeTeamName = null;
        } else {
        _tmpHomeTeamName = _cursor.getString(_cursorIndexOfHomeTeamName);
        }
        final String _tmpHomeTeamImage;
        if (_cursor.isNull(_cursorIndexOfHomeTeamImage)) {
        _tmpHomeTeamImage = null;
        } else {
        _tmpHomeTeamImage = _cursor.getString(_cursorIndexOfHomeTeamImage);
        }
        final String _tmpHomeTeamShortName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamShortName)) {
        _tmpHomeTeamShortName = null;
        } else {
        _tmpHomeTeamShortName = _cursor.getString(_cursorIndexOfHomeTeamShortName);
        }
        final String _tmpHomeTeamCountryName;
        if (_cursor.isNull(_cursorIndexOfHomeTeamCountryName)) {
        _tmpHomeTeamCountryName = null;
        } else {
        _tmpHomeTeamCountryName = _cursor.getString(_cursorIndexOfHomeTeamCountryName);
        }
        final String _tmpHomeTeamCountryCode;
        if (_cursor.isNull(_cursorIndexOfHomeTeamCountryCode)) {
        _tmpHomeTeamCountryCode = null;
        } else {
        _tmpHomeTeamCountryCode = _cursor.getString(_cursorIndexOfHomeTeamCountryCode);
        }
        final String _tmpHomeTeamType;
        if (_cursor.isNull(_cursorIndexOfHomeTeamType)) {
        _tmpHomeTeamType = null;
        } else {
        _tmpHomeTeamType = _cursor.getString(_cursorIndexOfHomeTeamType);
        }
        // Flags are decoded with the same != 0 rule as in the list readers.
        final boolean _tmpHomeTeamFavorite;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHomeTeamFavorite);
        _tmpHomeTeamFavorite = _tmp != 0;
        final String _tmpAwayTeamID;
        if (_cursor.isNull(_cursorIndexOfAwayTeamID)) {
        _tmpAwayTeamID = null;
        } else {
        _tmpAwayTeamID = _cursor.getString(_cursorIndexOfAwayTeamID);
        }
        final String _tmpAwayTeamName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamName)) {
        _tmpAwayTeamName = null;
        } else {
        _tmpAwayTeamName = _cursor.getString(_cursorIndexOfAwayTeamName);
        }
        final String _tmpAwayTeamImage;
        if (_cursor.isNull(_cursorIndexOfAwayTeamImage)) {
        _tmpAwayTeamImage = null;
        } else {
        _tmpAwayTeamImage = _cursor.getString(_cursorIndexOfAwayTeamImage);
        }
        final String _tmpAwayTeamShortName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamShortName)) {
        _tmpAwayTeamShortName = null;
        } else {
        _tmpAwayTeamShortName = _cursor.getString(_cursorIndexOfAwayTeamShortName);
        }
        final String _tmpAwayTeamCountryName;
        if (_cursor.isNull(_cursorIndexOfAwayTeamCountryName)) {
        _tmpAwayTeamCountryName = null;
        } else {
        _tmpAwayTeamCountryName = _cursor.getString(_cursorIndexOfAwayTeamCountryName);
        }
        final String _tmpAwayTeamCountryCode;
        if (_cursor.isNull(_cursorIndexOfAwayTeamCountryCode)) {
        _tmpAwayTeamCountryCode = null;
        } else {
        _tmpAwayTeamCountryCode = _cursor.getString(_cursorIndexOfAwayTeamCountryCode);
        }
        final String _tmpAwayTeamType;
        if (_cursor.isNull(_cursorIndexOfAwayTeamType)) {
        _tmpAwayTeamType = null;
        } else {
        _tmpAwayTeamType = _cursor.getString(_cursorIndexOfAwayTeamType);
        }
        final boolean _tmpAwayTeamFavorite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAwayTeamFavorite);
        _tmpAwayTeamFavorite = _tmp_1 != 0;
        final String _tmpMatchCompetitionID;
        if (_cursor.isNull(_cursorIndexOfMatchCompetitionID)) {
        _tmpMatchCompetitionID = null;
        } else {
        _tmpMatchCompetitionID = _cursor.getString(_cursorIndexOfMatchCompetitionID);
        }
        final String _tmpMatchCompetitionName;
        if (_cursor.isNull(_cursorIndexOfMatchCompetitionName)) {
        _tmpMatchCompetitionName = null;
        } else {
        _tmpMatchCompetitionName = _cursor.getString(_cursorIndexOfMatchCompetitionName);
        }
        final String _tmpMatchCompetitionCountry;
        if (_cursor.isNull(_cursorIndexOfMatchCompetitionCountry)) {
        _tmpMatchCompetitionCountry = null;
        } else {
        _tmpMatchCompetitionCountry = _cursor.getString(_cursorIndexOfMatchCompetitionCountry);
        }
        final int _tmpMatchCompetitionType;
        _tmpMatchCompetitionType = _cursor.getInt(_cursorIndexOfMatchCompetitionType);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpHumanReadableDate;
        if (_cursor.isNull(_cursorIndexOfHumanReadableDate)) {
        _tmpHumanReadableDate = null;
        } else {
        _tmpHumanReadableDate = _cursor.getString(_cursorIndexOfHumanReadableDate);
        }
        final boolean _tmpTimeUnknown;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTimeUnknown);
        _tmpTimeUnknown = _tmp_2 != 0;
        final int _tmpHomeScore;
        _tmpHomeScore = _cursor.getInt(_cursorIndexOfHomeScore);
        final int _tmpAwayScore;
        _tmpAwayScore = _cursor.getInt(_cursorIndexOfAwayScore);
        final int _tmpPeriodId;
        _tmpPeriodId = _cursor.getInt(_cursorIndexOfPeriodId);
        final long _tmpStartOfCurrentStage;
        _tmpStartOfCurrentStage = _cursor.getLong(_cursorIndexOfStartOfCurrentStage);
        final int _tmpRelatedMatchHomeScore;
        _tmpRelatedMatchHomeScore = _cursor.getInt(_cursorIndexOfRelatedMatchHomeScore);
        final int _tmpRelatedMatchAwayScore;
        _tmpRelatedMatchAwayScore = _cursor.getInt(_cursorIndexOfRelatedMatchAwayScore);
        final String _tmpAggregateWinnerId;
        if (_cursor.isNull(_cursorIndexOfAggregateWinnerId)) {
        _tmpAggregateWinnerId = null;
        } else {
        _tmpAggregateWinnerId = _cursor.getString(_cursorIndexOfAggregateWinnerId);
        }
        final int _tmpMatchPhase;
        _tmpMatchPhase = _cursor.getInt(_cursorIndexOfMatchPhase);
        final boolean _tmpIsFavorite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_3 != 0;
        final boolean _tmpIsCompetitionFavorite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsCompetitionFavorite);
        _tmpIsCompetitionFavorite = _tmp_4 != 0;
        final boolean _tmpIsNotificationsEnabled;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsNotificationsEnabled);
        _tmpIsNotificationsEnabled = _tmp_5 != 0;
        _result = new MyViMatch(_tmpUuid,_tmpId,_tmpGrid_block_match_id,_tmp_week,_tmpStageName,_tmpDate,_tmpHomeTeamID,_tmpHomeTeamName,_tmpHomeTeamImage,_tmpHomeTeamShortName,_tmpHomeTeamCountryName,_tmpHomeTeamCountryCode,_tmpHomeTeamType,_tmpHomeTeamFavorite,_tmpAwayTeamID,_tmpAwayTeamName,_tmpAwayTeamImage,_tmpAwayTeamShortName,_tmpAwayTeamCountryName,_tmpAwayTeamCountryCode,_tmpAwayTeamType,_tmpAwayTeamFavorite,_tmpMatchCompetitionID,_tmpMatchCompetitionName,_tmpMatchCompetitionCountry,_tmpMatchCompetitionType,_tmpStatus,_tmpHumanReadableDate,_tmpTimeUnknown,_tmpHomeScore,_tmpAwayScore,_tmpPeriodId,_tmpStartOfCurrentStage,_tmpRelatedMatchHomeScore,_tmpRelatedMatchAwayScore,_tmpAggregateWinnerId,_tmpMatchPhase,_tmpIsFavorite,_tmpIsCompetitionFavorite,_tmpIsNotificationsEnabled);
      } else {
        _result = null;
      }
      // The caller gets either one fully built match or null. It never gets a partial object.
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every exit, including the
      // null and exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Turns notifications on for every row where the team plays, home or away.
  @Override
  public void updateNotifications(final String teamID) {
    // Runs on the calling thread, so it has the same suspending-transaction check as the other
    // writes.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNotifications.acquire();
    // Placeholders 1 and 2 both take the team id, one for home_team_id and one for away_team_id. A
    // null id binds NULL twice and updates nothing.
    int _argIndex = 1;
    if (teamID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamID);
    }
    _argIndex = 2;
    if (teamID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, teamID);
    }
    // The single UPDATE runs in its own transaction, and the statement is released afterwards even
    // if the update fails.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNotifications.release(_stmt);
    }
  }

  // Returns an empty list: every column is read and written as a string, a number or a 1/0
  // boolean, so no type converters are registered.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
