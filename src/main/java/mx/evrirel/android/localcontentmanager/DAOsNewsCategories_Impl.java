/*
 * Persists news category rows in the news_categories table through the RoomDatabase given to the
 * constructor. The constructor builds three reusable statements: an insert-or-replace, an update
 * matched on id, and a delete of every row. addEntity, update and deleteTable each wrap their
 * statement in a transaction of their own, while getEntities reads all rows in ascending id order
 * through a pooled query. The name value passes through the one NameConverter field in both
 * directions, serialized before binding and deserialized after reading.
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
public final class DAOsNewsCategories_Impl implements DAOs.NewsCategories {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.CategoryCheckin> __insertionAdapterOfCategoryCheckin;

  private final EntityDeletionOrUpdateAdapter<Entity.CategoryCheckin> __updateAdapterOfCategoryCheckin;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Created once per DAO and used by both adapters and by getEntities, so how names are stored and
  // read back is decided by this one converter.
  private final Entity.CategoryCheckin.NameConverter __nameConverter = new Entity.CategoryCheckin.NameConverter();

  public DAOsNewsCategories_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryCheckin = new EntityInsertionAdapter<Entity.CategoryCheckin>(__db) {
      @Override
      public String createQuery() {
        // A clash with an existing row on a unique column deletes that row and inserts this one,
        // so adding a duplicate overwrites instead of failing.
        return "INSERT OR REPLACE INTO `news_categories` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.CategoryCheckin value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __nameConverter.serialize(value.getName());
        // A null from the converter is stored as SQL NULL, and getEntities later hands that null
        // back to deserialize.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
      }
    };
    this.__updateAdapterOfCategoryCheckin = new EntityDeletionOrUpdateAdapter<Entity.CategoryCheckin>(__db) {
      @Override
      public String createQuery() {
        // The first two placeholders carry the new values and the third selects the row. An item
        // whose id matches no row changes nothing and raises no error.
        return "UPDATE OR REPLACE `news_categories` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.CategoryCheckin value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        _tmp = __nameConverter.serialize(value.getName());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM news_categories";
      }
    };
  }

  @Override
  public void addEntity(final Entity.CategoryCheckin entity) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryCheckin.insert(entity);
      // Reached only if insert returned; if insert throws, endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.CategoryCheckin item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCategoryCheckin.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.CategoryCheckin> getEntities() {
    final String _sql = "SELECT * FROM news_categories ORDER BY id ASC";
    // Zero arguments. The query object comes from Room's pool and is released in the finally block
    // after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<Entity.CategoryCheckin> _result = new ArrayList<Entity.CategoryCheckin>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.CategoryCheckin _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item = new Entity.CategoryCheckin();
        _item.setId(_tmpId);
        _item.setName(__nameConverter.deserialize(_tmpName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, on both return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction opens and handed back in finally, so a
    // failed delete still frees it.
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

  // The converter is created directly as a field, so no converter classes are listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
