/*
 * Stores and reads category rows, each an integer id and a nullable name, in the `categories`
 * table through a Room database handle. The constructor compiles two statements once: an insert
 * that replaces any row whose key clashes, and a delete that empties the table. Writes run inside
 * a transaction, so a failure rolls them back. Reads use a pooled query object, and the query and
 * its cursor are both released in a finally block. Every method blocks the calling thread.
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
public final class DAOsCategories_Impl implements DAOs.Categories {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.CategoriesResponse.Categories> __insertionAdapterOfCategories;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsCategories_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategories = new EntityInsertionAdapter<Entity.CategoriesResponse.Categories>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict OR REPLACE deletes the old row and writes the new one, so adding id 5
        // twice leaves one row that holds the later name.
        return "INSERT OR REPLACE INTO `categories` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.CategoriesResponse.Categories value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM categories";
      }
    };
  }

  @Override
  public void addEntity(final Entity.CategoriesResponse.Categories entity) {
    // Throws before doing any work if this thread is inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // that line is skipped and endTransaction rolls the write back.
      __insertionAdapterOfCategories.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Entity.CategoriesResponse.Categories getEntityById(final int idItem) {
    final String _sql = "SELECT * FROM categories WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Example: idItem 3 fills the single placeholder. If no row has id 3 the cursor is empty and
    // the method returns null.
    _statement.bindLong(_argIndex, idItem);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, and null means no cancellation
    // signal is used.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once, before any row is read. The lookup throws if the table
      // lacks the column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final Entity.CategoriesResponse.Categories _result;
      // Only the first matching row is read.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result = new Entity.CategoriesResponse.Categories();
        _result.setId(_tmpId);
        _result.setName(_tmpName);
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
  public List<Entity.CategoriesResponse.Categories> getEntities() {
    final String _sql = "SELECT * FROM categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is presized to the row count. An empty table yields an empty list, not null.
      final List<Entity.CategoriesResponse.Categories> _result = new ArrayList<Entity.CategoriesResponse.Categories>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.CategoriesResponse.Categories _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Entity.CategoriesResponse.Categories();
        _item.setId(_tmpId);
        _item.setName(_tmpName);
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
    // The shared compiled statement is acquired before the transaction and handed back only after
    // the transaction ends, so the next call can reuse it.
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
