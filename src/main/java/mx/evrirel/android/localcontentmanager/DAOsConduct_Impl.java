/*
 * Keeps the `conduct` table in step with Java objects whose seven fields are text values plus one
 * nullable boolean. Inserts and updates each go through an adapter built in the constructor. Each
 * adapter binds the fields by position in the order its SQL lists them, and runs inside a
 * transaction that rolls back on failure. The read path turns every row back into a new object
 * with the same null handling. deleteTable empties the table with one statement that is compiled
 * once and reused across calls. The id is a string here, so no placeholder treats 0 as a missing
 * key.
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
public final class DAOsConduct_Impl implements DAOs.Conduct {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.Conduct> __insertionAdapterOfConduct;

  private final EntityDeletionOrUpdateAdapter<Entity.Conduct> __updateAdapterOfConduct;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsConduct_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writes a whole row. A row with a clashing key is replaced rather than rejected.
    this.__insertionAdapterOfConduct = new EntityInsertionAdapter<Entity.Conduct>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `conduct` (`id`,`title`,`author`,`body`,`published`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Conduct value) {
        // Every text field follows the same rule: a null Java value is bound as SQL NULL, and
        // anything else is bound as text at its column's position.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        final Integer _tmp_5;
        // The nullable Boolean is stored as an integer: true becomes 1, false becomes 0, and null
        // stays NULL. For example, published = false binds 0 at position 5.
        _tmp_5 = value.getPublished() == null ? null : (value.getPublished() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_5);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
      }
    };
    // The update has eight placeholders. Seven set the columns, and the eighth is the WHERE key,
    // so the id is bound twice.
    this.__updateAdapterOfConduct = new EntityDeletionOrUpdateAdapter<Entity.Conduct>(__db) {
      @Override
      public String createQuery() {
        // Only the row whose id equals the entity's id is changed. If no row matches, nothing
        // changes. OR REPLACE removes any other row that the new values would clash with on a
        // unique key.
        return "UPDATE OR REPLACE `conduct` SET `id` = ?,`title` = ?,`author` = ?,`body` = ?,`published` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Conduct value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAuthor());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
        }
        final Integer _tmp_5;
        _tmp_5 = value.getPublished() == null ? null : (value.getPublished() ? 1 : 0);
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_5);
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getUpdatedAt());
        }
        // The same id is bound again for the WHERE clause. A null id binds NULL here, and `id =
        // NULL` matches no row, so that update does nothing.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM conduct";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Conduct entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfConduct.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Conduct item) {
    // Runs the same way as addEntity: a guard against a suspending transaction, then the write,
    // then mark successful, then end the transaction in finally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, and this method discards that count.
      __updateAdapterOfConduct.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Conduct> getEntities() {
    final String _sql = "SELECT * FROM conduct";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The suspending-transaction check comes after the query is acquired. The query is still
    // released in the finally block below only if the cursor was opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once, by name, so reading does not depend on the column order that
      // SELECT * returns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final List<Entity.Conduct> _result = new ArrayList<Entity.Conduct>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Conduct _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final Boolean _tmpPublished;
        if (_cursor.isNull(_cursorIndexOfPublished)) {
          _tmpPublished = null;
        } else {
          // Reads back the integer mapping used on write: any non-zero value gives true, 0 gives
          // false, and NULL gives null. For example, a stored 2 reads as true.
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished) != 0;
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
        // The object is built with the no-argument constructor and then filled through setters,
        // one per column.
        _item = new Entity.Conduct();
        _item.setId(_tmpId);
        _item.setTitle(_tmpTitle);
        _item.setAuthor(_tmpAuthor);
        _item.setBody(_tmpBody);
        _item.setPublished(_tmpPublished);
        _item.setCreatedAt(_tmpCreatedAt);
        _item.setUpdatedAt(_tmpUpdatedAt);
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
    // The DELETE removes every row but leaves the table in place. It runs in a transaction so that
    // it commits as one step.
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
