/*
 * Keeps notification rows in the notifications table of the given RoomDatabase. addEntity inserts
 * or replaces one row, update rewrites the row matched by notificationId, getEntities loads every
 * row sorted by notificationId descending, and deleteTable empties the table. Each write runs in
 * its own transaction, using a statement built once in the constructor. Of the eleven columns,
 * nine are nullable strings, viewed is stored as an integer flag, and media goes through a
 * converter field. The bind order in both adapters has to line up with the column lists in their
 * SQL.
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
public final class DAOsNotification_Impl implements DAOs.Notification {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.Notification> __insertionAdapterOfNotification;

  private final EntityDeletionOrUpdateAdapter<Entity.Notification> __updateAdapterOfNotification;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // The media converter is the one nested in Entity.New, so notification media is stored in
  // whatever text form that converter produces. Media is the only column here not written straight
  // from its field.
  private final Entity.New.MediaConverter __mediaConverter = new Entity.New.MediaConverter();

  public DAOsNotification_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotification = new EntityInsertionAdapter<Entity.Notification>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 11 follow this column list, and bind fills them in the same order;
        // adding a column means changing both. A clash on a unique column replaces the old row
        // instead of failing.
        return "INSERT OR REPLACE INTO `notifications` (`notificationId`,`cover`,`title`,`createdAt`,`subtitle`,`body`,`priority`,`type`,`headerCase`,`viewed`,`media`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Notification value) {
        // Each nullable string is bound as SQL NULL when absent, since bindString does not accept
        // null.
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriority());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getHeaderCase() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaderCase());
        }
        final int _tmp_10;
        // The boolean is stored as 1 or 0.
        _tmp_10 = value.getViewed() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
        final String _tmp_11;
        // serialize may return null, which is stored as SQL NULL rather than as text.
        _tmp_11 = __mediaConverter.serialize(value.getMedia());
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
      }
    };
    this.__updateAdapterOfNotification = new EntityDeletionOrUpdateAdapter<Entity.Notification>(__db) {
      @Override
      public String createQuery() {
        // Twelve placeholders: the first eleven carry the new values in the same order as the
        // insert, and the twelfth picks the row by notificationId.
        return "UPDATE OR REPLACE `notifications` SET `notificationId` = ?,`cover` = ?,`title` = ?,`createdAt` = ?,`subtitle` = ?,`body` = ?,`priority` = ?,`type` = ?,`headerCase` = ?,`viewed` = ?,`media` = ? WHERE `notificationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Notification value) {
        if (value.getNotificationId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNotificationId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCover());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getCreatedAt() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreatedAt());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBody());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPriority());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getType());
        }
        if (value.getHeaderCase() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getHeaderCase());
        }
        final int _tmp_10;
        _tmp_10 = value.getViewed() ? 1 : 0;
        stmt.bindLong(10, _tmp_10);
        final String _tmp_11;
        _tmp_11 = __mediaConverter.serialize(value.getMedia());
        if (_tmp_11 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_11);
        }
        // If notificationId is null, the WHERE clause compares with NULL, which is never true in
        // SQL. Nothing is updated and no error is raised.
        if (value.getNotificationId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getNotificationId());
        }
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM notifications";
      }
    };
  }

  @Override
  public void addEntity(final Entity.Notification entity) {
    // Room's guard against making this blocking call from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNotification.insert(entity);
      // Reached only after insert returns; an exception skips it, and endTransaction then discards
      // the write.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.Notification item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but the count is dropped here, so callers can't
      // tell whether any row matched.
      __updateAdapterOfNotification.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.Notification> getEntities() {
    // Sorted by the notificationId column's stored values, highest first, not by createdAt.
    final String _sql = "SELECT * FROM notifications ORDER BY notificationId DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than copied, and null means no
    // cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index lookup throws if its column is absent from the result, so a table lacking any
      // of these eleven names fails here before any row is read.
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHeaderCase = CursorUtil.getColumnIndexOrThrow(_cursor, "headerCase");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<Entity.Notification> _result = new ArrayList<Entity.Notification>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Notification _item;
        final String _tmpNotificationId;
        if (_cursor.isNull(_cursorIndexOfNotificationId)) {
          _tmpNotificationId = null;
        } else {
          _tmpNotificationId = _cursor.getString(_cursorIndexOfNotificationId);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpHeaderCase;
        if (_cursor.isNull(_cursorIndexOfHeaderCase)) {
          _tmpHeaderCase = null;
        } else {
          _tmpHeaderCase = _cursor.getString(_cursorIndexOfHeaderCase);
        }
        final boolean _tmpViewed;
        // Any nonzero stored value reads as true, which matches the 1 written for true on insert
        // and update.
        _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
        final String _tmpTextMedia;
        // Media is read as raw text first, and turned back into the entity's type only when the
        // item is filled in below.
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpTextMedia = null;
        } else {
          _tmpTextMedia = _cursor.getString(_cursorIndexOfMedia);
        }
        _item = new Entity.Notification();
        _item.setNotificationId(_tmpNotificationId);
        _item.setCover(_tmpCover);
        _item.setTitle(_tmpTitle);
        _item.setCreatedAt(_tmpCreatedAt);
        _item.setSubtitle(_tmpSubtitle);
        _item.setBody(_tmpBody);
        _item.setPriority(_tmpPriority);
        _item.setType(_tmpType);
        _item.setHeaderCase(_tmpHeaderCase);
        _item.setViewed(_tmpViewed);
        // A NULL media column reaches deserialize as null; what comes back is up to the converter.
        _item.setMedia(__mediaConverter.deserialize(_tmpTextMedia));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cursor first, then the pooled query, on both normal return and exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally after it
    // ends, so a failing delete still frees it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      // If executeUpdateDelete throws, this is skipped and endTransaction rolls back, leaving the
      // table intact.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  // The converter is built directly as a field, so no converter classes are listed here.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
