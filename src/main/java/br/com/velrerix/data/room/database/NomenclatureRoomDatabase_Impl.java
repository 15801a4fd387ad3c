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

import dao.NomenclatureDao;
import dao.NomenclatureDao_Impl;
import p1.g_2;
import p1.h_2;

@SuppressWarnings("unchecked")
public final class NomenclatureRoomDatabase_Impl extends NomenclatureRoomDatabase {
  public volatile NomenclatureDao _nomenclatureDao;

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "nomenclature_table");
  }

  @Override
  public h_2 h(DatabaseConfiguration __openHelperFactory) {
    // The delegate's version is 1; the two hashes passed below are compared against
    // room_master_table to detect a schema change.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(__openHelperFactory, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(g_2 _db) {
        // Column names, types and nullability here must match the expected columns checked in g()
        // below, or validation fails on open.
        _db.i("CREATE TABLE IF NOT EXISTS `nomenclature_table` (`id` INTEGER NOT NULL, `resource_uri` TEXT NOT NULL, `field` TEXT NOT NULL, `description` TEXT, `gender` TEXT NOT NULL, `singular` TEXT NOT NULL, `plural` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.i("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 holds this schema's identity hash; it must equal the first hash passed to
        // RoomOpenHelper.
        _db.i("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab294fd2f7d8be9c399b311931e9b3ba')");
      }

      @Override
      public void b(g_2 _db) {
        // Drops the only table and notifies each registered callback through b().
        _db.i("DROP TABLE IF EXISTS `nomenclature_table`");
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(g_2 _db) {
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(g_2 _db) {
        // The open database is stored before the callbacks run, so callbacks can already use it.
        NomenclatureRoomDatabase_Impl.this.a = _db;
        NomenclatureRoomDatabase_Impl.this.x(_db);
        if (NomenclatureRoomDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = NomenclatureRoomDatabase_Impl.this.h.size(); _i < _size; _i++) {
            NomenclatureRoomDatabase_Impl.this.h.get(_i).c(_db);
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
        final HashMap<String, o1.g_2.a_2> _columnsNomenclatureTable = new HashMap<String, o1.g_2.a_2>(7);
        // The fourth argument marks primary key position: only id is part of the key (1); other
        // columns use 0.
        _columnsNomenclatureTable.put("id", new o1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsNomenclatureTable.put("resource_uri", new o1.g_2.a_2("resource_uri", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("field", new o1.g_2.a_2("field", "TEXT", true, 0, null, 1));
        // description is the only nullable column, matching the absent NOT NULL in the create
        // statement.
        _columnsNomenclatureTable.put("description", new o1.g_2.a_2("description", "TEXT", false, 0, null, 1));
        _columnsNomenclatureTable.put("gender", new o1.g_2.a_2("gender", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("singular", new o1.g_2.a_2("singular", "TEXT", true, 0, null, 1));
        _columnsNomenclatureTable.put("plural", new o1.g_2.a_2("plural", "TEXT", true, 0, null, 1));
        final HashSet<o1.g_2.b_2> _foreignKeysNomenclatureTable = new HashSet<o1.g_2.b_2>(0);
        final HashSet<o1.g_2.d_2> _indicesNomenclatureTable = new HashSet<o1.g_2.d_2>(0);
        final o1.g_2 _infoNomenclatureTable = new o1.g_2("nomenclature_table", _columnsNomenclatureTable, _foreignKeysNomenclatureTable, _indicesNomenclatureTable);
        final o1.g_2 _existingNomenclatureTable = o1.g_2.a(_db, "nomenclature_table");
        // Any difference between the expected and the actual table, including a missing table, is
        // reported as invalid with both descriptions.
        if (! _infoNomenclatureTable.equals(_existingNomenclatureTable)) {
          return new RoomOpenHelper.ValidationResult(false, "nomenclature_table(br.com.velrerix.data.room.model.NomenclatureTable).\n"
                  + " Expected:\n" + _infoNomenclatureTable + "\n"
                  + " Found:\n" + _existingNomenclatureTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ab294fd2f7d8be9c399b311931e9b3ba", "15548bbdbba849a034ccc42f4b1e4442");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(__openHelperFactory.b).c(__openHelperFactory.c).b(_openCallback).a();
    final h_2 _helper = __openHelperFactory.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<n1.b_2> j(
      Map<Class<? extends n1.a_2>, n1.a_2> autoMigrationSpecs) {
    // No automatic migrations are registered, so the returned list is always empty.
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
    _typeConvertersMap.put(NomenclatureDao.class, NomenclatureDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public NomenclatureDao nomenclatureDao() {
    // Double-checked locking on the volatile field creates the DAO once even when several threads
    // ask at the same time.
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
