/*
 * Stores and reads bus reservation rows in the reservationsBooking SQLite table through Room,
 * implementing the ReservationsDao contract. The constructor builds three reusable SQL helpers on
 * the shared RoomDatabase: an insert-or-replace adapter, an update adapter keyed by idReservation,
 * and a shared statement that switches one row to status 'used'. Suspending methods pass a
 * Callable to CoroutinesRoom.execute, which runs it off the caller and resumes the caller's
 * continuation with its result; update alone blocks on the calling thread. Reads bind their
 * arguments into a pooled RoomSQLiteQuery and map cursor rows into Reservations or
 * ReservationByStop objects, or into a single count. Every write runs inside
 * begin/setSuccessful/end, so an exception leaves the table unchanged.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import mx.evrirel.android.localcontentmanager.offline.entitie.ReservationByStop;
import mx.evrirel.android.localcontentmanager.offline.entitie.Reservations;

/**
 * Each instance holds one RoomDatabase and three statement helpers built once in the constructor
 * and reused on every call. Writes go through the helpers, while each read builds its own pooled
 * query per call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ReservationsDao_Impl implements ReservationsDao {
  // Database that every query, transaction and statement helper in this class runs against; the
  // adapters are bound to this same instance, so a transaction begun here covers their writes.
  private final RoomDatabase __db;

  // Writes whole Reservations rows with INSERT OR REPLACE; insert and insertAll both use this one
  // adapter, for a single entity and for a list.
  private final EntityInsertionAdapter<Reservations> __insertionAdapterOfReservations;

  // Rewrites all 17 columns of the row whose idReservation matches the entity's own id; only
  // update uses it.
  private final EntityDeletionOrUpdateAdapter<Reservations> __updateAdapterOfReservations;

  // One UPDATE statement reused by markReservationUsed through acquire and release, so repeated
  // calls don't prepare the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfMarkReservationUsed;

  // Only supplies SQL text and binding code to each helper here; nothing is executed against the
  // database until a DAO method runs.
  public ReservationsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE means a new row that clashes with an existing key replaces the stored row instead
    // of failing the insert.
    this.__insertionAdapterOfReservations = new EntityInsertionAdapter<Reservations>(__db) {
      @Override
      public String createQuery() {
        // The 17 placeholders follow the column list order, and bind below must use the same
        // positions; for example planningId is the 4th column, so it is bound at index 4.
        return "INSERT OR REPLACE INTO `reservationsBooking` (`idReservation`,`uuid`,`version`,`planningId`,`bookingDate`,`bookingType`,`busDirection`,`controlNumber`,`boardingId`,`stopId`,`stopTime`,`stopDescription`,`stopCoordenates`,`platformTime`,`platformName`,`status`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reservations value) {
        stmt.bindLong(1, value.getIdReservation());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        stmt.bindLong(4, value.getPlanningId());
        if (value.getBookingDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookingDate());
        }
        if (value.getBookingType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookingType());
        }
        if (value.getBusDirection() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBusDirection());
        }
        if (value.getControlNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getControlNumber());
        }
        stmt.bindLong(9, value.getBoardingId());
        if (value.getStopId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStopId());
        }
        if (value.getStopTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStopTime());
        }
        if (value.getStopDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStopDescription());
        }
        if (value.getStopCoordenates() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStopCoordenates());
        }
        if (value.getPlatformTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlatformTime());
        }
        if (value.getPlatformName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlatformName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdatedAt());
        }
      }
    };
    // UPDATE OR ABORT makes a constraint violation abort the statement and undo its partial
    // changes. A Reservations whose idReservation has no stored row changes nothing and raises no
    // error.
    this.__updateAdapterOfReservations = new EntityDeletionOrUpdateAdapter<Reservations>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 17 carry the new column values in table order, and parameter 18 is the
        // WHERE key. The key is also written back into idReservation, so an update through this
        // path never changes a row's id.
        return "UPDATE OR ABORT `reservationsBooking` SET `idReservation` = ?,`uuid` = ?,`version` = ?,`planningId` = ?,`bookingDate` = ?,`bookingType` = ?,`busDirection` = ?,`controlNumber` = ?,`boardingId` = ?,`stopId` = ?,`stopTime` = ?,`stopDescription` = ?,`stopCoordenates` = ?,`platformTime` = ?,`platformName` = ?,`status` = ?,`updatedAt` = ? WHERE `idReservation` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Reservations value) {
        stmt.bindLong(1, value.getIdReservation());
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVersion());
        }
        stmt.bindLong(4, value.getPlanningId());
        if (value.getBookingDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBookingDate());
        }
        if (value.getBookingType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBookingType());
        }
        if (value.getBusDirection() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBusDirection());
        }
        if (value.getControlNumber() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getControlNumber());
        }
        stmt.bindLong(9, value.getBoardingId());
        if (value.getStopId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStopId());
        }
        if (value.getStopTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStopTime());
        }
        if (value.getStopDescription() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStopDescription());
        }
        if (value.getStopCoordenates() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getStopCoordenates());
        }
        if (value.getPlatformTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlatformTime());
        }
        if (value.getPlatformName() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPlatformName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUpdatedAt());
        }
        // Index 18 feeds WHERE idReservation = ?; with id 42 the statement sets idReservation = 42
        // and updates the row where idReservation = 42.
        stmt.bindLong(18, value.getIdReservation());
      }
    };
    // Holds the compiled mark-used UPDATE: acquire hands out the statement and release returns it
    // for the next call.
    this.__preparedStmtOfMarkReservationUsed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders are boardingId first and then idReservation, the reverse of
        // markReservationUsed's parameter order; the bind calls there follow the SQL, not the
        // method signature.
        final String _query = "UPDATE reservationsBooking SET status = 'used', boardingId =?  where idReservation = ?";
        return _query;
      }
    };
  }

  // Suspends while CoroutinesRoom.execute runs the Callable with its transaction flag set to true.
  // The explicit begin and end inside make the single insert count only once it has succeeded.
  @Override
  public Object insert(final Reservations reservations, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in finally
        // rolls back. The exception then reaches the caller through the continuation, and no row
        // is written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservations.insert(reservations);
          __db.setTransactionSuccessful();
          // Unit.INSTANCE is the value a Kotlin suspend caller receives as its Unit result.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts every element within one transaction, with the adapter looping over the list on one
  // prepared statement. A failure on any element also rolls back the elements inserted before it,
  // and an empty list commits an empty transaction.
  @Override
  public Object insertAll(final List<Reservations> listReservations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfReservations.insert(listReservations);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Blocking counterpart to the suspend methods: it runs on the caller's thread and returns once
  // the transaction ends. assertNotSuspendingTransaction throws if the current thread is inside a
  // suspending Room transaction.
  @Override
  public void update(final Reservations reservations) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one entity. The affected-row count it returns is not used,
      // so a reservation with no stored row goes unreported.
      __updateAdapterOfReservations.handle(reservations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets status to 'used' and records boardingId on the reservation identified by reservationId.
  // An unknown reservationId updates zero rows without error.
  @Override
  public Object markReservationUsed(final int reservationId, final int boardingId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction starts. The finally block
        // releases it only after endTransaction, so the shared statement isn't handed to another
        // caller while this call still uses it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkReservationUsed.acquire();
        int _argIndex = 1;
        // The int arguments widen to long for bindLong; index 1 takes boardingId and index 2 takes
        // reservationId, matching the placeholder order in the SQL.
        _stmt.bindLong(_argIndex, boardingId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, reservationId);
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of changed rows, and this method ignores it.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfMarkReservationUsed.release(_stmt);
        }
      }
    }, continuation);
  }

  // Looks up one reservation by idReservation. The caller gets the first matching row's values, or
  // null when no row matches.
  @Override
  public Object getReservationsById(final int idReservation,
      final Continuation<? super Reservations> continuation) {
    final String _sql = "Select * from reservationsBooking where idReservation = ?";
    // Pooled query sized for one argument. It is acquired and bound on the calling thread but
    // released only in the Callable's finally block, so it stays out of the pool until that
    // Callable has run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idReservation);
    // This signal is handed to execute so that cancelling the caller's coroutine can cancel the
    // running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The transaction flag is false because this single read needs no transaction wrapper.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reservations>() {
      @Override
      public Reservations call() throws Exception {
        // The cursor is closed in finally on every path, including when the column lookup or the
        // mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if the SELECT * result lacks one of these columns, for
          // example after a schema change renames it.
          final int _cursorIndexOfIdReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "idReservation");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfBoardingId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
          final int _cursorIndexOfStopCoordenates = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCoordenates");
          final int _cursorIndexOfPlatformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformTime");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final Reservations _result;
          // Only the first row is mapped, so any further rows are ignored, and when no row matches
          // _result is null.
          if(_cursor.moveToFirst()) {
            final int _tmpIdReservation;
            // int columns are read directly with getInt. String columns are null-checked first, so
            // SQL NULL becomes a Java null instead of going through getString.
            _tmpIdReservation = _cursor.getInt(_cursorIndexOfIdReservation);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpBookingDate;
            if (_cursor.isNull(_cursorIndexOfBookingDate)) {
              _tmpBookingDate = null;
            } else {
              _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            }
            final String _tmpBookingType;
            if (_cursor.isNull(_cursorIndexOfBookingType)) {
              _tmpBookingType = null;
            } else {
              _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final int _tmpBoardingId;
            _tmpBoardingId = _cursor.getInt(_cursorIndexOfBoardingId);
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpStopTime;
            if (_cursor.isNull(_cursorIndexOfStopTime)) {
              _tmpStopTime = null;
            } else {
              _tmpStopTime = _cursor.getString(_cursorIndexOfStopTime);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final String _tmpStopCoordenates;
            if (_cursor.isNull(_cursorIndexOfStopCoordenates)) {
              _tmpStopCoordenates = null;
            } else {
              _tmpStopCoordenates = _cursor.getString(_cursorIndexOfStopCoordenates);
            }
            final String _tmpPlatformTime;
            if (_cursor.isNull(_cursorIndexOfPlatformTime)) {
              _tmpPlatformTime = null;
            } else {
              _tmpPlatformTime = _cursor.getString(_cursorIndexOfPlatformTime);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // Arguments follow the Reservations constructor order, which is also the column order
            // of the insert statement above.
            _result = new Reservations(_tmpIdReservation,_tmpUuid,_tmpVersion,_tmpPlanningId,_tmpBookingDate,_tmpBookingType,_tmpBusDirection,_tmpControlNumber,_tmpBoardingId,_tmpStopId,_tmpStopTime,_tmpStopDescription,_tmpStopCoordenates,_tmpPlatformTime,_tmpPlatformName,_tmpStatus,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen on a found row, on a null result and
          // on an exception alike. After release the query object belongs to Room's pool and must
          // not be touched.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Finds a reservation where planning id, booking date, control number and bus direction all
  // match. A null String argument binds SQL NULL, and because NULL = NULL is not true in SQLite,
  // such a call matches no row and returns null.
  @Override
  public Object getReservationsByIdPlaning(final int planningId, final String bookingDate,
      final String controlNumber, final String busDirection,
      final Continuation<? super Reservations> continuation) {
    // Four placeholders bound in order: planningId, bookingDate, controlNumber, busDirection. If
    // several rows share all four values, only the first one the cursor returns is mapped.
    final String _sql = "Select * from reservationsBooking where planningId = ? and bookingDate =? and controlNumber=? and busDirection = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planningId);
    _argIndex = 2;
    if (bookingDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingDate);
    }
    _argIndex = 3;
    if (controlNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controlNumber);
    }
    _argIndex = 4;
    if (busDirection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, busDirection);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Read-only and cancellable like getReservationsById. The statement bound above is released in
    // this Callable's finally block.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reservations>() {
      @Override
      public Reservations call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "idReservation");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfBoardingId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
          final int _cursorIndexOfStopCoordenates = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCoordenates");
          final int _cursorIndexOfPlatformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformTime");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final Reservations _result;
          // Uses the same single-row mapping as getReservationsById: the first row, or null when
          // the result is empty.
          if(_cursor.moveToFirst()) {
            final int _tmpIdReservation;
            _tmpIdReservation = _cursor.getInt(_cursorIndexOfIdReservation);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpBookingDate;
            if (_cursor.isNull(_cursorIndexOfBookingDate)) {
              _tmpBookingDate = null;
            } else {
              _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            }
            final String _tmpBookingType;
            if (_cursor.isNull(_cursorIndexOfBookingType)) {
              _tmpBookingType = null;
            } else {
              _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final int _tmpBoardingId;
            _tmpBoardingId = _cursor.getInt(_cursorIndexOfBoardingId);
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpStopTime;
            if (_cursor.isNull(_cursorIndexOfStopTime)) {
              _tmpStopTime = null;
            } else {
              _tmpStopTime = _cursor.getString(_cursorIndexOfStopTime);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final String _tmpStopCoordenates;
            if (_cursor.isNull(_cursorIndexOfStopCoordenates)) {
              _tmpStopCoordenates = null;
            } else {
              _tmpStopCoordenates = _cursor.getString(_cursorIndexOfStopCoordenates);
            }
            final String _tmpPlatformTime;
            if (_cursor.isNull(_cursorIndexOfPlatformTime)) {
              _tmpPlatformTime = null;
            } else {
              _tmpPlatformTime = _cursor.getString(_cursorIndexOfPlatformTime);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result = new Reservations(_tmpIdReservation,_tmpUuid,_tmpVersion,_tmpPlanningId,_tmpBookingDate,_tmpBookingType,_tmpBusDirection,_tmpControlNumber,_tmpBoardingId,_tmpStopId,_tmpStopTime,_tmpStopDescription,_tmpStopCoordenates,_tmpPlatformTime,_tmpPlatformName,_tmpStatus,_tmpUpdatedAt);
          } else {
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

  // Returns every reservation for one planning id, booking date and direction, in whatever order
  // SQLite yields the rows, since the query has no ORDER BY. No match gives an empty list, never
  // null.
  @Override
  public Object getReservationsByPlanningAndDate(final int planningId, final String bookingDate,
      final String direction, final Continuation<? super List<Reservations>> continuation) {
    final String _sql = "SELECT * FROM reservationsBooking WHERE planningId = ? AND bookingDate = ? AND busDirection = ?";
    // Three arguments: planningId at 1, bookingDate at 2, and direction at 3, which is compared
    // against busDirection.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planningId);
    _argIndex = 2;
    if (bookingDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingDate);
    }
    _argIndex = 3;
    if (direction == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, direction);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reservations>>() {
      @Override
      public List<Reservations> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "idReservation");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfBoardingId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
          final int _cursorIndexOfStopCoordenates = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCoordenates");
          final int _cursorIndexOfPlatformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformTime");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          // Presized with getCount so the list doesn't grow while rows are added; for 3 matching
          // rows the list starts with capacity 3.
          final List<Reservations> _result = new ArrayList<Reservations>(_cursor.getCount());
          // moveToNext starts from the position before the first row and visits each row once;
          // with no rows the loop body never runs.
          while(_cursor.moveToNext()) {
            final Reservations _item;
            final int _tmpIdReservation;
            _tmpIdReservation = _cursor.getInt(_cursorIndexOfIdReservation);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpBookingDate;
            if (_cursor.isNull(_cursorIndexOfBookingDate)) {
              _tmpBookingDate = null;
            } else {
              _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            }
            final String _tmpBookingType;
            if (_cursor.isNull(_cursorIndexOfBookingType)) {
              _tmpBookingType = null;
            } else {
              _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final int _tmpBoardingId;
            _tmpBoardingId = _cursor.getInt(_cursorIndexOfBoardingId);
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpStopTime;
            if (_cursor.isNull(_cursorIndexOfStopTime)) {
              _tmpStopTime = null;
            } else {
              _tmpStopTime = _cursor.getString(_cursorIndexOfStopTime);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final String _tmpStopCoordenates;
            if (_cursor.isNull(_cursorIndexOfStopCoordenates)) {
              _tmpStopCoordenates = null;
            } else {
              _tmpStopCoordenates = _cursor.getString(_cursorIndexOfStopCoordenates);
            }
            final String _tmpPlatformTime;
            if (_cursor.isNull(_cursorIndexOfPlatformTime)) {
              _tmpPlatformTime = null;
            } else {
              _tmpPlatformTime = _cursor.getString(_cursorIndexOfPlatformTime);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            // A new Reservations is built for each row, so the list elements share no state.
            _item = new Reservations(_tmpIdReservation,_tmpUuid,_tmpVersion,_tmpPlanningId,_tmpBookingDate,_tmpBookingType,_tmpBusDirection,_tmpControlNumber,_tmpBoardingId,_tmpStopId,_tmpStopTime,_tmpStopDescription,_tmpStopCoordenates,_tmpPlatformTime,_tmpPlatformName,_tmpStatus,_tmpUpdatedAt);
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

  // Picks the newest booking still in status 'reserved' for a date, control number and direction.
  // It counts only reservations whose planning row in planingBooking has enabled = 1, and rows
  // already switched to 'used' by markReservationUsed drop out of this lookup.
  @Override
  public Object getReservationByNumberControlAndDate(final String chekinDate,
      final String controlNumber, final String busDirection,
      final Continuation<? super Reservations> continuation) {
    // The join keeps reservations whose planningId equals an enabled planingBooking.idPlaning.
    // ORDER BY idReservation DESC LIMIT 1 picks the highest id, so of reserved rows 12 and 17 for
    // the same control number it returns 17. rb.* selects only reservation columns, so the mapping
    // below matches the single-table reads.
    final String _sql = "select  rb.* from planingBooking pb inner join reservationsBooking rb on rb.planningId = pb.idPlaning and pb.enabled = 1 where rb.bookingDate = ?  and rb.controlNumber = ? and rb.busDirection = ? and rb.status == 'reserved' order by rb.idReservation desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // chekinDate binds at 1 and is compared against bookingDate; controlNumber and busDirection
    // follow at 2 and 3.
    int _argIndex = 1;
    if (chekinDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chekinDate);
    }
    _argIndex = 2;
    if (controlNumber == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, controlNumber);
    }
    _argIndex = 3;
    if (busDirection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, busDirection);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Reservations>() {
      @Override
      public Reservations call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "idReservation");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfBookingDate = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingDate");
          final int _cursorIndexOfBookingType = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingType");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final int _cursorIndexOfBoardingId = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingId");
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfStopTime = CursorUtil.getColumnIndexOrThrow(_cursor, "stopTime");
          final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
          final int _cursorIndexOfStopCoordenates = CursorUtil.getColumnIndexOrThrow(_cursor, "stopCoordenates");
          final int _cursorIndexOfPlatformTime = CursorUtil.getColumnIndexOrThrow(_cursor, "platformTime");
          final int _cursorIndexOfPlatformName = CursorUtil.getColumnIndexOrThrow(_cursor, "platformName");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final Reservations _result;
          // LIMIT 1 leaves at most one row, so moveToFirst either maps that row or leaves the
          // result null.
          if(_cursor.moveToFirst()) {
            final int _tmpIdReservation;
            _tmpIdReservation = _cursor.getInt(_cursorIndexOfIdReservation);
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            final String _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
            }
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpBookingDate;
            if (_cursor.isNull(_cursorIndexOfBookingDate)) {
              _tmpBookingDate = null;
            } else {
              _tmpBookingDate = _cursor.getString(_cursorIndexOfBookingDate);
            }
            final String _tmpBookingType;
            if (_cursor.isNull(_cursorIndexOfBookingType)) {
              _tmpBookingType = null;
            } else {
              _tmpBookingType = _cursor.getString(_cursorIndexOfBookingType);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final String _tmpControlNumber;
            if (_cursor.isNull(_cursorIndexOfControlNumber)) {
              _tmpControlNumber = null;
            } else {
              _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
            }
            final int _tmpBoardingId;
            _tmpBoardingId = _cursor.getInt(_cursorIndexOfBoardingId);
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final String _tmpStopTime;
            if (_cursor.isNull(_cursorIndexOfStopTime)) {
              _tmpStopTime = null;
            } else {
              _tmpStopTime = _cursor.getString(_cursorIndexOfStopTime);
            }
            final String _tmpStopDescription;
            if (_cursor.isNull(_cursorIndexOfStopDescription)) {
              _tmpStopDescription = null;
            } else {
              _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
            }
            final String _tmpStopCoordenates;
            if (_cursor.isNull(_cursorIndexOfStopCoordenates)) {
              _tmpStopCoordenates = null;
            } else {
              _tmpStopCoordenates = _cursor.getString(_cursorIndexOfStopCoordenates);
            }
            final String _tmpPlatformTime;
            if (_cursor.isNull(_cursorIndexOfPlatformTime)) {
              _tmpPlatformTime = null;
            } else {
              _tmpPlatformTime = _cursor.getString(_cursorIndexOfPlatformTime);
            }
            final String _tmpPlatformName;
            if (_cursor.isNull(_cursorIndexOfPlatformName)) {
              _tmpPlatformName = null;
            } else {
              _tmpPlatformName = _cursor.getString(_cursorIndexOfPlatformName);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            _result = new Reservations(_tmpIdReservation,_tmpUuid,_tmpVersion,_tmpPlanningId,_tmpBookingDate,_tmpBookingType,_tmpBusDirection,_tmpControlNumber,_tmpBoardingId,_tmpStopId,_tmpStopTime,_tmpStopDescription,_tmpStopCoordenates,_tmpPlatformTime,_tmpPlatformName,_tmpStatus,_tmpUpdatedAt);
          } else {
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

  // Counts seats taken for one planning, date and direction. Rows with status 'reserved' and rows
  // with status 'used' both count, so marking a reservation used doesn't free its seat, and rows
  // in any other status aren't counted.
  @Override
  public Object getSeatReserved(final int idPlanning, final String chekinDate,
      final String busDirection, final Continuation<? super Integer> continuation) {
    // count(*) produces one row even when nothing matches, so a date with no bookings gives 0. For
    // example, two reserved rows and one used row for planning 5 give 3.
    final String _sql = "select count(*) as reservedSeats from reservationsBooking rb where rb.planningId = ?   and bookingDate = ? and busDirection = ? and (status = 'reserved' or status = 'used')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idPlanning);
    _argIndex = 2;
    if (chekinDate == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chekinDate);
    }
    _argIndex = 3;
    if (busDirection == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, busDirection);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The count is read from column 0 by position, since the query selects a single column;
          // a NULL there would come back as a null Integer.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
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

  // For one planning and one trip, lists each reservation joined to its boardingBooking rows, with
  // the reservation's stopId and the boarding's ids and control number. The inner join leaves out
  // a reservation with no boarding row, and a reservation with two boarding rows for the trip
  // appears twice.
  @Override
  public Object getReservationsByStop(final int planningId, final int tripId,
      final Continuation<? super List<ReservationByStop>> continuation) {
    // rb.planningId is filtered by the first argument and bb.tripId by the second. In the result,
    // planningId and controlNumber come from boardingBooking, while stopId and idReservation come
    // from the reservation.
    final String _sql = "select rb.stopId, bb.idBoarding, rb.idReservation, bb.tripId, bb.planningId, bb.controlNumber from reservationsBooking rb inner join boardingBooking bb on bb.reservationId = rb.idReservation where rb.planningId = ? and bb.tripId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, planningId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, tripId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReservationByStop>>() {
      @Override
      public List<ReservationByStop> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one planningId and one controlNumber are selected, so every result column name is
          // unique and the lookup by name can't hit the wrong table's column.
          final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
          final int _cursorIndexOfIdBoarding = CursorUtil.getColumnIndexOrThrow(_cursor, "idBoarding");
          final int _cursorIndexOfIdReservation = CursorUtil.getColumnIndexOrThrow(_cursor, "idReservation");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
          final List<ReservationByStop> _result = new ArrayList<ReservationByStop>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReservationByStop _item;
            final String _tmpStopId;
            if (_cursor.isNull(_cursorIndexOfStopId)) {
              _tmpStopId = null;
            } else {
              _tmpStopId = _cursor.getString(_cursorIndexOfStopId);
            }
            final int _tmpIdBoarding;
            // idBoarding, idReservation, tripId and planningId are read as ints without a null
            // check; only the two text columns, stopId and controlNumber, are null-checked.
            _tmpIdBoarding = _cursor.getInt(_cursorIndexOfIdBoarding);
            final int _tmpIdReservation;
            _tmpIdReservation = _cursor.getInt(_cursorIndexOfIdReservation);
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
            _item = new ReservationByStop(_tmpStopId,_tmpIdBoarding,_tmpIdReservation,_tmpTripId,_tmpPlanningId,_tmpControlNumber);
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

  // Returns an empty list, since every column here is bound and read as a plain int or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
