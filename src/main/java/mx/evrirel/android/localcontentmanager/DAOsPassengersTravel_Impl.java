/*
 * Records per-trip passenger rows in the passengersTravel table of the given RoomDatabase.
 * addEntity inserts or replaces one row. Three lookups filter by idTravel: all rows of a trip, the
 * rows with a given status, or the first row for a control number. getTravelPassengers returns the
 * whole table, and deletePassengerByIdTravel removes every row of one trip inside a transaction.
 * The insert adapter and the delete statement are built once in the constructor and reused. Each
 * read acquires its own pooled query and maps all eight columns onto a new entity for every row.
 */
package mx.evrirel.android.localcontentmanager;

import android.database.Cursor;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOsPassengersTravel_Impl implements DAOs.PassengersTravel {
  // Every statement and query in this class runs against this one database.
  private final RoomDatabase __db;

  // Built once with its SQL and bind logic, then reused by each addEntity call.
  private final EntityInsertionAdapter<Entity.PassengersTravel> __insertionAdapterOfPassengersTravel;

  // Compiled once and shared between calls, so each use must acquire it and release it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeletePassengerByIdTravel;

  public DAOsPassengersTravel_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPassengersTravel = new EntityInsertionAdapter<Entity.PassengersTravel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and leaves any other id unchanged. An entity
        // with id 0 is written with a NULL id, which SQLite fills with a new rowid for an integer
        // primary key. An entity with id 12 is written as 12 and, through OR REPLACE, takes the
        // place of any row it clashes with on a unique column.
        return "INSERT OR REPLACE INTO `passengersTravel` (`id`,`controlNumber`,`latitude`,`longitude`,`checkinType`,`checkinDate`,`status`,`idTravel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.PassengersTravel value) {
        // The primitive id is bound as-is; the 0 check lives in the SQL's nullif, not here.
        stmt.bindLong(1, value.getId());
        if (value.getControlNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getControlNumber());
        }
        // Latitude and longitude are boxed Doubles, so a missing coordinate is stored as SQL NULL
        // rather than as 0.0, and the reads below keep that distinction.
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLongitude());
        }
        if (value.getCheckinType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheckinType());
        }
        if (value.getCheckinDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheckinDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatus());
        }
        // A row stored with a NULL idTravel can never be returned or deleted by the
        // idTravel-filtered methods below, because a comparison with NULL is never true.
        if (value.getIdTravel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getIdTravel());
        }
      }
    };
    this.__preparedStmtOfDeletePassengerByIdTravel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every passenger of one trip, not a single passenger.
        return "DELETE FROM passengersTravel where idTravel = ?";
      }
    };
  }

  @Override
  public void addEntity(final Entity.PassengersTravel passenger) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPassengersTravel.insert(passenger);
      // Reached only if insert returned; otherwise endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.PassengersTravel> getTravelPassengers() {
    // No WHERE and no ORDER BY: rows of every trip, in whatever order SQLite returns them.
    final String _sql = "SELECT * FROM passengersTravel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if its column is missing from the result, so a schema change to any of
      // these eight names fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCheckinType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinType");
      final int _cursorIndexOfCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "idTravel");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<Entity.PassengersTravel> _result = new ArrayList<Entity.PassengersTravel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.PassengersTravel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          // getDouble is only called after the isNull check, so a NULL coordinate stays null
          // instead of being read as a number.
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCheckinType;
        if (_cursor.isNull(_cursorIndexOfCheckinType)) {
          _tmpCheckinType = null;
        } else {
          _tmpCheckinType = _cursor.getString(_cursorIndexOfCheckinType);
        }
        final String _tmpCheckinDate;
        if (_cursor.isNull(_cursorIndexOfCheckinDate)) {
          _tmpCheckinDate = null;
        } else {
          _tmpCheckinDate = _cursor.getString(_cursorIndexOfCheckinDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpIdTravel;
        if (_cursor.isNull(_cursorIndexOfIdTravel)) {
          _tmpIdTravel = null;
        } else {
          _tmpIdTravel = _cursor.getString(_cursorIndexOfIdTravel);
        }
        // A new entity is built through the no-argument constructor and filled by setters, one
        // object per row.
        _item = new Entity.PassengersTravel();
        _item.setId(_tmpId);
        _item.setControlNumber(_tmpControlNumber);
        _item.setLatitude(_tmpLatitude);
        _item.setLongitude(_tmpLongitude);
        _item.setCheckinType(_tmpCheckinType);
        _item.setCheckinDate(_tmpCheckinDate);
        _item.setStatus(_tmpStatus);
        _item.setIdTravel(_tmpIdTravel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, whether the loop finished or
      // threw.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Entity.PassengersTravel getTravelPassengersById(final String controlNumber, final String idTravel) {
    // LIMIT 1 with no ORDER BY: if several rows share this controlNumber and idTravel, which one
    // comes back is not fixed.
    final String _sql = "SELECT * FROM passengersTravel where controlNumber = ? AND idTravel = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL, and an equality test against NULL is never true in SQL. So
    // a null controlNumber or idTravel always gives a null result.
    if (controlNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controlNumber);
    }
    // Placeholders are numbered from 1 in the order they appear in the SQL, which here is
    // controlNumber, then idTravel.
    _argIndex = 2;
    if (idTravel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idTravel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCheckinType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinType");
      final int _cursorIndexOfCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "idTravel");
      final Entity.PassengersTravel _result;
      // moveToFirst is false when nothing matched, and that path leads to the null result below.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCheckinType;
        if (_cursor.isNull(_cursorIndexOfCheckinType)) {
          _tmpCheckinType = null;
        } else {
          _tmpCheckinType = _cursor.getString(_cursorIndexOfCheckinType);
        }
        final String _tmpCheckinDate;
        if (_cursor.isNull(_cursorIndexOfCheckinDate)) {
          _tmpCheckinDate = null;
        } else {
          _tmpCheckinDate = _cursor.getString(_cursorIndexOfCheckinDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpIdTravel;
        if (_cursor.isNull(_cursorIndexOfIdTravel)) {
          _tmpIdTravel = null;
        } else {
          _tmpIdTravel = _cursor.getString(_cursorIndexOfIdTravel);
        }
        _result = new Entity.PassengersTravel();
        _result.setId(_tmpId);
        _result.setControlNumber(_tmpControlNumber);
        _result.setLatitude(_tmpLatitude);
        _result.setLongitude(_tmpLongitude);
        _result.setCheckinType(_tmpCheckinType);
        _result.setCheckinDate(_tmpCheckinDate);
        _result.setStatus(_tmpStatus);
        _result.setIdTravel(_tmpIdTravel);
      } else {
        // Callers get null, not an exception, when no passenger with this control number is on the
        // trip.
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing here also runs on the null path, so no query object is left out of
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Entity.PassengersTravel> getPassengersOnBoardByStatus(final String status, final String idTravel) {
    // Both filters must match. For example, status "A" with idTravel "T1" skips a row that has
    // status "A" but belongs to trip "T2".
    final String _sql = "SELECT * FROM passengersTravel where status = ? AND idTravel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null status or idTravel binds NULL, which matches no row, so the method returns an empty
    // list instead of ignoring that filter.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex = 2;
    if (idTravel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idTravel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCheckinType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinType");
      final int _cursorIndexOfCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "idTravel");
      // Sized from the row count; no matches give an empty list, never null.
      final List<Entity.PassengersTravel> _result = new ArrayList<Entity.PassengersTravel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.PassengersTravel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCheckinType;
        if (_cursor.isNull(_cursorIndexOfCheckinType)) {
          _tmpCheckinType = null;
        } else {
          _tmpCheckinType = _cursor.getString(_cursorIndexOfCheckinType);
        }
        final String _tmpCheckinDate;
        if (_cursor.isNull(_cursorIndexOfCheckinDate)) {
          _tmpCheckinDate = null;
        } else {
          _tmpCheckinDate = _cursor.getString(_cursorIndexOfCheckinDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpIdTravel;
        if (_cursor.isNull(_cursorIndexOfIdTravel)) {
          _tmpIdTravel = null;
        } else {
          _tmpIdTravel = _cursor.getString(_cursorIndexOfIdTravel);
        }
        _item = new Entity.PassengersTravel();
        _item.setId(_tmpId);
        _item.setControlNumber(_tmpControlNumber);
        _item.setLatitude(_tmpLatitude);
        _item.setLongitude(_tmpLongitude);
        _item.setCheckinType(_tmpCheckinType);
        _item.setCheckinDate(_tmpCheckinDate);
        _item.setStatus(_tmpStatus);
        _item.setIdTravel(_tmpIdTravel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released on every path, including an exception thrown while mapping a row.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Entity.PassengersTravel> getPassengersOnBoard(final String idTravel) {
    // Returns every row of one trip regardless of status; a null idTravel returns an empty list.
    final String _sql = "SELECT * FROM passengersTravel where idTravel = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idTravel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idTravel);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfCheckinType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinType");
      final int _cursorIndexOfCheckinDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkinDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIdTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "idTravel");
      // Sized from the row count; a trip with no rows gives an empty list.
      final List<Entity.PassengersTravel> _result = new ArrayList<Entity.PassengersTravel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.PassengersTravel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpCheckinType;
        if (_cursor.isNull(_cursorIndexOfCheckinType)) {
          _tmpCheckinType = null;
        } else {
          _tmpCheckinType = _cursor.getString(_cursorIndexOfCheckinType);
        }
        final String _tmpCheckinDate;
        if (_cursor.isNull(_cursorIndexOfCheckinDate)) {
          _tmpCheckinDate = null;
        } else {
          _tmpCheckinDate = _cursor.getString(_cursorIndexOfCheckinDate);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpIdTravel;
        if (_cursor.isNull(_cursorIndexOfIdTravel)) {
          _tmpIdTravel = null;
        } else {
          _tmpIdTravel = _cursor.getString(_cursorIndexOfIdTravel);
        }
        _item = new Entity.PassengersTravel();
        _item.setId(_tmpId);
        _item.setControlNumber(_tmpControlNumber);
        _item.setLatitude(_tmpLatitude);
        _item.setLongitude(_tmpLongitude);
        _item.setCheckinType(_tmpCheckinType);
        _item.setCheckinDate(_tmpCheckinDate);
        _item.setStatus(_tmpStatus);
        _item.setIdTravel(_tmpIdTravel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, so the query object is only reused after its cursor
      // is gone.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deletePassengerByIdTravel(final String idTravel) {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins and released in finally after it ends, so a failed
    // delete still returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePassengerByIdTravel.acquire();
    int _argIndex = 1;
    // Binding NULL here makes the WHERE clause match nothing, so a null idTravel deletes no rows.
    if (idTravel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idTravel);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, which is dropped here; a trip with
      // no rows is not treated as an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful did not run, ending the transaction rolls back the delete.
      __db.endTransaction();
      __preparedStmtOfDeletePassengerByIdTravel.release(_stmt);
    }
  }

  // This DAO binds and reads every column directly without a converter, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
