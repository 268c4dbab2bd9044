/*
 * Stores and reads score rows in the score_ideas table through Room. Each write method wraps a
 * single statement in its own transaction, and the read method maps every row back into an
 * Entity.Score. The constructor builds the insert and update adapters and a reusable delete
 * statement once, and every method then shares them and the one database handle. Each method first
 * asserts that no suspending transaction is open, so callers must not reach these methods from
 * inside one.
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
public final class DAOsScore_Impl implements DAOs.Score {
  // Database handle shared by both adapters, the delete statement and every method; each
  // transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Writes one Entity.Score per call. With OR REPLACE, a row whose id already exists is replaced
  // rather than raising a constraint error.
  private final EntityInsertionAdapter<Entity.Score> __insertionAdapterOfScore;

  // Rewrites every column of the row matched by the entity's id, so the id is bound twice: once as
  // the new value and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Entity.Score> __updateAdapterOfScore;

  // Compiled once and reused by each deleteTable call. It takes no parameters, so it removes every
  // row in the table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsScore_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScore = new EntityInsertionAdapter<Entity.Score>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `score_ideas` (`id`,`number`,`nameEs`,`nameEn`,`points`) VALUES (?,?,?,?,?)";
      }

      // Bind positions 1 to 5 follow the column order in the INSERT text above, so changing one
      // means changing the other. Null names are bound through bindNull rather than handed to
      // bindString.
      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Score value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        if (value.getNameEs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEs());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEn());
        }
        stmt.bindLong(5, value.getPoints());
      }
    };
    this.__updateAdapterOfScore = new EntityDeletionOrUpdateAdapter<Entity.Score>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `score_ideas` SET `id` = ?,`number` = ?,`nameEs` = ?,`nameEn` = ?,`points` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Score value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumber());
        if (value.getNameEs() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNameEs());
        }
        if (value.getNameEn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNameEn());
        }
        stmt.bindLong(5, value.getPoints());
        // The sixth placeholder is the WHERE id. Because it carries the same value as position 1,
        // the row keeps its id.
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM score_ideas";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Score entity) {
    // Room throws here if a suspending transaction is open, instead of running this blocking write
    // in that state.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfScore.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      // If insert throws, setTransactionSuccessful is skipped, and ending the transaction then
      // rolls the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Score item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped here, so an item whose id
      // matches no row is a silent no-op.
      __updateAdapterOfScore.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Score> getEntities() {
    final String _sql = "SELECT * FROM score_ideas";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop, so the mapping holds whatever
      // column order SELECT * returns. A missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfNameEs = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEs");
      final int _cursorIndexOfNameEn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameEn");
      final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<Entity.Score> _result = new ArrayList<Entity.Score>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Score _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpNumber;
        _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
        final String _tmpNameEs;
        if (_cursor.isNull(_cursorIndexOfNameEs)) {
          _tmpNameEs = null;
        } else {
          _tmpNameEs = _cursor.getString(_cursorIndexOfNameEs);
        }
        final String _tmpNameEn;
        if (_cursor.isNull(_cursorIndexOfNameEn)) {
          _tmpNameEn = null;
        } else {
          _tmpNameEn = _cursor.getString(_cursorIndexOfNameEn);
        }
        final int _tmpPoints;
        _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
        _item = new Entity.Score();
        _item.setId(_tmpId);
        _item.setNumber(_tmpNumber);
        _item.setNameEs(_tmpNameEs);
        _item.setNameEn(_tmpNameEn);
        _item.setPoints(_tmpPoints);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally also covers the case where
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released after it ends, so the
    // next call can reuse the compiled DELETE.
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

  // Returns an empty list because no column of this table goes through a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
