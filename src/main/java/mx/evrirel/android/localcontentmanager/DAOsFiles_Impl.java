/*
 * Records file rows, each an integer id plus a file name and a source string, in the
 * `checkIn_files` table. Insert and update each use an adapter set up in the constructor, and the
 * delete statement is compiled once there as well. Each write runs in its own transaction, which
 * is marked successful only after the statement returns. Reads go through a pooled query and a
 * cursor, both closed and released in finally.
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
public final class DAOsFiles_Impl implements DAOs.Files {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.Files> __insertionAdapterOfFiles;

  private final EntityDeletionOrUpdateAdapter<Entity.Files> __updateAdapterOfFiles;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsFiles_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFiles = new EntityInsertionAdapter<Entity.Files>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, while a non-zero id is used as given. Replacing
        // a row happens only when the key clashes.
        return "INSERT OR REPLACE INTO `checkIn_files` (`id`,`fileName`,`source`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Files value) {
        // Positions follow the column list: 1 is id, 2 is fileName and 3 is source. A null string
        // binds SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
      }
    };
    this.__updateAdapterOfFiles = new EntityDeletionOrUpdateAdapter<Entity.Files>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all three columns of the row whose id matches. With no match the statement
        // changes nothing and raises no error.
        return "UPDATE OR REPLACE `checkIn_files` SET `id` = ?,`fileName` = ?,`source` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Files value) {
        stmt.bindLong(1, value.getId());
        if (value.getFileName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileName());
        }
        if (value.getSource() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSource());
        }
        // The id fills both SET (position 1) and WHERE (position 4), so the key itself never
        // changes through this path.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM checkIn_files";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Files entity) {
    // Must not be called from inside a suspending transaction. The insert is committed only if it
    // finishes without throwing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFiles.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Files item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of rows changed, returned by handle, is not passed back to the caller.
      __updateAdapterOfFiles.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Files> getEntities() {
    final String _sql = "SELECT * FROM checkIn_files";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Names are resolved to indices before the loop, and a missing column throws here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final List<Entity.Files> _result = new ArrayList<Entity.Files>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Files _item;
        final int _tmpId;
        // The id is read as an int without a null check. fileName and source map NULL to null.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        final String _tmpSource;
        if (_cursor.isNull(_cursorIndexOfSource)) {
          _tmpSource = null;
        } else {
          _tmpSource = _cursor.getString(_cursorIndexOfSource);
        }
        _item = new Entity.Files();
        _item.setId(_tmpId);
        _item.setFileName(_tmpFileName);
        _item.setSource(_tmpSource);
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
    // The statement is taken from the shared holder first and returned in finally, after
    // endTransaction.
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
