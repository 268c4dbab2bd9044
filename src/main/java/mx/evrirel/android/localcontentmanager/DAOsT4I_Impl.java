/*
 * Caches T4I entries in the t4i table, keyed by a text id. Entries are inserted or updated one at
 * a time, read back all at once, and cleared with a single delete. Booleans are stored as
 * integers: the nullable published flag becomes NULL, 1 or 0, and isHeader becomes 1 or 0. The
 * constructor creates the adapters and the delete statement once, and every method reuses them
 * over the shared database handle. Each write runs in its own transaction, and every method first
 * asserts that no suspending transaction is open.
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
public final class DAOsT4I_Impl implements DAOs.T4I {
  private final RoomDatabase __db;

  // Inserts one entry. OR REPLACE means an existing row with the same id is replaced rather than
  // causing a failure.
  private final EntityInsertionAdapter<Entity.T4I> __insertionAdapterOfT4I;

  // Matches on the text id. An entity with a null id binds NULL in the WHERE clause, which equals
  // no row, so nothing is updated.
  private final EntityDeletionOrUpdateAdapter<Entity.T4I> __updateAdapterOfT4I;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsT4I_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfT4I = new EntityInsertionAdapter<Entity.T4I>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `t4i` (`id`,`entryId`,`title`,`body`,`author`,`createdAt`,`published`,`isHeader`,`header`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      // Bind order 1 to 9 mirrors the column list of the INSERT above, so both must change
      // together. Absent text fields are bound as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.T4I value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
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
        // The published flag has three states: null stays NULL, true becomes 1 and false becomes
        // 0. This lets a later read tell an unset flag apart from false.
        _tmp_7 = value.getPublished() == null ? null : (value.getPublished() ? 1 : 0);
        if (_tmp_7 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_7);
        }
        final int _tmp_8;
        // isHeader is always written as 1 or 0 and has no NULL case.
        _tmp_8 = value.isHeader() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        if (value.getHeader() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeader());
        }
      }
    };
    this.__updateAdapterOfT4I = new EntityDeletionOrUpdateAdapter<Entity.T4I>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `t4i` SET `id` = ?,`entryId` = ?,`title` = ?,`body` = ?,`author` = ?,`createdAt` = ?,`published` = ?,`isHeader` = ?,`header` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.T4I value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getEntryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEntryId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBody());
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
        final int _tmp_8;
        _tmp_8 = value.isHeader() ? 1 : 0;
        stmt.bindLong(8, _tmp_8);
        if (value.getHeader() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeader());
        }
        // The tenth placeholder is the WHERE id, taken from the same getter as position 1, so the
        // update leaves the row's id unchanged.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM t4i";
      }
    };
  }

  @Override
  public void addEntity(final Entity.T4I entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, and endTransaction then rolls
      // back.
      __insertionAdapterOfT4I.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.T4I item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The changed-row count returned by handle is dropped. Updating an id that is not in the
      // table changes nothing and reports nothing.
      __updateAdapterOfT4I.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.T4I> getEntities() {
    final String _sql = "SELECT * FROM t4i";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column is found by name once, before the loop, so a column missing from the table
      // throws here, before any entry is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfPublished = CursorUtil.getColumnIndexOrThrow(_cursor, "published");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      // Presized to the row count. An empty table yields an empty list.
      final List<Entity.T4I> _result = new ArrayList<Entity.T4I>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.T4I _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpEntryId;
        if (_cursor.isNull(_cursorIndexOfEntryId)) {
          _tmpEntryId = null;
        } else {
          _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
        }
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
        // Mirrors the write path: NULL reads back as null, any nonzero integer as true, and 0 as
        // false.
        if (_cursor.isNull(_cursorIndexOfPublished)) {
          _tmpPublished = null;
        } else {
          _tmpPublished = _cursor.getInt(_cursorIndexOfPublished) != 0;
        }
        final boolean _tmpIsHeader;
        // No null check is made here, so a NULL in isHeader reads as 0 and therefore as false.
        _tmpIsHeader = _cursor.getInt(_cursorIndexOfIsHeader) != 0;
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        _item = new Entity.T4I();
        _item.setId(_tmpId);
        _item.setEntryId(_tmpEntryId);
        _item.setTitle(_tmpTitle);
        _item.setBody(_tmpBody);
        _item.setAuthor(_tmpAuthor);
        _item.setCreatedAt(_tmpCreatedAt);
        _item.setPublished(_tmpPublished);
        _item.setHeader(_tmpIsHeader);
        _item.setHeader(_tmpHeader);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor and the pooled query are freed even when a row fails to
      // map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Acquiring before the transaction and releasing after it lets the next call reuse the
    // compiled DELETE.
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
    // Returns an empty list because every column maps directly to text or an integer without a
    // converter.
    return Collections.emptyList();
  }
}
