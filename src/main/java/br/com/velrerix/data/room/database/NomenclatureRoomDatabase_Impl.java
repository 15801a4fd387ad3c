/*
 * Room database implementation holding the single table nomenclature_table. createOpenHelper wraps
 * a delegate at schema version 1 in a RoomOpenHelper that creates, drops, validates and opens the
 * table and relays lifecycle events to mCallbacks. onOpen stores the database and starts the
 * invalidation tracker. clearAllTables empties the table and compacts the file, and
 * nomenclatureDao builds one shared DAO on first use.
 */
package br.com.velrerix.data.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.NomenclatureDao;
import dao.NomenclatureDao_Impl;

@SuppressWarnings("unchecked")
public final class NomenclatureRoomDatabase_Impl extends NomenclatureRoomDatabase {
  /**
   * Volatile so that a thread taking the unlocked fast path in nomenclatureDao sees a fully built
   * DAO written by another thread.
   */
  public volatile NomenclatureDao _nomenclatureDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, change notifications come only from writes to
    // nomenclature_table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nomenclature_table");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration __openHelperFactory) {
    // 1 is the schema version; the first hash string passed after the delegate is the same one
    // written to room_master_table in createAllTables, letting RoomOpenHelper tell on open whether
    // the stored schema matches this code.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(__openHelperFactory, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names, types and nullability here must match the expected columns checked in
        // onValidateSchema()
        // below, or validation fails on open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `nomenclature_table` (`id` INTEGER NOT NULL, `resource_uri` TEXT NOT NULL, `field` TEXT NOT NULL, `description` TEXT, `gender` TEXT NOT NULL, `singular` TEXT NOT NULL, `plural` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab294fd2f7d8be9c399b311931e9b3ba')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the only table and notifies each registered callback of the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `nomenclature_table`");
        if (NomenclatureRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation of a fresh database to every registered callback, in registration
        // order.
        if (NomenclatureRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the invalidation tracker is initialized and before
        // callbacks run, so both can already work through this database.
        NomenclatureRoomDatabase_Impl.this.mDatabase = _db;
        NomenclatureRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (NomenclatureRoomDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS sync triggers left after a migration; this schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns as name, type, not-null flag and primary-key position: id is the only
        // column at position 1, and description is the only nullable one, matching the CREATE
        // TABLE above.
        final HashMap<String, TableInfo.Column> _columnsNomenclatureTable = new HashMap<String, TableInfo.Column>(7);
        _columnsNomenclatureTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNomenclatureTable.put("resource_uri", new TableInfo.Column("resource_uri", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("field", new TableInfo.Column("field", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        _columnsNomenclatureTable.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("singular", new TableInfo.Column("singular", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("plural", new TableInfo.Column("plural", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNomenclatureTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNomenclatureTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNomenclatureTable = new TableInfo("nomenclature_table", _columnsNomenclatureTable, _foreignKeysNomenclatureTable, _indicesNomenclatureTable);
        // Any difference between the file's table and the expected one, such as description
        // becoming NOT NULL, gives a failed result listing both, and the open fails.
        final TableInfo _existingNomenclatureTable = TableInfo.read(_db, "nomenclature_table");
        if (! _infoNomenclatureTable.equals(_existingNomenclatureTable)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_table(app.search.NomenclatureTable).\n"
                  + " Expected:\n" + _infoNomenclatureTable + "\n"
                  + " Found:\n" + _existingNomenclatureTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ab294fd2f7d8be9c399b311931e9b3ba", "15548bbdbba849a034ccc42f4b1e4442");
    // The helper takes the context and file name from the configuration and this RoomOpenHelper as
    // its callback, so create, upgrade and open events pass through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(__openHelperFactory.context).name(__openHelperFactory.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = __openHelperFactory.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, and the finally block ends it even if the delete throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `nomenclature_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves pending pages into the main file;
      // VACUUM, which SQLite rejects inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Pairs the DAO class with the converter classes its implementation reports as required.
    _typeConvertersMap.put(NomenclatureDao.class, NomenclatureDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NomenclatureDao nomenclatureDao() {
    // Double-checked locking: the unlocked check serves later calls cheaply, and the second check
    // under the lock keeps two racing threads from each building a DAO.
    if (_nomenclatureDao != null) {
      return _nomenclatureDao;
    } else {
      synchronized(this) {
        if(_nomenclatureDao == null) {
          _nomenclatureDao = new NomenclatureDao_Impl(this);
        }
        return _nomenclatureDao;
      }
    }
  }
}
