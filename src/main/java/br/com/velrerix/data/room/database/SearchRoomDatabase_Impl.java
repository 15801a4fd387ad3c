/*
 * Room database implementation for search_table, which holds one row per query string with its
 * type and last-use time. createOpenHelper gives RoomOpenHelper a delegate at schema version 3
 * that builds, drops, checks and opens the table and relays lifecycle events to mCallbacks.
 * clearAllTables deletes every row and compacts the file, and searchDao lazily creates a single
 * shared DAO.
 */
package br.com.velrerix.data.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.SearchDao;
import dao.SearchDao_Impl;

@SuppressWarnings("unchecked")
public final class SearchRoomDatabase_Impl extends SearchRoomDatabase {
  /**
   * Written once under the lock in searchDao; volatile makes that write visible to callers on the
   * lock-free path.
   */
  public volatile SearchDao _searchDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches just search_table, since there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration __openHelperFactory) {
    // Version 3 is the schema version this code expects; the first hash string passed after the
    // delegate equals the one stored in room_master_table by createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(__openHelperFactory, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // query is the primary key, so the table holds at most one row per distinct query; all
        // three columns are NOT NULL, which onValidateSchema checks.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `search_table` (`query` TEXT NOT NULL, `type` TEXT NOT NULL, `last_use_time` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee6f4bbdaa14eb79865b6bb029e9b205')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Dropping search_table discards all stored searches; each callback is then told of the
        // destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `search_table`");
        if (SearchRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SearchRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (SearchRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SearchRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up and before callbacks run,
        // since both rely on it.
        SearchRoomDatabase_Impl.this.mDatabase = _db;
        SearchRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (SearchRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = SearchRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            SearchRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Clears FTS sync triggers after a migration; search_table is not an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsSearchTable = new HashMap<String, TableInfo.Column>(3);
        // query sits at primary-key position 1 and every column is not-null, so a file where, say,
        // last_use_time allows null fails the comparison below.
        _columnsSearchTable.put("query", new TableInfo.Column("query", "TEXT", true, 1, null, 1));
        _columnsSearchTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        _columnsSearchTable.put("last_use_time", new TableInfo.Column("last_use_time", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchTable = new TableInfo("search_table", _columnsSearchTable, _foreignKeysSearchTable, _indicesSearchTable);
        // The table read from the file must equal the expected one exactly; otherwise the failed
        // result carries both descriptions and the database is not opened.
        final TableInfo _existingSearchTable = TableInfo.read(_db, "search_table");
        if (! _infoSearchTable.equals(_existingSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_table(app.search.RecentSearch).\n"
                  + " Expected:\n" + _infoSearchTable + "\n"
                  + " Found:\n" + _existingSearchTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee6f4bbdaa14eb79865b6bb029e9b205", "513f97f2bcf038625cf80fca81effdb8");
    // The factory from the configuration builds the SQLite helper with this RoomOpenHelper as its
    // callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(__openHelperFactory.context).name(__openHelperFactory.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = __openHelperFactory.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Blocks use from the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `search_table`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction first commits the delete before the WAL checkpoint; VACUUM, which
      // SQLite rejects inside a transaction, is skipped if a caller's transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes SearchDao_Impl reports as required for SearchDao.
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchDao searchDao() {
    // Returns the cached DAO without locking once set; otherwise the check is repeated under the
    // lock so only one instance is built.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }
}
