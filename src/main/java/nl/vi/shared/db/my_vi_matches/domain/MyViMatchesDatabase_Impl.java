/*
 * Opens the match database at schema version 2 with one wide table, MyViMatch, and lazily provides
 * a single MyViMatchesDao_Impl over it. createOpenHelper plugs a RoomOpenHelper delegate into the
 * SQLite helper made by the configured factory. The library calls the delegate to build tables on
 * a new file, to drop them on a destructive migration and to compare the live table with the
 * expected forty-column layout. On open, the delegate registers the database with the invalidation
 * tracker before user callbacks run. clearAllTables empties MyViMatch and then compacts the file.
 */
package nl.vi.shared.db.my_vi_matches.domain;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyViMatchesDatabase_Impl extends MyViMatchesDatabase {
  // Volatile so a DAO published by one thread is seen fully built by others without taking the
  // lock.
  private volatile MyViMatchesDao _myViMatchesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 2. When it opens an existing file, the library compares the hash stored in
    // room_master_table with the first string passed after this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // All forty columns are NOT NULL and uuid is the only key, an AUTOINCREMENT integer.
        // onValidateSchema below repeats this layout column by column, so any edit here needs the
        // same edit there.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MyViMatch` (`uuid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `match_id` TEXT NOT NULL, `grid_block_match_id` TEXT NOT NULL, `week` INTEGER NOT NULL, `stageName` TEXT NOT NULL, `date` INTEGER NOT NULL, `home_team_id` TEXT NOT NULL, `home_team_name` TEXT NOT NULL, `home_team_image` TEXT NOT NULL, `home_team_short_name` TEXT NOT NULL, `home_team_country_name` TEXT NOT NULL, `home_team_country_code` TEXT NOT NULL, `home_team_type` TEXT NOT NULL, `home_team_favorite` INTEGER NOT NULL, `away_team_id` TEXT NOT NULL, `away_team_name` TEXT NOT NULL, `away_team_image` TEXT NOT NULL, `away_team_short_name` TEXT NOT NULL, `away_team_country_name` TEXT NOT NULL, `away_team_country_code` TEXT NOT NULL, `away_team_type` TEXT NOT NULL, `away_team_favorite` INTEGER NOT NULL, `competition_id` TEXT NOT NULL, `competition_name` TEXT NOT NULL, `competition_country` TEXT NOT NULL, `competition_type` INTEGER NOT NULL, `status` INTEGER NOT NULL, `humanReadableDate` TEXT NOT NULL, `timeUnknown` INTEGER NOT NULL, `homeScore` INTEGER NOT NULL, `awayScore` INTEGER NOT NULL, `periodId` INTEGER NOT NULL, `startOfCurrentStage` INTEGER NOT NULL, `relatedMatchHomeScore` INTEGER NOT NULL, `relatedMatchAwayScore` INTEGER NOT NULL, `aggregateWinnerId` TEXT NOT NULL, `matchPhase` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `isCompetitionFavorite` INTEGER NOT NULL, `isNotificationsEnabled` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // REPLACE with a fixed id keeps exactly one identity row, rewritten rather than duplicated
        // if the table already holds it.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '567ba70a1bb7d6c72b6dbb472ddd960e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the data table; callbacks then hear of the destructive migration, and
        // mCallbacks is null-checked since none may be registered.
        db.execSQL("DROP TABLE IF EXISTS `MyViMatch`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Forwards creation of a new file to each registered callback, in list order.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Sets mDatabase and starts invalidation tracking before the user callbacks, so they run
        // against a database this class already tracks.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes full-text sync triggers before migrations run; this schema itself declares no
        // FTS table.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Sized for the forty columns added below; each key must equal its column name.
        final HashMap<String, TableInfo.Column> _columnsMyViMatch = new HashMap<String, TableInfo.Column>(40);
        // Arguments are name, SQL type, not-null flag, primary-key position and default. uuid
        // alone has position 1; every other column uses 0 with not-null true, matching the NOT
        // NULL on all forty columns.
        _columnsMyViMatch.put("uuid", new TableInfo.Column("uuid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("match_id", new TableInfo.Column("match_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("grid_block_match_id", new TableInfo.Column("grid_block_match_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("week", new TableInfo.Column("week", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("stageName", new TableInfo.Column("stageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // date is an INTEGER column; humanReadableDate further down is a separate TEXT column.
        _columnsMyViMatch.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The eight home_team_ columns here and the eight away_team_ columns after them share one
        // pattern: seven TEXT columns followed by an INTEGER favorite column.
        _columnsMyViMatch.put("home_team_id", new TableInfo.Column("home_team_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_name", new TableInfo.Column("home_team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_image", new TableInfo.Column("home_team_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_short_name", new TableInfo.Column("home_team_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_country_name", new TableInfo.Column("home_team_country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_country_code", new TableInfo.Column("home_team_country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_type", new TableInfo.Column("home_team_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("home_team_favorite", new TableInfo.Column("home_team_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_id", new TableInfo.Column("away_team_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_name", new TableInfo.Column("away_team_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_image", new TableInfo.Column("away_team_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_short_name", new TableInfo.Column("away_team_short_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_country_name", new TableInfo.Column("away_team_country_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_country_code", new TableInfo.Column("away_team_country_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_type", new TableInfo.Column("away_team_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("away_team_favorite", new TableInfo.Column("away_team_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Among the four competition_ columns only competition_type is INTEGER; the rest are TEXT.
        _columnsMyViMatch.put("competition_id", new TableInfo.Column("competition_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("competition_name", new TableInfo.Column("competition_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("competition_country", new TableInfo.Column("competition_country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("competition_type", new TableInfo.Column("competition_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // From status to the end every column is INTEGER except humanReadableDate and
        // aggregateWinnerId, which are TEXT.
        _columnsMyViMatch.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("humanReadableDate", new TableInfo.Column("humanReadableDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("timeUnknown", new TableInfo.Column("timeUnknown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("homeScore", new TableInfo.Column("homeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("awayScore", new TableInfo.Column("awayScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("periodId", new TableInfo.Column("periodId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("startOfCurrentStage", new TableInfo.Column("startOfCurrentStage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("relatedMatchHomeScore", new TableInfo.Column("relatedMatchHomeScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("relatedMatchAwayScore", new TableInfo.Column("relatedMatchAwayScore", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("aggregateWinnerId", new TableInfo.Column("aggregateWinnerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("matchPhase", new TableInfo.Column("matchPhase", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("isCompetitionFavorite", new TableInfo.Column("isCompetitionFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyViMatch.put("isNotificationsEnabled", new TableInfo.Column("isNotificationsEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys or indices, so both sets stay empty and a live table
        // that gained one would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyViMatch = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyViMatch = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyViMatch = new TableInfo("MyViMatch", _columnsMyViMatch, _foreignKeysMyViMatch, _indicesMyViMatch);
        // Reads the live table's layout; a missing or altered table compares unequal to the
        // expected info.
        final TableInfo _existingMyViMatch = TableInfo.read(db, "MyViMatch");
        // The failure message names the table and entity class and prints expected against found,
        // which the library raises as an error when it opens the database.
        if (!_infoMyViMatch.equals(_existingMyViMatch)) {
          return new RoomOpenHelper.ValidationResult(false, "MyViMatch(nl.vi.shared.db.my_vi_matches.data.MyViMatch).\n"
                  + " Expected:\n" + _infoMyViMatch + "\n"
                  + " Found:\n" + _existingMyViMatch);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "567ba70a1bb7d6c72b6dbb472ddd960e", "ab95c781a4b9b09002c3da0761816bcf");
    // Builds the SQLite helper from the configured context and file name with the callback above,
    // using whichever factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Tracks changes to MyViMatch only; no shadow tables or views exist, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "MyViMatch");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread because the work below blocks on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes rows but keeps the table and its schema; the identity row in room_master_table is
      // untouched.
      _db.execSQL("DELETE FROM `MyViMatch`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after commit writes logged pages back into the main file, and its
      // cursor is closed at once since no rows are read.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open and the freed space stays in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO interface; the value lists the converter classes that MyViMatchesDao_Impl
    // declares it needs.
    _typeConvertersMap.put(MyViMatchesDao.class, MyViMatchesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // No auto-migration specs are required, so an empty set is returned.
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are defined; a fresh empty list is returned on each call.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MyViMatchesDao myViMatchesDao() {
    // Fast path without locking once the DAO exists. Otherwise the check is repeated under the
    // lock, so only one MyViMatchesDao_Impl is ever built for this database.
    if (_myViMatchesDao != null) {
      return _myViMatchesDao;
    } else {
      synchronized(this) {
        if(_myViMatchesDao == null) {
          _myViMatchesDao = new MyViMatchesDao_Impl(this);
        }
        return _myViMatchesDao;
      }
    }
  }
}
