/*
 * Stores and reads boarding records in the local `boardingBooking` SQLite table through Room,
 * exposing each operation as a suspending call that takes a Kotlin `Continuation` and returns
 * Room's pending result. Writes go through two entity adapters and one shared delete statement,
 * all built once in the constructor on the same `RoomDatabase`, and each write runs inside its own
 * begin/mark-successful/end transaction. Reads bind their arguments into a pooled query before
 * execution, then map cursor rows column by column into `TravelBoarding` objects or into two-field
 * `BoardingSummary` objects. Every cursor and pooled query is closed or released in a `finally`
 * block once its rows are read.
 */
package mx.evrirel.android.localcontentmanager.offline.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.evrirel.android.localcontentmanager.offline.entitie.BoardingSummary;
import mx.evrirel.android.localcontentmanager.offline.entitie.TravelBoarding;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingTravelDao_Impl implements BoardingTravelDao {
  // Database shared by both adapters, the shared delete statement and every query; all
  // transactions in this class begin and end on it.
  private final RoomDatabase __db;

  // Turns one `TravelBoarding` into an insert-or-replace row; reused by every `insert` call.
  private final EntityInsertionAdapter<TravelBoarding> __insertionAdapterOfTravelBoarding;

  // Turns one `TravelBoarding` into an update keyed by its `idBoarding`; reused by every `update`
  // call.
  private final EntityDeletionOrUpdateAdapter<TravelBoarding> __updateAdapterOfTravelBoarding;

  // Single reusable statement that empties `boardingBooking`; callers must acquire and release it
  // around each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteBoardingTrip;

  // Builds the adapters and the delete statement once, so later calls only bind values and run
  // them.
  public BoardingTravelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTravelBoarding = new EntityInsertionAdapter<TravelBoarding>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL, so an entity with `idBoarding` 0 is inserted
        // with a NULL key for SQLite to fill in, while an id of 17 stays 17 and, through `OR
        // REPLACE`, replaces any existing row with that key.
        return "INSERT OR REPLACE INTO `boardingBooking` (`idBoarding`,`uuidBoarding`,`tripId`,`planningId`,`controlNumber`,`chekinType`,`chekingDate`,`busDirection`,`reservationId`,`createAt`,`latitude`,`longitude`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TravelBoarding entity) {
        // Bind positions must follow the column order of the insert statement above: 1 is
        // `idBoarding`, 2 `uuidBoarding`, and so on up to 12 `longitude`.
        statement.bindLong(1, entity.getIdBoarding());
        // Nullable text fields are bound as SQL NULL when absent, so the stored column reads back
        // as null rather than as an empty string.
        if (entity.getUuidBoarding() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuidBoarding());
        }
        statement.bindLong(3, entity.getTripId());
        statement.bindLong(4, entity.getPlanningId());
        if (entity.getControlNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getControlNumber());
        }
        if (entity.getChekinType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChekinType());
        }
        if (entity.getChekingDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getChekingDate());
        }
        if (entity.getBusDirection() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBusDirection());
        }
        // `reservationId` is a nullable `Integer`, so it is bound as a long only when present and
        // as NULL otherwise; `tripId` and `planningId` above are primitives and are always bound.
        if (entity.getReservationId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReservationId());
        }
        if (entity.getCreateAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCreateAt());
        }
        // Latitude and longitude are primitive doubles and are always written, so a missing
        // position is stored as whatever number the entity holds, such as 0.0.
        statement.bindDouble(11, entity.getLatitude());
        statement.bindDouble(12, entity.getLongitude());
      }
    };
    this.__updateAdapterOfTravelBoarding = new EntityDeletionOrUpdateAdapter<TravelBoarding>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // `OR ABORT` makes a constraint conflict abort this statement and throw, which ends the
        // surrounding transaction without it being marked successful.
        return "UPDATE OR ABORT `boardingBooking` SET `idBoarding` = ?,`uuidBoarding` = ?,`tripId` = ?,`planningId` = ?,`controlNumber` = ?,`chekinType` = ?,`chekingDate` = ?,`busDirection` = ?,`reservationId` = ?,`createAt` = ?,`latitude` = ?,`longitude` = ? WHERE `idBoarding` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TravelBoarding entity) {
        // Positions 1 to 12 repeat the insert adapter's order so the same entity fields land in
        // the same columns.
        statement.bindLong(1, entity.getIdBoarding());
        if (entity.getUuidBoarding() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUuidBoarding());
        }
        statement.bindLong(3, entity.getTripId());
        statement.bindLong(4, entity.getPlanningId());
        if (entity.getControlNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getControlNumber());
        }
        if (entity.getChekinType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getChekinType());
        }
        if (entity.getChekingDate() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getChekingDate());
        }
        if (entity.getBusDirection() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBusDirection());
        }
        if (entity.getReservationId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getReservationId());
        }
        if (entity.getCreateAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCreateAt());
        }
        statement.bindDouble(11, entity.getLatitude());
        statement.bindDouble(12, entity.getLongitude());
        // Position 13 fills the `WHERE` clause with the entity's own id, so an entity with
        // `idBoarding` 42 rewrites only row 42, and its key is set to the same value it already
        // has.
        statement.bindLong(13, entity.getIdBoarding());
      }
    };
    this.__preparedStmtOfDeleteBoardingTrip = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No `WHERE` clause, so this removes every row in `boardingBooking`, not only those of one
        // trip.
        final String _query = "delete from boardingBooking";
        return _query;
      }
    };
  }

  // Inserts or replaces one boarding and resolves to the row id SQLite reports for it; the `true`
  // flag asks Room to run the work as a transaction.
  @Override
  public Object insert(final TravelBoarding travelBoarding,
      final Continuation<? super Long> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The insert runs between `beginTransaction` and `endTransaction`; only after
        // `setTransactionSuccessful` does ending the transaction commit, so an exception from the
        // insert leaves the table unchanged.
        __db.beginTransaction();
        try {
          // `insertAndReturnId` returns the new row id, so inserting with id 0 into an empty table
          // would typically return 1, while inserting with id 17 returns 17.
          final Long _result = __insertionAdapterOfTravelBoarding.insertAndReturnId(travelBoarding);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Ending the transaction in `finally` guarantees it is closed even when binding or
          // executing throws; without a prior success mark the work is rolled back.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates the stored row whose `idBoarding` matches the given entity and resolves to `Unit` when
  // done.
  @Override
  public Object update(final TravelBoarding travelBoarding,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // `handle` reports how many rows changed but the count is dropped here, so updating an
          // id that has no row finishes quietly with nothing changed.
          __updateAdapterOfTravelBoarding.handle(travelBoarding);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Clears the whole `boardingBooking` table in one transaction and resolves to `Unit`.
  @Override
  public Object deleteBoardingTrip(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction begins and handed back only after
        // it ends, so no other caller can reuse it while this delete is still running.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBoardingTrip.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Releasing in `finally` returns the statement for reuse even when the delete throws;
          // skipping it would leave the shared statement held.
          __preparedStmtOfDeleteBoardingTrip.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one boarding by its key and resolves to the mapped entity, or to null when no row has
  // that id.
  @Override
  public Object getBoardingById(final int idBoarding,
      final Continuation<? super TravelBoarding> continuation) {
    final String _sql = "Select * from boardingBooking where idBoarding = ?";
    // A pooled query with one argument slot is filled here, before the work is scheduled, and is
    // released only after its cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idBoarding);
    // The cancellation signal is handed to `CoroutinesRoom.execute` together with the read work.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The `false` flag runs this read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TravelBoarding>() {
      @Override
      @Nullable
      public TravelBoarding call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once before reading, so a result missing any of
          // these columns throws here rather than yielding partly filled objects.
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfUuidBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBoarding");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfChekinType = CursorUtil.getColumnIndexOrThrow(_cursor, "chekinType");
          final int _cursorIndexOfChekingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chekingDate");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final TravelBoarding _result;
          // Only the first row is read; since `idBoarding` is matched with `=`, a call with an id
          // of 0 that has no stored row reaches the `else` branch and yields null.
          if (_cursor.moveToFirst()) {
            final int _tmpIdBoarding;
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final String _tmpUuidBoarding;
            // Each nullable column is checked with `isNull` before reading, so SQL NULL becomes a
            // Java null instead of a default value.
            if (_cursor.isNull(_cursorIndexOfUuidBoarding)) {
              _tmpUuidBoarding = null;
            } else {
              _tmpUuidBoarding = _cursor.getString(_cursorIndexOfUuidBoarding);
            }
            final int _tmpTripId;
            _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final String _tmpChekinType;
            if (_cursor.isNull(_cursorIndexOfChekinType)) {
              _tmpChekinType = null;
            } else {
              _tmpChekinType = _cursor.getString(_cursorIndexOfChekinType);
            }
            final String _tmpChekingDate;
            if (_cursor.isNull(_cursorIndexOfChekingDate)) {
              _tmpChekingDate = null;
            } else {
              _tmpChekingDate = _cursor.getString(_cursorIndexOfChekingDate);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final Integer _tmpReservationId;
            // Reading `reservationId` through `isNull` keeps the difference between no reservation
            // (null) and a reservation numbered 0.
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            // Constructor arguments follow the same twelve-column order used by both adapters.
            _result = new TravelBoarding(_tmpIdBoarding,_tmpUuidBoarding,_tmpTripId,_tmpPlanningId,_tmpControlNumber,_tmpChekinType,_tmpChekingDate,_tmpBusDirection,_tmpReservationId,_tmpCreateAt,_tmpLatitude,_tmpLongitude);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query goes back to the pool; both happen even
          // if mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Lists the boarding id and reservation id of every boarding with the given trip and direction,
  // as `BoardingSummary` pairs.
  @Override
  public Object getBoardingsByTripAndDirection(final int tripId, final String direction,
      final Continuation<? super List<BoardingSummary>> continuation) {
    // The `LEFT JOIN` keeps each matching boarding row whether or not a reservation row matches,
    // and only boarding columns are selected. For example, boardings 1 (reservation 9) and 2 (no
    // reservation) on trip 5 give the pairs (1, 9) and (2, null). If several `reservationsBooking`
    // rows shared one `idReservation`, that boarding would appear once per match.
    final String _sql = "select bb.idBoarding, bb.reservationId  from boardingBooking bb left join reservationsBooking rb on rb.idReservation = bb.reservationId where bb.tripId = ?  and bb.busDirection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tripId);
    _argIndex = 2;
    // A null direction is bound as SQL NULL, and `busDirection = NULL` is never true in SQL, so a
    // null argument always yields an empty list.
    if (direction == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, direction);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BoardingSummary>>() {
      @Override
      @NonNull
      public List<BoardingSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          // The list is sized from the cursor's row count to avoid regrowth; with no matching rows
          // the method resolves to an empty list, never null.
          final List<BoardingSummary> _result = new ArrayList<BoardingSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BoardingSummary _item;
            final int _tmpIdBoarding;
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            // Each row becomes one summary pair; a NULL `reservationId` becomes a null `Integer`.
            _item = new BoardingSummary(_tmpIdBoarding,_tmpReservationId);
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

  // Returns every boarding of one trip as full entities, in the order SQLite yields them, or an
  // empty list when the trip has none.
  @Override
  public Object getBoardingByTripId(final int tripId,
      final Continuation<? super List<TravelBoarding>> continuation) {
    final String _sql = "Select * from boardingBooking where tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tripId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TravelBoarding>>() {
      @Override
      @NonNull
      public List<TravelBoarding> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfUuidBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBoarding");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfChekinType = CursorUtil.getColumnIndexOrThrow(_cursor, "chekinType");
          final int _cursorIndexOfChekingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chekingDate");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<TravelBoarding> _result = new ArrayList<TravelBoarding>(_cursor.getCount());
          // Every row the cursor yields is mapped, unlike the single-row lookup by id.
          while (_cursor.moveToNext()) {
            final TravelBoarding _item;
            final int _tmpIdBoarding;
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final String _tmpUuidBoarding;
            if (_cursor.isNull(_cursorIndexOfUuidBoarding)) {
              _tmpUuidBoarding = null;
            } else {
              _tmpUuidBoarding = _cursor.getString(_cursorIndexOfUuidBoarding);
            }
            final int _tmpTripId;
            _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final String _tmpChekinType;
            if (_cursor.isNull(_cursorIndexOfChekinType)) {
              _tmpChekinType = null;
            } else {
              _tmpChekinType = _cursor.getString(_cursorIndexOfChekinType);
            }
            final String _tmpChekingDate;
            if (_cursor.isNull(_cursorIndexOfChekingDate)) {
              _tmpChekingDate = null;
            } else {
              _tmpChekingDate = _cursor.getString(_cursorIndexOfChekingDate);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new TravelBoarding(_tmpIdBoarding,_tmpUuidBoarding,_tmpTripId,_tmpPlanningId,_tmpControlNumber,_tmpChekinType,_tmpChekingDate,_tmpBusDirection,_tmpReservationId,_tmpCreateAt,_tmpLatitude,_tmpLongitude);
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

  // Returns the boardings of one trip that carry the given control number and direction; any null
  // text argument makes the `=` comparison fail, so the list comes back empty.
  @Override
  public Object getBoardingByNumberControlAndDirection(final String controlNumber,
      final String busDirection, final int tripId,
      final Continuation<? super List<TravelBoarding>> continuation) {
    // `busDirection` is written without the `rb.` prefix but still refers to `boardingBooking`,
    // the only table in the query.
    final String _sql = "select * from boardingBooking rb where rb.controlNumber = ? and busDirection = ?  and rb.tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (controlNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controlNumber);
    }
    _argIndex = 2;
    if (busDirection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, busDirection);
    }
    _argIndex = 3;
    // The trip id goes to slot 3 because the placeholders appear in the order control number,
    // direction, trip.
    _statement.bindLong(_argIndex, tripId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TravelBoarding>>() {
      @Override
      @NonNull
      public List<TravelBoarding> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfUuidBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBoarding");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfChekinType = CursorUtil.getColumnIndexOrThrow(_cursor, "chekinType");
          final int _cursorIndexOfChekingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chekingDate");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<TravelBoarding> _result = new ArrayList<TravelBoarding>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TravelBoarding _item;
            final int _tmpIdBoarding;
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final String _tmpUuidBoarding;
            if (_cursor.isNull(_cursorIndexOfUuidBoarding)) {
              _tmpUuidBoarding = null;
            } else {
              _tmpUuidBoarding = _cursor.getString(_cursorIndexOfUuidBoarding);
            }
            final int _tmpTripId;
            _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final String _tmpChekinType;
            if (_cursor.isNull(_cursorIndexOfChekinType)) {
              _tmpChekinType = null;
            } else {
              _tmpChekinType = _cursor.getString(_cursorIndexOfChekinType);
            }
            final String _tmpChekingDate;
            if (_cursor.isNull(_cursorIndexOfChekingDate)) {
              _tmpChekingDate = null;
            } else {
              _tmpChekingDate = _cursor.getString(_cursorIndexOfChekingDate);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new TravelBoarding(_tmpIdBoarding,_tmpUuidBoarding,_tmpTripId,_tmpPlanningId,_tmpControlNumber,_tmpChekinType,_tmpChekingDate,_tmpBusDirection,_tmpReservationId,_tmpCreateAt,_tmpLatitude,_tmpLongitude);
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

  // Filters on the same control number, direction and trip columns as
  // `getBoardingByNumberControlAndDirection`, so for equal arguments both return the same rows.
  @Override
  public Object getBoardingReservationByNumberControlAndDirection(final String controlNumber,
      final String busDirection, final int tripId,
      final Continuation<? super List<TravelBoarding>> continuation) {
    // Apart from spacing, this text matches the query of the previous method, so the two bind
    // their arguments identically.
    final String _sql = "select * from boardingBooking rb where rb.controlNumber = ? and busDirection = ? and  rb.tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (controlNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controlNumber);
    }
    _argIndex = 2;
    if (busDirection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, busDirection);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, tripId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TravelBoarding>>() {
      @Override
      @NonNull
      public List<TravelBoarding> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfUuidBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "uuidBoarding");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfChekinType = CursorUtil.getColumnIndexOrThrow(_cursor, "chekinType");
          final int _cursorIndexOfChekingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "chekingDate");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final int _cursorIndexOfCreateAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createAt");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final List<TravelBoarding> _result = new ArrayList<TravelBoarding>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TravelBoarding _item;
            final int _tmpIdBoarding;
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final String _tmpUuidBoarding;
            if (_cursor.isNull(_cursorIndexOfUuidBoarding)) {
              _tmpUuidBoarding = null;
            } else {
              _tmpUuidBoarding = _cursor.getString(_cursorIndexOfUuidBoarding);
            }
            final int _tmpTripId;
            _tmpTripId = _cursor.getInt(_cursorIndexOfTripId);
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final String _tmpChekinType;
            if (_cursor.isNull(_cursorIndexOfChekinType)) {
              _tmpChekinType = null;
            } else {
              _tmpChekinType = _cursor.getString(_cursorIndexOfChekinType);
            }
            final String _tmpChekingDate;
            if (_cursor.isNull(_cursorIndexOfChekingDate)) {
              _tmpChekingDate = null;
            } else {
              _tmpChekingDate = _cursor.getString(_cursorIndexOfChekingDate);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final Integer _tmpReservationId;
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            final String _tmpCreateAt;
            if (_cursor.isNull(_cursorIndexOfCreateAt)) {
              _tmpCreateAt = null;
            } else {
              _tmpCreateAt = _cursor.getString(_cursorIndexOfCreateAt);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            _item = new TravelBoarding(_tmpIdBoarding,_tmpUuidBoarding,_tmpTripId,_tmpPlanningId,_tmpControlNumber,_tmpChekinType,_tmpChekingDate,_tmpBusDirection,_tmpReservationId,_tmpCreateAt,_tmpLatitude,_tmpLongitude);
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

  // Returns `(idBoarding, reservationId)` pairs for one trip, planning and direction. Reserved and
  // unreserved boardings are both included, and a null `reservationId` is what tells a caller that
  // a row has no reservation.
  @Override
  public Object getTotalUnreservedSats(final int tripId, final int planningId,
      final String busDirection,
      final Continuation<? super List<BoardingSummary>> continuation) {
    // As in the direction-only summary query, the `LEFT JOIN` keeps every matching boarding and
    // only boarding columns are read; the extra `planningId` filter narrows rows further.
    final String _sql = "select bb.idBoarding, bb.reservationId  from boardingBooking bb left join reservationsBooking rb on rb.idReservation = bb.reservationId where bb.tripId = ? and bb.planningId = ? and bb.busDirection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, tripId);
    _argIndex = 2;
    // Slot 2 takes `planningId`; a `tripId` of 5 with `planningId` 3 matches only rows whose two
    // columns are exactly 5 and 3.
    _statement.bindLong(_argIndex, planningId);
    _argIndex = 3;
    if (busDirection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, busDirection);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BoardingSummary>>() {
      @Override
      @NonNull
      public List<BoardingSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfReservationId = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationId");
          final List<BoardingSummary> _result = new ArrayList<BoardingSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BoardingSummary _item;
            final int _tmpIdBoarding;
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final Integer _tmpReservationId;
            // A row with no reservation yields a summary whose `reservationId` is null, so
            // counting the null entries gives the boardings without a reservation.
            if (_cursor.isNull(_cursorIndexOfReservationId)) {
              _tmpReservationId = null;
            } else {
              _tmpReservationId = _cursor.getInt(_cursorIndexOfReservationId);
            }
            _item = new BoardingSummary(_tmpIdBoarding,_tmpReservationId);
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

  // Reports that this DAO needs no type converters, so Room supplies none when it builds it.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
