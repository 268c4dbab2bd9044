/*
 * Stores campaign rows, each with an int id and text columns for title, description, cover, end,
 * start and body. addEntity and update each run in their own transaction, which is rolled back if
 * the statement throws. getEntites maps every row into an Entity.Campaign, and deleteTable removes
 * all rows. Every text column accepts NULL, and a NULL is read back as null.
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
public final class DAOsCampaigns_Impl implements DAOs.Campaigns {
  private final RoomDatabase __db;

  // Built once and reused by every addEntity call. It binds the seven fields in column order.
  private final EntityInsertionAdapter<Entity.Campaign> __insertionAdapterOfCampaign;

  // Reused by each update call. It rewrites all seven columns of the row whose id matches the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<Entity.Campaign> __updateAdapterOfCampaign;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsCampaigns_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCampaign = new EntityInsertionAdapter<Entity.Campaign>(__db) {
      @Override
      public String createQuery() {
        // The id is bound as given, with no nullif, so an id of 0 is stored as 0. Inserting a
        // campaign whose id already exists replaces that row.
        return "INSERT OR REPLACE INTO `campaigns` (`id`,`title`,`description`,`cover`,`endsAt`,`startsAt`,`body`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Campaign value) {
        // id is a primitive int and is always bound. Each text field below is bound as NULL when
        // it is null.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getEndsAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndsAt());
        }
        if (value.getStartsAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartsAt());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
      }
    };
    this.__updateAdapterOfCampaign = new EntityDeletionOrUpdateAdapter<Entity.Campaign>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that a new value colliding with another row's unique key replaces that
        // row instead of failing.
        return "UPDATE OR REPLACE `campaigns` SET `id` = ?,`title` = ?,`description` = ?,`cover` = ?,`endsAt` = ?,`startsAt` = ?,`body` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Campaign value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCover());
        }
        if (value.getEndsAt() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEndsAt());
        }
        if (value.getStartsAt() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStartsAt());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        // Parameter 8 is the WHERE key and holds the same id as parameter 1, so the row keeps its
        // id. An id with no matching row changes nothing.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM campaigns";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Campaign entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and the row is rolled back.
      __insertionAdapterOfCampaign.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Campaign item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If handle throws, the update is rolled back when the transaction ends.
      __updateAdapterOfCampaign.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Campaign> getEntites() {
    // The query has no ORDER BY, so it does not fix the row order. Callers that need an order have
    // to sort the list.
    final String _sql = "SELECT * FROM campaigns";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfEndsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "endsAt");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      // Sized from the row count. An empty table gives an empty list, never null.
      final List<Entity.Campaign> _result = new ArrayList<Entity.Campaign>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Campaign _item;
        final int _tmpId;
        // id is read without an isNull check because the entity holds it as an int. Every text
        // column below is checked first.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpEndsAt;
        if (_cursor.isNull(_cursorIndexOfEndsAt)) {
          _tmpEndsAt = null;
        } else {
          _tmpEndsAt = _cursor.getString(_cursorIndexOfEndsAt);
        }
        final String _tmpStartsAt;
        if (_cursor.isNull(_cursorIndexOfStartsAt)) {
          _tmpStartsAt = null;
        } else {
          _tmpStartsAt = _cursor.getString(_cursorIndexOfStartsAt);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        _item = new Entity.Campaign();
        _item.setId(_tmpId);
        _item.setTitle(_tmpTitle);
        _item.setDescription(_tmpDescription);
        _item.setCover(_tmpCover);
        _item.setEndsAt(_tmpEndsAt);
        _item.setStartsAt(_tmpStartsAt);
        _item.setBody(_tmpBody);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Takes the shared DELETE and runs it inside a transaction. The finally block returns it so
    // the next call can reuse it.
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
    // Returns an empty list: every column here is an int or a string, so no type converters are
    // listed.
    return Collections.emptyList();
  }
}
