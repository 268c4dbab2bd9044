/*
 * Stores and reads planning records in the planingBooking table through suspend-style calls. The
 * insert, update and query methods each hand a Callable to CoroutinesRoom.execute together with
 * the caller's Continuation and return what that call returns. Writes pass true so they run as a
 * transaction, and wrap their adapter call in begin, mark-successful and end. Reads pass false and
 * map rows through the same eleven-argument Planing constructor. Both adapters bind the eleven
 * columns in one shared order, with null strings bound as SQL NULL and enabled stored as 1 or 0.
 */
package mx.evrirel.android.localcontentmanager.offline.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.evrirel.android.localcontentmanager.offline.entitie.Planing;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaningDao_Impl implements PlaningDao {
  private final RoomDatabase __db;

  // Insert-or-replace: a Planing whose idPlaning already exists overwrites that row instead of
  // raising a conflict.
  private final EntityInsertionAdapter<Planing> __insertionAdapterOfPlaning;

  // Drives the keyed UPDATE used by update. The key is taken from the object passed in.
  private final EntityDeletionOrUpdateAdapter<Planing> __updateAdapterOfPlaning;

  public PlaningDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlaning = new EntityInsertionAdapter<Planing>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `planingBooking` (`idPlaning`,`routeType`,`shift`,`periodFrom`,`periodTo`,`enabled`,`routeDescription`,`capacity`,`blockedSeats`,`updatedAt`,`dataStops`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Planing value) {
        // Placeholder indices must follow the column list in createQuery exactly. Shifting one
        // index writes values into the wrong columns without any error, since most of them are
        // strings.
        stmt.bindLong(1, value.getIdPlaning());
        if (value.getRouteType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteType());
        }
        if (value.getShift() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShift());
        }
        if (value.getPeriodFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriodFrom());
        }
        if (value.getPeriodTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPeriodTo());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is written as 1 and false as 0. Both queries read
        // any nonzero value back as true.
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getRouteDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRouteDescription());
        }
        stmt.bindLong(8, value.getCapacity());
        stmt.bindLong(9, value.getBlockedSeats());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getDataStops() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDataStops());
        }
      }
    };
    this.__updateAdapterOfPlaning = new EntityDeletionOrUpdateAdapter<Planing>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint violation stops this statement with an exception. That exception
        // skips setTransactionSuccessful in update, so the change is rolled back.
        return "UPDATE OR ABORT `planingBooking` SET `idPlaning` = ?,`routeType` = ?,`shift` = ?,`periodFrom` = ?,`periodTo` = ?,`enabled` = ?,`routeDescription` = ?,`capacity` = ?,`blockedSeats` = ?,`updatedAt` = ?,`dataStops` = ? WHERE `idPlaning` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Planing value) {
        // Slots 1 to 11 repeat the insert binding order, and slot 12 feeds the WHERE clause.
        stmt.bindLong(1, value.getIdPlaning());
        if (value.getRouteType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRouteType());
        }
        if (value.getShift() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShift());
        }
        if (value.getPeriodFrom() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPeriodFrom());
        }
        if (value.getPeriodTo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPeriodTo());
        }
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getRouteDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRouteDescription());
        }
        stmt.bindLong(8, value.getCapacity());
        stmt.bindLong(9, value.getBlockedSeats());
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUpdatedAt());
        }
        if (value.getDataStops() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDataStops());
        }
        // The WHERE key is the same idPlaning bound in slot 1, so the key column is rewritten to
        // its own value. A Planing with no matching row changes nothing and raises no error.
        stmt.bindLong(12, value.getIdPlaning());
      }
    };
  }

  @Override
  public Object insert(final Planing planing, final Continuation<? super Unit> continuation) {
    // The true argument makes Room run the callable as a transaction off the caller's thread. The
    // returned Object follows the Kotlin suspend-function convention, with Unit as the completed
    // result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlaning.insert(planing);
          // Marks the transaction for commit. If insert throws, this line is skipped and
          // endTransaction rolls the row back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<Planing> listPlanning,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so if any row fails none of the list is
          // kept. An empty list commits nothing. Rows sharing an idPlaning overwrite each other in
          // list order, so the last one wins.
          __insertionAdapterOfPlaning.insert(listPlanning);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Planing planing, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the given Planing and runs the UPDATE once. The affected-row count it
          // produces is not used here.
          __updateAdapterOfPlaning.handle(planing);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getPlaningById(final int idPlaning, final Continuation<? super Planing> continuation) {
    final String _sql = "Select * from planingBooking where idPlaning = ?";
    // Takes a pooled query object with one argument slot. It is returned to the pool in the
    // callable's finally, after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPlaning);
    // Handed to CoroutinesRoom.execute together with the read callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Planing>() {
      @Override
      public Planing call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A column absent
          // from the result makes getColumnIndexOrThrow throw IllegalArgumentException.
          final int _cursorIndexOfIdPlaning = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaning");
          final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
          final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
          final int _cursorIndexOfPeriodFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "periodFrom");
          final int _cursorIndexOfPeriodTo = CursorUtil.getColumnIndexOrThrow(_cursor, "periodTo");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfRouteDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDescription");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfBlockedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedSeats");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDataStops = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStops");
          final Planing _result;
          // Only the first matching row is read, and any further rows are ignored.
          if(_cursor.moveToFirst()) {
            final int _tmpIdPlaning;
            _tmpIdPlaning = _cursor.getInt(_cursorIndexOfIdPlaning);
            final String _tmpRouteType;
            // Each nullable text column is checked with isNull before getString, so SQL NULL comes
            // back as Java null.
            if (_cursor.isNull(_cursorIndexOfRouteType)) {
              _tmpRouteType = null;
            } else {
              _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
            }
            final String _tmpShift;
            if (_cursor.isNull(_cursorIndexOfShift)) {
              _tmpShift = null;
            } else {
              _tmpShift = _cursor.getString(_cursorIndexOfShift);
            }
            final String _tmpPeriodFrom;
            if (_cursor.isNull(_cursorIndexOfPeriodFrom)) {
              _tmpPeriodFrom = null;
            } else {
              _tmpPeriodFrom = _cursor.getString(_cursorIndexOfPeriodFrom);
            }
            final String _tmpPeriodTo;
            if (_cursor.isNull(_cursorIndexOfPeriodTo)) {
              _tmpPeriodTo = null;
            } else {
              _tmpPeriodTo = _cursor.getString(_cursorIndexOfPeriodTo);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            // Any nonzero stored value reads as true, matching the 1 or 0 written by both
            // adapters.
            _tmpEnabled = _tmp != 0;
            final String _tmpRouteDescription;
            if (_cursor.isNull(_cursorIndexOfRouteDescription)) {
              _tmpRouteDescription = null;
            } else {
              _tmpRouteDescription = _cursor.getString(_cursorIndexOfRouteDescription);
            }
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final int _tmpBlockedSeats;
            _tmpBlockedSeats = _cursor.getInt(_cursorIndexOfBlockedSeats);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDataStops;
            if (_cursor.isNull(_cursorIndexOfDataStops)) {
              _tmpDataStops = null;
            } else {
              _tmpDataStops = _cursor.getString(_cursorIndexOfDataStops);
            }
            // Argument order must match the Planing constructor. Several adjacent parameters are
            // Strings, so swapping two would still compile but would mix up the fields.
            _result = new Planing(_tmpIdPlaning,_tmpRouteType,_tmpShift,_tmpPeriodFrom,_tmpPeriodTo,_tmpEnabled,_tmpRouteDescription,_tmpCapacity,_tmpBlockedSeats,_tmpUpdatedAt,_tmpDataStops);
          } else {
            // No matching row gives the caller null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every row whose shift column equals the bound idShift, in the order SQLite yields
  // them, since the query has no ORDER BY. No match gives an empty list, not null.
  @Override
  public Object getPlaningByShift(final int idShift,
      final Continuation<? super List<Planing>> continuation) {
    final String _sql = "Select * from planingBooking where shift = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idShift);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Planing>>() {
      @Override
      public List<Planing> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdPlaning = CursorUtil.getColumnIndexOrThrow(_cursor, "idPlaning");
          final int _cursorIndexOfRouteType = CursorUtil.getColumnIndexOrThrow(_cursor, "routeType");
          final int _cursorIndexOfShift = CursorUtil.getColumnIndexOrThrow(_cursor, "shift");
          final int _cursorIndexOfPeriodFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "periodFrom");
          final int _cursorIndexOfPeriodTo = CursorUtil.getColumnIndexOrThrow(_cursor, "periodTo");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfRouteDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDescription");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfBlockedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "blockedSeats");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfDataStops = CursorUtil.getColumnIndexOrThrow(_cursor, "dataStops");
          // getCount makes the cursor count its rows first, and the list is sized to that count.
          final List<Planing> _result = new ArrayList<Planing>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Planing _item;
            final int _tmpIdPlaning;
            _tmpIdPlaning = _cursor.getInt(_cursorIndexOfIdPlaning);
            final String _tmpRouteType;
            if (_cursor.isNull(_cursorIndexOfRouteType)) {
              _tmpRouteType = null;
            } else {
              _tmpRouteType = _cursor.getString(_cursorIndexOfRouteType);
            }
            final String _tmpShift;
            if (_cursor.isNull(_cursorIndexOfShift)) {
              _tmpShift = null;
            } else {
              _tmpShift = _cursor.getString(_cursorIndexOfShift);
            }
            final String _tmpPeriodFrom;
            if (_cursor.isNull(_cursorIndexOfPeriodFrom)) {
              _tmpPeriodFrom = null;
            } else {
              _tmpPeriodFrom = _cursor.getString(_cursorIndexOfPeriodFrom);
            }
            final String _tmpPeriodTo;
            if (_cursor.isNull(_cursorIndexOfPeriodTo)) {
              _tmpPeriodTo = null;
            } else {
              _tmpPeriodTo = _cursor.getString(_cursorIndexOfPeriodTo);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmpRouteDescription;
            if (_cursor.isNull(_cursorIndexOfRouteDescription)) {
              _tmpRouteDescription = null;
            } else {
              _tmpRouteDescription = _cursor.getString(_cursorIndexOfRouteDescription);
            }
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final int _tmpBlockedSeats;
            _tmpBlockedSeats = _cursor.getInt(_cursorIndexOfBlockedSeats);
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpDataStops;
            if (_cursor.isNull(_cursorIndexOfDataStops)) {
              _tmpDataStops = null;
            } else {
              _tmpDataStops = _cursor.getString(_cursorIndexOfDataStops);
            }
            // Uses the same field mapping as getPlaningById, repeated for each row.
            _item = new Planing(_tmpIdPlaning,_tmpRouteType,_tmpShift,_tmpPeriodFrom,_tmpPeriodTo,_tmpEnabled,_tmpRouteDescription,_tmpCapacity,_tmpBlockedSeats,_tmpUpdatedAt,_tmpDataStops);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Close, then release, inside finally, so the pooled query goes back to the pool even if
          // mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to int, boolean or String.
    return Collections.emptyList();
  }
}
