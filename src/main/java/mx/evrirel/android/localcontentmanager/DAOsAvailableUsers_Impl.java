/*
 * Writes and reads the availableUsers table through Room. Queries map each row field by field into
 * an Entity.AvailableUsers. The lookup and the delete match on the controlNumber column, not on
 * id. Each write checks that it is not inside a suspending transaction, begins a transaction,
 * marks it successful only after the statement runs, and ends it in a finally block, so a write
 * that throws is rolled back. Both queries close their cursor and release their statement in
 * finally blocks, even when mapping a row throws.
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
public final class DAOsAvailableUsers_Impl implements DAOs.AvailableUsers {
  // The database that every statement here runs against and whose transactions they use.
  private final RoomDatabase __db;

  // Built once and reused by every addEntity call. It binds a user's seven fields in column order.
  private final EntityInsertionAdapter<Entity.AvailableUsers> __insertionAdapterOfAvailableUsers;

  // One DELETE statement shared across calls. acquire and release bracket each use.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAvailableUsers;

  public DAOsAvailableUsers_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAvailableUsers = new EntityInsertionAdapter<Entity.AvailableUsers>(__db) {
      @Override
      public String createQuery() {
        // nullif sends NULL in place of an id of 0, which lets the table generate the key for a
        // new user. OR REPLACE makes a user with, say, id 5 overwrite the existing row with id 5
        // instead of failing.
        return "INSERT OR REPLACE INTO `availableUsers` (`id`,`controlNumber`,`name`,`lastName`,`mothersLastName`,`status`,`updatedAt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.AvailableUsers value) {
        // id is a primitive and is always bound. Each text field below is bound as NULL when it is
        // null, so the column stores NULL rather than text.
        stmt.bindLong(1, value.getId());
        if (value.getControlNumber() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getControlNumber());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getMothersLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMothersLastName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
      }
    };
    this.__preparedStmtOfDeleteAvailableUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row whose controlNumber matches. A null argument makes the comparison
        // unknown in SQL, so nothing is removed.
        return "DELETE FROM availableUsers where controlNumber = ?";
      }
    };
  }

  @Override
  public void addEntity(final Entity.AvailableUsers user) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
      // back.
      __insertionAdapterOfAvailableUsers.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.AvailableUsers> getAvailableUsers() {
    // Reads the whole table with no ORDER BY, so the list comes back in whatever order SQLite
    // returns. An empty table gives an empty list, never null.
    final String _sql = "SELECT * FROM availableUsers";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once before the loop, and the lookup throws if a column is
      // missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMothersLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "mothersLastName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      // Sized from the row count so the list does not have to grow while it fills.
      final List<Entity.AvailableUsers> _result = new ArrayList<Entity.AvailableUsers>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.AvailableUsers _item;
        final int _tmpId;
        // id is read as an int with no null check. Each text column is checked with isNull first,
        // so a NULL stays null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMothersLastName;
        if (_cursor.isNull(_cursorIndexOfMothersLastName)) {
          _tmpMothersLastName = null;
        } else {
          _tmpMothersLastName = _cursor.getString(_cursorIndexOfMothersLastName);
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
        _item = new Entity.AvailableUsers();
        _item.setId(_tmpId);
        _item.setControlNumber(_tmpControlNumber);
        _item.setName(_tmpName);
        _item.setLastName(_tmpLastName);
        _item.setMothersLastName(_tmpMothersLastName);
        _item.setStatus(_tmpStatus);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing the statement lets RoomSQLiteQuery reuse it for later queries.
      _statement.release();
    }
  }

  @Override
  public Entity.AvailableUsers getAvailableUserById(final String id) {
    // Despite the parameter name, the argument is matched against controlNumber.
    final String _sql = "SELECT * FROM availableUsers where controlNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because controlNumber = NULL is never true, the method
    // then returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMothersLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "mothersLastName");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final Entity.AvailableUsers _result;
      // Only the first matching row is mapped, and any other rows with the same controlNumber are
      // ignored. No match gives null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        final String _tmpMothersLastName;
        if (_cursor.isNull(_cursorIndexOfMothersLastName)) {
          _tmpMothersLastName = null;
        } else {
          _tmpMothersLastName = _cursor.getString(_cursorIndexOfMothersLastName);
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
        _result = new Entity.AvailableUsers();
        _result.setId(_tmpId);
        _result.setControlNumber(_tmpControlNumber);
        _result.setName(_tmpName);
        _result.setLastName(_tmpLastName);
        _result.setMothersLastName(_tmpMothersLastName);
        _result.setStatus(_tmpStatus);
        _result.setUpdatedAt(_tmpUpdatedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAvailableUsers(final String id) {
    __db.assertNotSuspendingTransaction();
    // Takes the shared statement and binds the control number. The finally block hands it back for
    // the next call, even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAvailableUsers.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAvailableUsers.release(_stmt);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list, since every column here is read and written as an int or a string.
    return Collections.emptyList();
  }
}
