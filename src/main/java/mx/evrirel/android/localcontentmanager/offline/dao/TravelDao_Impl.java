/*
 * Implements TravelDao on Room for the travel table, where each row holds one trip with its route,
 * bus, seat counts, planning link and timestamps. Two statement adapters, built once in the
 * constructor, turn an Entity.Travel into seventeen bound parameters: one for an insert-or-replace
 * and one for an update keyed by id. Insert and update run these adapters as suspending calls
 * inside an explicit transaction. getTravelById binds its argument before entering the coroutine
 * runner, then reads at most one row and rebuilds the object through its setters. Cursors, pooled
 * statements and transactions are closed in finally blocks so failures do not leave them open.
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
import mx.evrirel.android.localcontentmanager.Entity;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TravelDao_Impl implements TravelDao {
  private final RoomDatabase __db;

  // Used by insert; it rebinds each Travel it writes to the same prepared statement.
  private final EntityInsertionAdapter<Entity.Travel> __insertionAdapterOfTravel;

  // Used by update; it writes every column of the row whose id matches.
  private final EntityDeletionOrUpdateAdapter<Entity.Travel> __updateAdapterOfTravel;

  public TravelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE lets a Travel that clashes on a unique key, such as a repeated id,
    // overwrite the existing row, so inserting the same trip again replaces it instead of failing.
    this.__insertionAdapterOfTravel = new EntityInsertionAdapter<Entity.Travel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `travel` (`id`,`workingShift`,`busRouteName`,`busNumber`,`busDirection`,`travelStatus`,`createdAt`,`updatedAt`,`status`,`capacity`,`reservedSeats`,`availableSeats`,`planningId`,`endedAt`,`startedAt`,`travelDate`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Travel value) {
        stmt.bindLong(1, value.getId());
        if (value.getWorkingShift() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkingShift());
        }
        if (value.getBusRouteName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusRouteName());
        }
        if (value.getBusNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBusNumber());
        }
        if (value.getBusDirection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBusDirection());
        }
        if (value.getTravelStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTravelStatus());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        // No relation between capacity, reservedSeats and availableSeats is enforced here; each is
        // copied as it is.
        stmt.bindLong(10, value.getCapacity());
        stmt.bindLong(11, value.getReservedSeats());
        stmt.bindLong(12, value.getAvailableSeats());
        stmt.bindLong(13, value.getPlanningId());
        if (value.getEndedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndedAt());
        }
        if (value.getStartedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStartedAt());
        }
        if (value.getTravelDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTravelDate());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUuid());
        }
      }
    };
    // UPDATE OR REPLACE means a constraint clash during the update deletes the conflicting row
    // instead of aborting the statement.
    this.__updateAdapterOfTravel = new EntityDeletionOrUpdateAdapter<Entity.Travel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `travel` SET `id` = ?,`workingShift` = ?,`busRouteName` = ?,`busNumber` = ?,`busDirection` = ?,`travelStatus` = ?,`createdAt` = ?,`updatedAt` = ?,`status` = ?,`capacity` = ?,`reservedSeats` = ?,`availableSeats` = ?,`planningId` = ?,`endedAt` = ?,`startedAt` = ?,`travelDate` = ?,`uuid` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Travel value) {
        stmt.bindLong(1, value.getId());
        if (value.getWorkingShift() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkingShift());
        }
        if (value.getBusRouteName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBusRouteName());
        }
        if (value.getBusNumber() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBusNumber());
        }
        if (value.getBusDirection() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBusDirection());
        }
        if (value.getTravelStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTravelStatus());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUpdatedAt());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatus());
        }
        stmt.bindLong(10, value.getCapacity());
        stmt.bindLong(11, value.getReservedSeats());
        stmt.bindLong(12, value.getAvailableSeats());
        stmt.bindLong(13, value.getPlanningId());
        if (value.getEndedAt() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEndedAt());
        }
        if (value.getStartedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getStartedAt());
        }
        if (value.getTravelDate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTravelDate());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUuid());
        }
        // Placeholder 18 is the WHERE key. Because id is bound twice, the update rewrites the row
        // with this id and leaves its id unchanged. An id with no row changes nothing and raises
        // no error.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public Object insert(final Entity.Travel travel, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable as transactional work on Room's transaction executor; the
    // begin and commit inside wrap the single insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTravel.insert(travel);
          // Reached only when insert returns normally; if it is skipped, endTransaction rolls the
          // write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final Entity.Travel travel, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle's count of changed rows is dropped, so the suspend call completes the same
          // whether or not a row matched.
          __updateAdapterOfTravel.handle(travel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTravelById(final String idTravel, final Continuation<? super Entity.Travel> continuation) {
    final String _sql = "Select * from travel where id = ?";
    // Takes a pooled statement sized for one argument, which stays bound until it is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL; id = NULL is never true in SQL, so the call yields null.
    if (idTravel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idTravel);
    }
    // Handed to CoroutinesRoom, which cancels it if the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Entity.Travel>() {
      @Override
      public Entity.Travel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All seventeen indexes are resolved by name up front, and a missing column throws here
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "workingShift");
          final int _cursorIndexOfBusRouteName = CursorUtil.getColumnIndexOrThrow(_cursor, "busRouteName");
          final int _cursorIndexOfBusNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "busNumber");
          final int _cursorIndexOfBusDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "busDirection");
          final int _cursorIndexOfTravelStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "travelStatus");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCapacity = CursorUtil.getColumnIndexOrThrow(_cursor, "capacity");
          final int _cursorIndexOfReservedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedSeats");
          final int _cursorIndexOfAvailableSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "availableSeats");
          final int _cursorIndexOfPlanningId = CursorUtil.getColumnIndexOrThrow(_cursor, "planningId");
          final int _cursorIndexOfEndedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endedAt");
          final int _cursorIndexOfStartedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startedAt");
          final int _cursorIndexOfTravelDate = CursorUtil.getColumnIndexOrThrow(_cursor, "travelDate");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final Entity.Travel _result;
          // At most one row is mapped; no row gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            // Primitive columns (id, capacity, the seat counts and planningId) are read with
            // getInt and no null check, since their setters take ints.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpWorkingShift;
            if (_cursor.isNull(_cursorIndexOfWorkingShift)) {
              _tmpWorkingShift = null;
            } else {
              _tmpWorkingShift = _cursor.getString(_cursorIndexOfWorkingShift);
            }
            final String _tmpBusRouteName;
            if (_cursor.isNull(_cursorIndexOfBusRouteName)) {
              _tmpBusRouteName = null;
            } else {
              _tmpBusRouteName = _cursor.getString(_cursorIndexOfBusRouteName);
            }
            final String _tmpBusNumber;
            if (_cursor.isNull(_cursorIndexOfBusNumber)) {
              _tmpBusNumber = null;
            } else {
              _tmpBusNumber = _cursor.getString(_cursorIndexOfBusNumber);
            }
            final String _tmpBusDirection;
            if (_cursor.isNull(_cursorIndexOfBusDirection)) {
              _tmpBusDirection = null;
            } else {
              _tmpBusDirection = _cursor.getString(_cursorIndexOfBusDirection);
            }
            final String _tmpTravelStatus;
            if (_cursor.isNull(_cursorIndexOfTravelStatus)) {
              _tmpTravelStatus = null;
            } else {
              _tmpTravelStatus = _cursor.getString(_cursorIndexOfTravelStatus);
            }
            final String _tmpCreatedAt;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmpCreatedAt = null;
            } else {
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            final String _tmpUpdatedAt;
            if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
              _tmpUpdatedAt = null;
            } else {
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpCapacity;
            _tmpCapacity = _cursor.getInt(_cursorIndexOfCapacity);
            final int _tmpReservedSeats;
            _tmpReservedSeats = _cursor.getInt(_cursorIndexOfReservedSeats);
            final int _tmpAvailableSeats;
            _tmpAvailableSeats = _cursor.getInt(_cursorIndexOfAvailableSeats);
            final int _tmpPlanningId;
            _tmpPlanningId = _cursor.getInt(_cursorIndexOfPlanningId);
            final String _tmpEndedAt;
            if (_cursor.isNull(_cursorIndexOfEndedAt)) {
              _tmpEndedAt = null;
            } else {
              _tmpEndedAt = _cursor.getString(_cursorIndexOfEndedAt);
            }
            final String _tmpStartedAt;
            if (_cursor.isNull(_cursorIndexOfStartedAt)) {
              _tmpStartedAt = null;
            } else {
              _tmpStartedAt = _cursor.getString(_cursorIndexOfStartedAt);
            }
            final String _tmpTravelDate;
            if (_cursor.isNull(_cursorIndexOfTravelDate)) {
              _tmpTravelDate = null;
            } else {
              _tmpTravelDate = _cursor.getString(_cursorIndexOfTravelDate);
            }
            final String _tmpUuid;
            if (_cursor.isNull(_cursorIndexOfUuid)) {
              _tmpUuid = null;
            } else {
              _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            }
            // Unlike Stops, a Travel is built empty and filled through setters, so each column
            // needs its own setter call; a column without a call here would never reach the
            // returned object.
            _result = new Entity.Travel();
            _result.setId(_tmpId);
            _result.setWorkingShift(_tmpWorkingShift);
            _result.setBusRouteName(_tmpBusRouteName);
            _result.setBusNumber(_tmpBusNumber);
            _result.setBusDirection(_tmpBusDirection);
            _result.setTravelStatus(_tmpTravelStatus);
            _result.setCreatedAt(_tmpCreatedAt);
            _result.setUpdatedAt(_tmpUpdatedAt);
            _result.setStatus(_tmpStatus);
            _result.setCapacity(_tmpCapacity);
            _result.setReservedSeats(_tmpReservedSeats);
            _result.setAvailableSeats(_tmpAvailableSeats);
            _result.setPlanningId(_tmpPlanningId);
            _result.setEndedAt(_tmpEndedAt);
            _result.setStartedAt(_tmpStartedAt);
            _result.setTravelDate(_tmpTravelDate);
            _result.setUuid(_tmpUuid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs even if mapping throws, closing the cursor and returning the pooled statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because every column is a plain string or integer, so this DAO registers no type
  // converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
