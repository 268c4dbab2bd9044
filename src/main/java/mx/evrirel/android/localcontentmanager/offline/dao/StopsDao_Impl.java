/*
 * Implements StopsDao on Room for the stopsBooking table, turning Stops objects into bound SQL
 * parameters on the way in and cursor rows back into Stops on the way out. Writes go through two
 * statement adapters built once in the constructor and run as suspending calls inside an explicit
 * transaction. Reads acquire a pooled query, bind the argument before entering the coroutine
 * runner, and map rows inside it. Every path closes its cursor and releases its statement, or ends
 * its transaction, in a finally block, so a thrown exception leaves none of them open.
 */
package mx.evrirel.android.localcontentmanager.offline.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import mx.evrirel.android.localcontentmanager.offline.entitie.Stops;

@SuppressWarnings({"unchecked", "deprecation"})
public final class StopsDao_Impl implements StopsDao {
  // Database that every adapter and query in this class runs against; set once at construction and
  // shared by all methods.
  private final RoomDatabase __db;

  // Reused by both insert and insertAll; it binds one Stops per execution of its prepared
  // statement.
  private final EntityInsertionAdapter<Stops> __insertionAdapterOfStops;

  // Drives update; its statement finds the target row by stopId alone.
  private final EntityDeletionOrUpdateAdapter<Stops> __updateAdapterOfStops;

  public StopsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a Stops that clashes with an existing row on a unique key, such as a
    // repeated stopId, overwrites that row instead of failing.
    this.__insertionAdapterOfStops = new EntityInsertionAdapter<Stops>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `stopsBooking` (`stopId`,`idPlaning`,`time`,`stopCoordenates`,`stopDescription`,`updateAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stops value) {
        if (value.getStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStopId());
        }
        stmt.bindLong(2, value.getIdPlaning());
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getStopCoordenates() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopCoordenates());
        }
        if (value.getStopDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStopDescription());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateAt());
        }
      }
    };
    // UPDATE OR REPLACE resolves a constraint clash during the update by removing the conflicting
    // row rather than aborting the statement.
    this.__updateAdapterOfStops = new EntityDeletionOrUpdateAdapter<Stops>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `stopsBooking` SET `stopId` = ?,`idPlaning` = ?,`time` = ?,`stopCoordenates` = ?,`stopDescription` = ?,`updateAt` = ? WHERE `stopId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Stops value) {
        if (value.getStopId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getStopId());
        }
        stmt.bindLong(2, value.getIdPlaning());
        if (value.getTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTime());
        }
        if (value.getStopCoordenates() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopCoordenates());
        }
        if (value.getStopDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStopDescription());
        }
        if (value.getUpdateAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdateAt());
        }
        // The seventh placeholder is the WHERE key, so the row whose stopId equals the object's
        // stopId is rewritten. With a null stopId, stopId = NULL is never true in SQL, so no row
        // changes.
        if (value.getStopId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStopId());
        }
      }
    };
  }

  @Override
  public Object insert(final Stops stops, final Continuation<? super Unit> continuation) {
    // The true flag marks this as transactional work so CoroutinesRoom runs it on Room's
    // transaction executor; the begin and commit inside wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStops.insert(stops);
          // Marking success before endTransaction is what commits; if insert throws, this line is
          // skipped and endTransaction rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Stops> stops, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All rows share one transaction, so if any row throws, none of the list is kept. An
          // empty list commits an empty transaction.
          __insertionAdapterOfStops.insert(stops);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Stops stops, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns how many rows changed, but the count is dropped, so the call completes
          // the same whether or not a row matched.
          __updateAdapterOfStops.handle(stops);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStopsById(final String idStops, final Continuation<? super Stops> continuation) {
    final String _sql = "Select * from stopsBooking where stopId = ?";
    // Takes a pooled statement sized for one argument; it stays bound until it is released in the
    // finally block after the query has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and stopId = NULL matches no row, so the call yields null.
    if (idStops == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idStops);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Reads pass false because they need no transaction; the cancellation signal goes to
    // CoroutinesRoom, which cancels it if the awaiting coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Stops>() {
      @Override
      public Stops call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are resolved by name once before any row is read, and each lookup throws if
          // the table lacks that column, so a renamed column shows up as an exception rather than
          // as wrong data.
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfIdPlaning = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaning");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStopCoordenates = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCoordenates");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          final Stops _result;
          // Only the first row is mapped; any further match is ignored, and no match yields null.
          if(_cursor.moveToFirst()) {
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final int _tmpIdPlaning;
            // idPlaning is read straight into an int with no null check because Stops takes it as
            // a primitive.
            _tmpIdPlaning = _cursor.getInt(_cursorIndexOfIdPlaning);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpStopCoordenates;
            if (_cursor.isNull(_cursorIndexOfStopCoordenates)) {
              _tmpStopCoordenates = null;
            } else {
              _tmpStopCoordenates = _cursor.getString(_cursorIndexOfStopCoordenates);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            // Arguments follow the Stops constructor order: stopId, idPlaning, time,
            // stopCoordenates, stopDescription, updateAt.
            _result = new Stops(_tmpStopId, _tmpIdPlaning, _tmpTime, _tmpStopCoordenates, _tmpStopDescription, _tmpUpdateAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs whether mapping succeeds or throws, so the cursor is closed and the pooled
          // statement is returned either way.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getStopsByPlanning(final int idPlanning, final Continuation<? super List<Stops>> continuation) {
    // Filters on idPlaning, so it returns every stop of one planning, in no order the query
    // specifies.
    final String _sql = "Select * from stopsBooking where idPlaning = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPlanning);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Stops>>() {
      @Override
      public List<Stops> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfIdPlaning = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaning");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfStopCoordenates = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCoordenates");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
          final int _cursorIndexOfUpdateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updateAt");
          // Presized with the row count; when no stop matches, the loop never runs and an empty
          // list, not null, is returned.
          final List<Stops> _result = new ArrayList<Stops>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row one; for
          // example, three matching rows give three passes and a list of three.
          while(_cursor.moveToNext()) {
            final Stops _item;
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final int _tmpIdPlaning;
            _tmpIdPlaning = _cursor.getInt(_cursorIndexOfIdPlaning);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final String _tmpStopCoordenates;
            if (_cursor.isNull(_cursorIndexOfStopCoordenates)) {
              _tmpStopCoordenates = null;
            } else {
              _tmpStopCoordenates = _cursor.getString(_cursorIndexOfStopCoordenates);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final String _tmpUpdateAt;
            if (_cursor.isNull(_cursorIndexOfUpdateAt)) {
              _tmpUpdateAt = null;
            } else {
              _tmpUpdateAt = _cursor.getString(_cursorIndexOfUpdateAt);
            }
            _item = new Stops(_tmpStopId, _tmpIdPlaning, _tmpTime, _tmpStopCoordenates, _tmpStopDescription, _tmpUpdateAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column maps directly to a string or an integer, so this DAO needs no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
