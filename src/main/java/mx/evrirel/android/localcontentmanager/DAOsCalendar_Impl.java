/*
 * Stores calendar rows that each hold three month values: previous, current and next.
 * EventConverter turns each month into text on write and back on read. Inserts and updates go
 * through reusable adapters, the query returns rows highest id first, and deleteTable empties the
 * table. Each write runs in its own transaction, which is rolled back if the statement throws.
 * Cursors and statements are released in finally blocks.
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
public final class DAOsCalendar_Impl implements DAOs.Calendar {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.Calendar> __insertionAdapterOfCalendar;

  private final EntityDeletionOrUpdateAdapter<Entity.Calendar> __updateAdapterOfCalendar;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Shared by the insert adapter, the update adapter and the query to turn month values into the
  // text stored in each month column and back.
  private final Entity.Calendar.EventConverter __eventConverter = new Entity.Calendar.EventConverter();

  public DAOsCalendar_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalendar = new EntityInsertionAdapter<Entity.Calendar>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif here. A null id is bound as NULL, and any other id, including 0, is
        // written as given. OR REPLACE overwrites a row whose key conflicts.
        return "INSERT OR REPLACE INTO `calendar` (`id`,`prevMonth`,`currMonth`,`nextMonth`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Calendar value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // A month that serializes to null is stored as NULL. The other two months below follow the
        // same rule.
        final String _tmp_2;
        _tmp_2 = __eventConverter.serialize(value.getPrevMonth());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __eventConverter.serialize(value.getCurrentMonth());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __eventConverter.serialize(value.getNextMonth());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
      }
    };
    this.__updateAdapterOfCalendar = new EntityDeletionOrUpdateAdapter<Entity.Calendar>(__db) {
      @Override
      public String createQuery() {
        // The id is both the value that is set and the WHERE key, so a row keeps its id. When the
        // id is null, WHERE id = NULL matches nothing and no row changes.
        return "UPDATE OR REPLACE `calendar` SET `id` = ?,`prevMonth` = ?,`currMonth` = ?,`nextMonth` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Calendar value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        final String _tmp_2;
        _tmp_2 = __eventConverter.serialize(value.getPrevMonth());
        if (_tmp_2 == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __eventConverter.serialize(value.getCurrentMonth());
        if (_tmp_3 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_3);
        }
        final String _tmp_4;
        _tmp_4 = __eventConverter.serialize(value.getNextMonth());
        if (_tmp_4 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_4);
        }
        // Parameter 5 is the WHERE key and comes from the same getter as parameter 1.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM calendar";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Calendar entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendar.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Calendar item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one item. If it throws, the transaction ends without being
      // marked successful and the change is rolled back.
      __updateAdapterOfCalendar.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Calendar> getEntities() {
    // Rows come back highest id first, so ids 1, 2 and 3 return as 3, 2, 1. An empty table gives
    // an empty list.
    final String _sql = "SELECT * FROM calendar ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPrevMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "prevMonth");
      final int _cursorIndexOfCurrMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "currMonth");
      final int _cursorIndexOfNextMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "nextMonth");
      final List<Entity.Calendar> _result = new ArrayList<Entity.Calendar>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Calendar _item;
        final Integer _tmpId;
        // id is nullable in this entity, so a NULL column becomes a null Integer rather than a
        // number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpTextPrevMonth;
        if (_cursor.isNull(_cursorIndexOfPrevMonth)) {
          _tmpTextPrevMonth = null;
        } else {
          _tmpTextPrevMonth = _cursor.getString(_cursorIndexOfPrevMonth);
        }
        final String _tmpTextCurrentMonth;
        if (_cursor.isNull(_cursorIndexOfCurrMonth)) {
          _tmpTextCurrentMonth = null;
        } else {
          _tmpTextCurrentMonth = _cursor.getString(_cursorIndexOfCurrMonth);
        }
        final String _tmpTextNextMonth;
        if (_cursor.isNull(_cursorIndexOfNextMonth)) {
          _tmpTextNextMonth = null;
        } else {
          _tmpTextNextMonth = _cursor.getString(_cursorIndexOfNextMonth);
        }
        _item = new Entity.Calendar();
        _item.setId(_tmpId);
        // The stored text, or null for a NULL column, goes to the converter, which decides the
        // month value that is set.
        _item.setPrevMonth(__eventConverter.deserialize(_tmpTextPrevMonth));
        _item.setCurrentMonth(__eventConverter.deserialize(_tmpTextCurrentMonth));
        _item.setNextMonth(__eventConverter.deserialize(_tmpTextNextMonth));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Deletes every row. The shared statement is returned in the finally block so the next call
    // can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
