/*
 * Implements SearchDao straight on a RoomDatabase, turning each RecentSearch into the columns
 * query, type and last_use_time and back. Both writes run in their own transaction. The read hands
 * its bound statement to the invalidation tracker, which reruns it whenever search_table changes
 * while the LiveData is observed.
 */
package dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.search.RecentSearch;

/**
 * Room-style implementation of {@link SearchDao} (written by hand, as room-compiler would):
 * {@code last_use_time} holds the Calendar's milliseconds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl implements SearchDao {
  private final RoomDatabase __db;

  // Built once and reused for every insert; bind fills the placeholders in the column order of
  // createQuery, so the two must stay aligned.
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SearchDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `search_table` (`query`,`type`,`last_use_time`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        stmt.bindString(1, value.getQuery());
        stmt.bindString(2, value.getType());
        stmt.bindLong(3, value.getLastUseTime().getTimeInMillis());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM search_table";
      }
    };
  }

  @Override
  public void insert(final RecentSearch search) {
    // Throws when called from inside a suspending Room transaction rather than nesting a blocking
    // one in it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRecentSearch.insert(search);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement goes back to the shared slot
      // even when executeUpdateDelete throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RecentSearch>> getSearchesByType(final String type) {
    final String _sql = "SELECT * FROM search_table WHERE type = ? ORDER BY last_use_time DESC";
    // Takes a pooled query with one argument slot; it is bound once here and reused by every rerun
    // of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, type);
    // false runs the query outside a transaction; only search_table is observed, so writes through
    // insert or deleteAll produce a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"search_table"}, false, new Callable<List<RecentSearch>>() {
      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "query");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfLastUseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_use_time");
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // A new Calendar per row, in the device's default zone, set from the stored
            // milliseconds; a stored 1500 reads back as getTimeInMillis() == 1500.
            final Calendar _lastUseTime = Calendar.getInstance();
            _lastUseTime.setTimeInMillis(_cursor.getLong(_cursorIndexOfLastUseTime));
            _result.add(new RecentSearch(_cursor.getString(_cursorIndexOfQuery),
                _cursor.getString(_cursorIndexOfType), _lastUseTime));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back only when the callable itself is collected, since any
        // invalidation may still rerun it.
        _statement.release();
      }
    });
  }

  // Empty because Calendar is converted by hand in bind and in the cursor loop, not by a type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
