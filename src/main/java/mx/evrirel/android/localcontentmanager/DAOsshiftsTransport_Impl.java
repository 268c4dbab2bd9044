/*
 * Keeps shift records in a local SQLite table through Room. Rows are written one at a time by
 * insert-or-replace on id, and the whole table can be emptied. Reads filter by a set of type codes
 * plus an enabled flag and map each row back to a Shifts object. Each write runs in its own
 * transaction, and the enabled flag is stored as 1 or 0 and read back as nonzero-is-true.
 */
package mx.evrirel.android.localcontentmanager;

import android.database.Cursor;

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

import mx.evrirel.android.localcontentmanager.Entity.Shifts;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOsshiftsTransport_Impl implements DAOs.shiftsTransport {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.Shifts> __insertionAdapterOfShifts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsshiftsTransport_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds Shifts fields to the four placeholders in column order, with a null shift_name bound
    // as SQL NULL. A row whose id already exists is replaced, not rejected.
    this.__insertionAdapterOfShifts = new EntityInsertionAdapter<Entity.Shifts>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `shiftsTransport` (`id`,`shift_name`,`type`,`enabled`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Shifts value) {
        stmt.bindLong(1, value.getId());
        if (value.getShift_name() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getShift_name());
        }
        stmt.bindLong(3, value.getType());
        final int _tmp;
        _tmp = value.getEnabled() ? 1 : 0;
        stmt.bindLong(4, _tmp);
      }
    };
    // Compiled once and shared through acquire/release, so every acquire must be paired with a
    // release after use.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ShiftsTransport";
        return _query;
      }
    };
  }

  @Override
  public void addEntity(final Shifts item) {
    // Room's guard that throws if this blocking call is made inside an active suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShifts.insert(item);
      // Without this mark endTransaction rolls back, so a failed bind or insert leaves the table
      // as it was.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and inside finally, so the shared statement comes back
      // even when the delete throws.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  // Builds the IN list at run time. For types {1, 3} the SQL becomes "... type IN (?,?) AND
  // enabled = ?", the types bind to slots 1 and 2, and the flag binds to slot 3. An empty array
  // yields "IN ()", which SQLite accepts and which matches no rows. A null array throws at
  // types.length.
  @Override
  public List<Shifts> getEntities(final boolean enable, final Integer[] types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from ShiftsTransport WHERE type IN (");
    final int _inputSize = types.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND enabled = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : types) {
      if (_item == null) {
        // A null element binds NULL, and NULL in an IN list equals no type, so it adds no matches.
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The flag always sits after the last type placeholder, at index types.length + 1.
    _argIndex = 1 + _inputSize;
    final int _tmp;
    _tmp = enable ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfShiftName = CursorUtil.getColumnIndexOrThrow(_cursor, "shift_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
      final List<Shifts> _result = new ArrayList<Shifts>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Shifts _item_1;
        _item_1 = new Shifts();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpShift_name;
        if (_cursor.isNull(_cursorIndexOfShiftName)) {
          _tmpShift_name = null;
        } else {
          _tmpShift_name = _cursor.getString(_cursorIndexOfShiftName);
        }
        _item_1.setShift_name(_tmpShift_name);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final boolean _tmpEnabled;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfEnabled);
        _tmpEnabled = _tmp_1 != 0;
        _item_1.setEnabled(_tmpEnabled);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on success or failure.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because each column maps directly to int, String or boolean.
    return Collections.emptyList();
  }
}
