/*
 * Keeps the stops of each travel in the stopsTravel table. Stops are inserted one at a time, read
 * back as a list for a travel id, and deleted in bulk for a travel id. The constructor prepares
 * the insert adapter and the one-parameter delete once. addEntity and deleteStopsByIDTravel each
 * run in their own transaction on the shared database handle, while getStopsTravel runs a plain
 * query. Every method asserts first that no suspending transaction is open.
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
public final class DAOsStopsTravel_Impl implements DAOs.StopsTravel {
  private final RoomDatabase __db;

  // Inserts one stop. OR REPLACE overwrites a row that conflicts on a unique key instead of
  // failing.
  private final EntityInsertionAdapter<Entity.StopTravel> __insertionAdapterOfStopTravel;

  // Reusable DELETE whose single parameter, the travel id, is rebound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStopsByIDTravel;

  public DAOsStopsTravel_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStopTravel = new EntityInsertionAdapter<Entity.StopTravel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it reaches the table, so id 0 is inserted
        // as NULL while id 7 is inserted as 7. The table's own key rules then decide the stored
        // key.
        return "INSERT OR REPLACE INTO `stopsTravel` (`id`,`idTravel`,`stop_id`,`stopDescription`,`time`,`reservedSeats`,`boardedReservedSeats`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Bind positions 1 to 7 mirror the column list of the INSERT above. Null stop_id,
      // description or time are bound as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.StopTravel value) {
        // The id is bound as-is, because the nullif in the SQL performs the zero check.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdTravel());
        if (value.getStop_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStop_id());
        }
        if (value.getStopDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStopDescription());
        }
        if (value.getTime() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTime());
        }
        stmt.bindLong(6, value.getReservedSeats());
        stmt.bindLong(7, value.getBoardedReservedSeats());
      }
    };
    this.__preparedStmtOfDeleteStopsByIDTravel = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM stopsTravel where idTravel = ?";
      }
    };
  }

  @Override
  public void addEntity(final Entity.StopTravel stop) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStopTravel.insert(stop);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The travel id is bound as text. A null id binds SQL NULL, and since NULL never satisfies '=',
  // that call returns an empty list.
  @Override
  public List<Entity.StopTravel> getStopsTravel(final String idTravel) {
    final String _sql = "SELECT * FROM stopsTravel where idTravel = ?";
    // Taken from Room's query pool with one argument slot, and released in finally after the
    // cursor closes.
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
      final int _cursorIndexOfIdTravel = CursorUtil.getColumnIndexOrThrow(_cursor, "idTravel");
      final int _cursorIndexOfStop_id = CursorUtil.getColumnIndexOrThrow(_cursor, "stop_id");
      final int _cursorIndexOfStopDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfReservedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "reservedSeats");
      final int _cursorIndexOfBoardedReservedSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "boardedReservedSeats");
      // Presized to the row count. When no stop matches the travel id, the result is an empty
      // list.
      final List<Entity.StopTravel> _result = new ArrayList<Entity.StopTravel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.StopTravel _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIdTravel;
        _tmpIdTravel = _cursor.getInt(_cursorIndexOfIdTravel);
        final String _tmpStop_id;
        if (_cursor.isNull(_cursorIndexOfStop_id)) {
          _tmpStop_id = null;
        } else {
          _tmpStop_id = _cursor.getString(_cursorIndexOfStop_id);
        }
        final String _tmpStopDescription;
        if (_cursor.isNull(_cursorIndexOfStopDescription)) {
          _tmpStopDescription = null;
        } else {
          _tmpStopDescription = _cursor.getString(_cursorIndexOfStopDescription);
        }
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final int _tmpReservedSeats;
        _tmpReservedSeats = _cursor.getInt(_cursorIndexOfReservedSeats);
        final int _tmpBoardedReservedSeats;
        _tmpBoardedReservedSeats = _cursor.getInt(_cursorIndexOfBoardedReservedSeats);
        _item = new Entity.StopTravel();
        _item.setId(_tmpId);
        _item.setIdTravel(_tmpIdTravel);
        _item.setStop_id(_tmpStop_id);
        _item.setStopDescription(_tmpStopDescription);
        _item.setTime(_tmpTime);
        _item.setReservedSeats(_tmpReservedSeats);
        _item.setBoardedReservedSeats(_tmpBoardedReservedSeats);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Follows the same null rule as getStopsTravel: a null id matches no row, so nothing is deleted.
  @Override
  public void deleteStopsByIDTravel(final String idTravel) {
    __db.assertNotSuspendingTransaction();
    // The argument is bound before the transaction begins. The statement goes back to its shared
    // slot in finally, so a failed delete does not hold it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStopsByIDTravel.acquire();
    int _argIndex = 1;
    if (idTravel == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idTravel);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // If executeUpdateDelete throws, the transaction ends without success and the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteStopsByIDTravel.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
