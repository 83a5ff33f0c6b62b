/*
 * Defines the SQLite schema of five tables and exposes one DAO object per table on top of it.
 * createOpenHelper wires a RoomOpenHelper delegate into the platform open helper, and the library
 * calls the delegate's hooks to create, drop, validate and open the database. The DDL strings in
 * createAllTables, the expected TableInfo built in onValidateSchema and the table names given to
 * the invalidation tracker and to clearAllTables all describe the same five tables, so a change to
 * one table must be made in each of these places. The DAO accessors share the database object and
 * create each DAO lazily under a lock on it.
 */
package nl.vi.shared.db.base;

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

import nl.vi.shared.db.article_read.domain.ArticleReadDao;
import nl.vi.shared.db.article_read.domain.ArticleReadDao_Impl;
import nl.vi.shared.db.bookmaker_logo.domain.BookmakerLogoDao;
import nl.vi.shared.db.bookmaker_logo.domain.BookmakerLogoDao_Impl;
import nl.vi.shared.db.bookmark.domain.BookmarkDao;
import nl.vi.shared.db.bookmark.domain.BookmarkDao_Impl;
import nl.vi.shared.db.match_favorite.domain.MatchFavoriteDao;
import nl.vi.shared.db.match_favorite.domain.MatchFavoriteDao_Impl;
import nl.vi.shared.db.promo_fingerprint.domain.PromoFingerprintDao;
import nl.vi.shared.db.promo_fingerprint.domain.PromoFingerprintDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ViRoomDatabase_Impl extends ViRoomDatabase {
  // Each DAO field starts null and is set at most once by its accessor, always inside
  // synchronized(this); volatile lets the unlocked first check in the accessor see an instance
  // that another thread published.
  private volatile MatchFavoriteDao _matchFavoriteDao;

  private volatile BookmakerLogoDao _bookmakerLogoDao;

  private volatile BookmarkDao _bookmarkDao;

  private volatile ArticleReadDao _articleReadDao;

  private volatile PromoFingerprintDao _promoFingerprintDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 7, and the two hash strings are passed to RoomOpenHelper
    // as the identity hashes it compares with the hash stored in room_master_table when an
    // existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(7) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so running this against a file that already holds
        // some of the tables leaves those tables as they are. Each DEFAULT clause here must match
        // the default text expected in onValidateSchema, or validation fails on a freshly created
        // file.
        db.execSQL("CREATE TABLE IF NOT EXISTS `match_favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `match_id` TEXT NOT NULL DEFAULT '', `competition_id` TEXT NOT NULL DEFAULT '', `team_id` TEXT NOT NULL DEFAULT '', `team_id_b` TEXT NOT NULL DEFAULT '', `show_in_my_vi` INTEGER NOT NULL DEFAULT 0, `notification` INTEGER NOT NULL DEFAULT 0, `subscribe_sns` INTEGER NOT NULL DEFAULT 0, `matchFavorite` INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmaker_logo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `bookmakerID` TEXT NOT NULL, `bookmaker_logo_light` TEXT NOT NULL, `bookmaker_logo_dark` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uuid` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `article_read` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `article_id` TEXT NOT NULL, `date_created` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `promo_fingerprint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fingerprint` TEXT NOT NULL)");
        // The last two statements store the schema hash in a single row of room_master_table; the
        // insert uses OR REPLACE so that rerunning it overwrites that row instead of failing on
        // the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2f3df567ac54c8884b9938475531d602')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops the same five tables that createAllTables creates; room_master_table is not
        // dropped here.
        db.execSQL("DROP TABLE IF EXISTS `match_favorite`");
        db.execSQL("DROP TABLE IF EXISTS `bookmaker_logo`");
        db.execSQL("DROP TABLE IF EXISTS `bookmark`");
        db.execSQL("DROP TABLE IF EXISTS `article_read`");
        db.execSQL("DROP TABLE IF EXISTS `promo_fingerprint`");
        // Listeners learn about a destructive migration only after all tables are gone; the list
        // may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a newly created database file, after createAllTables has run, and simply
        // forwards the event to each registered callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase has to be assigned before the invalidation tracker is initialised and before
        // the callbacks run, because both may use the open database through this object.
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
        // Before any migration runs, DBUtil removes full-text-search sync triggers; the shadow
        // table map in createInvalidationTracker is empty, so this schema declares no such tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // For each table, the expected TableInfo is built from column name, type, not-null flag,
        // primary-key position and default text, read back from the file with TableInfo.read, and
        // compared. The first table that differs ends validation with a failure message listing
        // both the expected and the found layout, and later tables are not checked.
        final HashMap<String, TableInfo.Column> _columnsMatchFavorite = new HashMap<String, TableInfo.Column>(9);
        // Primary-key position 1 marks id as the only key column, and every other column uses 0; a
        // null default means the column has no DEFAULT clause.
        _columnsMatchFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is the SQL literal text, so an empty-string default is written with its
        // quotes and must equal what SQLite reports for the DEFAULT clause in the CREATE
        // statement.
        _columnsMatchFavorite.put("match_id", new TableInfo.Column("match_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("competition_id", new TableInfo.Column("competition_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("team_id", new TableInfo.Column("team_id", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("team_id_b", new TableInfo.Column("team_id_b", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("show_in_my_vi", new TableInfo.Column("show_in_my_vi", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("notification", new TableInfo.Column("notification", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("subscribe_sns", new TableInfo.Column("subscribe_sns", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsMatchFavorite.put("matchFavorite", new TableInfo.Column("matchFavorite", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMatchFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMatchFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMatchFavorite = new TableInfo("match_favorite", _columnsMatchFavorite, _foreignKeysMatchFavorite, _indicesMatchFavorite);
        final TableInfo _existingMatchFavorite = TableInfo.read(db, "match_favorite");
        // TableInfo equality looks at the table name, the columns, the foreign keys and the
        // indices; every set of foreign keys and indices here is empty, so an index added to the
        // real table also causes a mismatch.
        if (!_infoMatchFavorite.equals(_existingMatchFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "match_favorite(nl.vi.shared.db.match_favorite.data.MatchFavoriteEntity).\n"
                  + " Expected:\n" + _infoMatchFavorite + "\n"
                  + " Found:\n" + _existingMatchFavorite);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmakerLogo = new HashMap<String, TableInfo.Column>(5);
        _columnsBookmakerLogo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmakerLogo.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmakerLogo.put("bookmakerID", new TableInfo.Column("bookmakerID", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmakerLogo.put("bookmaker_logo_light", new TableInfo.Column("bookmaker_logo_light", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmakerLogo.put("bookmaker_logo_dark", new TableInfo.Column("bookmaker_logo_dark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmakerLogo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmakerLogo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmakerLogo = new TableInfo("bookmaker_logo", _columnsBookmakerLogo, _foreignKeysBookmakerLogo, _indicesBookmakerLogo);
        final TableInfo _existingBookmakerLogo = TableInfo.read(db, "bookmaker_logo");
        if (!_infoBookmakerLogo.equals(_existingBookmakerLogo)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmaker_logo(nl.vi.shared.db.bookmaker_logo.data.BookmakerDataEntity).\n"
                  + " Expected:\n" + _infoBookmakerLogo + "\n"
                  + " Found:\n" + _existingBookmakerLogo);
        }
        final HashMap<String, TableInfo.Column> _columnsBookmark = new HashMap<String, TableInfo.Column>(2);
        _columnsBookmark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBookmark.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmark = new TableInfo("bookmark", _columnsBookmark, _foreignKeysBookmark, _indicesBookmark);
        final TableInfo _existingBookmark = TableInfo.read(db, "bookmark");
        if (!_infoBookmark.equals(_existingBookmark)) {
          return new RoomOpenHelper.ValidationResult(false, "bookmark(nl.vi.shared.db.bookmark.data.BookmarkDataEntity).\n"
                  + " Expected:\n" + _infoBookmark + "\n"
                  + " Found:\n" + _existingBookmark);
        }
        final HashMap<String, TableInfo.Column> _columnsArticleRead = new HashMap<String, TableInfo.Column>(3);
        _columnsArticleRead.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleRead.put("article_id", new TableInfo.Column("article_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsArticleRead.put("date_created", new TableInfo.Column("date_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysArticleRead = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesArticleRead = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoArticleRead = new TableInfo("article_read", _columnsArticleRead, _foreignKeysArticleRead, _indicesArticleRead);
        final TableInfo _existingArticleRead = TableInfo.read(db, "article_read");
        if (!_infoArticleRead.equals(_existingArticleRead)) {
          return new RoomOpenHelper.ValidationResult(false, "article_read(nl.vi.shared.db.article_read.data.ArticleReadDataEntity).\n"
                  + " Expected:\n" + _infoArticleRead + "\n"
                  + " Found:\n" + _existingArticleRead);
        }
        final HashMap<String, TableInfo.Column> _columnsPromoFingerprint = new HashMap<String, TableInfo.Column>(2);
        _columnsPromoFingerprint.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoFingerprint.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoFingerprint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoFingerprint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoFingerprint = new TableInfo("promo_fingerprint", _columnsPromoFingerprint, _foreignKeysPromoFingerprint, _indicesPromoFingerprint);
        final TableInfo _existingPromoFingerprint = TableInfo.read(db, "promo_fingerprint");
        if (!_infoPromoFingerprint.equals(_existingPromoFingerprint)) {
          return new RoomOpenHelper.ValidationResult(false, "promo_fingerprint(nl.vi.shared.db.promo_fingerprint.data.PromoFingerprintDataEntity).\n"
                  + " Expected:\n" + _infoPromoFingerprint + "\n"
                  + " Found:\n" + _existingPromoFingerprint);
        }
        // The result is valid only when all five tables have matched; a null message means there
        // is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f3df567ac54c8884b9938475531d602", "0dc8d2e318c1f6e24e3cb41993c0219d");
    // The file name and the callback come from the database configuration, and the configured
    // factory builds the actual SupportSQLiteOpenHelper, so the delegate's hooks fire only when
    // that helper opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no shadow tables and no views; the five
    // table names that follow are the tables whose changes the tracker reports to observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "match_favorite","bookmaker_logo","bookmark","article_read","promo_fingerprint");
  }

  @Override
  public void clearAllTables() {
    // Deleting rows blocks on disk I/O, so calling this on the main thread throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five DELETEs run in one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `match_favorite`");
      _db.execSQL("DELETE FROM `bookmaker_logo`");
      _db.execSQL("DELETE FROM `bookmark`");
      _db.execSQL("DELETE FROM `article_read`");
      _db.execSQL("DELETE FROM `promo_fingerprint`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even on failure, then forces a full WAL checkpoint;
      // the returned cursor is closed right away because only the side effect is wanted.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables runs within an outer
      // transaction that is still open, the file is not compacted.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the type converter classes its implementation needs, so the
    // database can check that those converters were supplied.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MatchFavoriteDao.class, MatchFavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmakerLogoDao.class, BookmakerLogoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArticleReadDao.class, ArticleReadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PromoFingerprintDao.class, PromoFingerprintDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // An empty set: this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // An empty list: no automatic migration between schema versions is defined here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public MatchFavoriteDao matchFavoriteDao() {
    // The fast path reads the volatile field without taking the lock; only the first calls, which
    // still see null, enter the synchronized block.
    if (_matchFavoriteDao != null) {
      return _matchFavoriteDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both passed the first check
        // from each creating their own instance.
        if(_matchFavoriteDao == null) {
          _matchFavoriteDao = new MatchFavoriteDao_Impl(this);
        }
        return _matchFavoriteDao;
      }
    }
  }

  @Override
  public BookmakerLogoDao bookmakerLogoDao() {
    if (_bookmakerLogoDao != null) {
      return _bookmakerLogoDao;
    } else {
      synchronized(this) {
        if(_bookmakerLogoDao == null) {
          _bookmakerLogoDao = new BookmakerLogoDao_Impl(this);
        }
        return _bookmakerLogoDao;
      }
    }
  }

  @Override
  public BookmarkDao bookmarkDao() {
    if (_bookmarkDao != null) {
      return _bookmarkDao;
    } else {
      synchronized(this) {
        if(_bookmarkDao == null) {
          _bookmarkDao = new BookmarkDao_Impl(this);
        }
        return _bookmarkDao;
      }
    }
  }

  @Override
  public ArticleReadDao articleReadDao() {
    if (_articleReadDao != null) {
      return _articleReadDao;
    } else {
      synchronized(this) {
        if(_articleReadDao == null) {
          _articleReadDao = new ArticleReadDao_Impl(this);
        }
        return _articleReadDao;
      }
    }
  }

  @Override
  public PromoFingerprintDao promoFingerprintDao() {
    if (_promoFingerprintDao != null) {
      return _promoFingerprintDao;
    } else {
      synchronized(this) {
        if(_promoFingerprintDao == null) {
          _promoFingerprintDao = new PromoFingerprintDao_Impl(this);
        }
        return _promoFingerprintDao;
      }
    }
  }
}
