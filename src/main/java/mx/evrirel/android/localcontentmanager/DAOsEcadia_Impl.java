/*
 * Mirrors the `ecadia` table: an integer id, five text columns and a nullable boolean, with
 * insert, update, full read and full delete. The insert wraps the id in nullif, so an object whose
 * id is 0 is written with a NULL key. The update binds the id both as a new value and as the row
 * to match. All writes run in transactions that commit only if the statement returns. Reads
 * rebuild every row with the same null and boolean rules the writes use.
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
public final class DAOsEcadia_Impl implements DAOs.Ecadia {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.Ecadia> __insertionAdapterOfEcadia;

  private final EntityDeletionOrUpdateAdapter<Entity.Ecadia> __updateAdapterOfEcadia;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsEcadia_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEcadia = new EntityInsertionAdapter<Entity.Ecadia>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL and passes any other id through. For example, 0
        // gives NULL and 12 gives 12. If id is an integer primary key, SQLite then picks the key
        // for the NULL case.
        return "INSERT OR REPLACE INTO `ecadia` (`id`,`title`,`body`,`updatedAt`,`author`,`createdAt`,`published`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      // Binds in this table's own column order: id, title, body, updatedAt, author, createdAt,
      // published. This order differs from the conduct table, so the positions must follow this
      // SQL rather than another adapter's.
      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Ecadia value) {
        // The int id is always bound as a number. Mapping 0 to NULL happens in the SQL, not here.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        final Integer _tmp_7;
        // true is bound as 1, false as 0 and null as NULL, at position 7.
        _tmp_7 = value.getPublished() == null ? null : (value.getPublished() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_7);
        }
      }
    };
    this.__updateAdapterOfEcadia = new EntityDeletionOrUpdateAdapter<Entity.Ecadia>(__db) {
      @Override
      public String createQuery() {
        // No nullif here. An id of 0 is used as-is both in SET and in WHERE, so it only updates a
        // row stored with id 0.
        return "UPDATE OR REPLACE `ecadia` SET `id` = ?,`title` = ?,`body` = ?,`updatedAt` = ?,`author` = ?,`createdAt` = ?,`published` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Ecadia value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getUpdatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedAt());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAuthor());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreatedAt());
        }
        final Integer _tmp_7;
        _tmp_7 = value.getPublished() == null ? null : (value.getPublished() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_7);
        }
        // Binds the WHERE key at position 8. Because the same getId() value fills positions 1 and
        // 8, an update never moves a row to a different id.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ecadia";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Ecadia entity) {
    // Throws if the thread is in a suspending transaction. Otherwise the insert commits only when
    // it returns normally.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEcadia.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Ecadia item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Any failure inside handle skips setTransactionSuccessful, so endTransaction rolls the
      // update back.
      __updateAdapterOfEcadia.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Ecadia> getEntities() {
    final String _sql = "SELECT * FROM ecadia";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      // The list capacity is the cursor's row count. An empty table returns an empty list.
      final List<Entity.Ecadia> _result = new ArrayList<Entity.Ecadia>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Ecadia _item;
        final int _tmpId;
        // The id is read as a plain int with no null check, unlike the text and boolean columns.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpUpdatedAt;
        if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
          _tmpUpdatedAt = null;
        } else {
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final Boolean _tmpPublished;
        if (_cursor.isNull(_cursorIndexOfPublished)) {
          _tmpPublished = null;
        } else {
          // Any non-zero integer reads as true, 0 as false and NULL as null.
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished) != 0;
        }
        _item = new Entity.Ecadia();
        _item.setId(_tmpId);
        _item.setTitle(_tmpTitle);
        _item.setBody(_tmpBody);
        _item.setUpdatedAt(_tmpUpdatedAt);
        _item.setAuthor(_tmpAuthor);
        _item.setCreatedAt(_tmpCreatedAt);
        _item.setPublished(_tmpPublished);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup runs whether or not a read throws. The cursor is closed first, then the pooled
      // query is returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // One compiled DELETE is shared across calls. It is acquired here and handed back only after
    // the transaction has ended.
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
