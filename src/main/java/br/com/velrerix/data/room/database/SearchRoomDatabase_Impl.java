package br.com.velrerix.data.room.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.SearchDao;
import dao.SearchDao_Impl;
import p1.g_2;
import p1.h_2;

@SuppressWarnings("unchecked")
public final class SearchRoomDatabase_Impl extends SearchRoomDatabase {
  public volatile SearchDao _searchDao;

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "search_table");
  }

  @Override
  public h_2 h(DatabaseConfiguration __openHelperFactory) {
    // Schema version is 3 here; the identity hash in room_master_table must match the first hash
    // given below.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(__openHelperFactory, new RoomOpenHelper.Delegate(3) {
      @Override
      public void a(g_2 _db) {
        // query is the primary key, so each query string is stored once.
        _db.i("CREATE TABLE IF NOT EXISTS `search_table` (`query` TEXT NOT NULL, `type` TEXT NOT NULL, `last_use_time` INTEGER NOT NULL, PRIMARY KEY(`query`))");
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee6f4bbdaa14eb79865b6bb029e9b205')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops the only table, then lets each registered callback react through b().
        _db.i("DROP TABLE IF EXISTS `search_table`");
        if (SearchRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SearchRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SearchRoomDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (SearchRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SearchRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SearchRoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The database is stored before the callbacks run so they can use it.
        SearchRoomDatabase_Impl.this.a = _db;
        SearchRoomDatabase_Impl.this.x(_db);
        if (SearchRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = SearchRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            SearchRoomDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(g_2 _db) {
      }

      @Override
      public void f(g_2 _db) {
        o1.c_2.a(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(g_2 _db) {
        final HashMap<String, o1.g_2.a_2> _columnsSearchTable = new HashMap<String, o1.g_2.a_2>(3);
        // query has primary key position 1; type and last_use_time are not part of the key.
        _columnsSearchTable.put("query", new o1.g_2.a_2("query", "TEXT", true, 1, null, 1));
        _columnsSearchTable.put("type", new o1.g_2.a_2("type", "TEXT", true, 0, null, 1));
        _columnsSearchTable.put("last_use_time", new o1.g_2.a_2("last_use_time", "INTEGER", true, 0, null, 1));
        final HashSet<o1.g_2.b_2> _foreignKeysSearchTable = new HashSet<o1.g_2.b_2>(0);
        final HashSet<o1.g_2.d_2> _indicesSearchTable = new HashSet<o1.g_2.d_2>(0);
        final o1.g_2 _infoSearchTable = new o1.g_2("search_table", _columnsSearchTable, _foreignKeysSearchTable, _indicesSearchTable);
        final o1.g_2 _existingSearchTable = o1.g_2.a(_db, "search_table");
        // A mismatch, including a missing table, fails validation and reports expected and found
        // layouts.
        if (! _infoSearchTable.equals(_existingSearchTable)) {
          return new RoomOpenHelper.ValidationResult(false, "search_table(br.com.velrerix.data.room.model.SearchTable).\n"
                  + " Expected:\n" + _infoSearchTable + "\n"
                  + " Found:\n" + _existingSearchTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee6f4bbdaa14eb79865b6bb029e9b205", "513f97f2bcf038625cf80fca81effdb8");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(__openHelperFactory.b).c(__openHelperFactory.c).b(_openCallback).a();
    final h_2 _helper = __openHelperFactory.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<n1.b_2> j(
      Map<Class<? extends n1.a_2>, n1.a_2> autoMigrationSpecs) {
    // No automatic migrations exist for this database.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends n1.a_2>> p() {
    final Set<Class<? extends n1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends n1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> q() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SearchDao.class, SearchDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public SearchDao searchDao() {
    // Double-checked locking on the volatile field ensures only one SearchDao_Impl is created.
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
