/*
 * Stores, lists and removes pending chat messages in the pending_messages table through Room.
 * Writes go through the insertion adapter or a shared delete statement, each in its own
 * transaction that commits only when setTransactionSuccessful runs before endTransaction. Reads
 * run a pooled query and map each cursor row onto a PendingMessage, keeping absent strings as null
 * and turning the stored 1 or 0 back into the read flag. Every method works on the one
 * RoomDatabase given to the constructor and first calls assertNotSuspendingTransaction.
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

/**
 * Implements the PendingMessages DAO over one database; each method opens and closes its own
 * transaction or cursor, so the methods can be called in any order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOsPendingMessages_Impl implements DAOs.PendingMessages {
  // Database that every statement, query and transaction in this class runs against; set once in
  // the constructor.
  private final RoomDatabase __db;

  // Builds and binds the insert statement for one PendingMessage; addEntity is its only user here.
  private final EntityInsertionAdapter<Entity.PendingMessage> __insertionAdapterOfPendingMessage;

  // Delete-by-chat statement, borrowed and handed back around each deletePendingMessagesByChatId
  // call.
  private final SharedSQLiteStatement __preparedStmtOfDeletePendingMessagesByChatId;

  public DAOsPendingMessages_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPendingMessage = new EntityInsertionAdapter<Entity.PendingMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif binds an id of 0 as NULL, so a message that has not been saved yet does not get a
        // literal 0 as its id. OR REPLACE makes a message whose key already exists overwrite that
        // row instead of failing.
        return "INSERT OR REPLACE INTO `pending_messages` (`id`,`timeStamp`,`fromControlNumber`,`message`,`type`,`chatId`,`alreadyRead`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.PendingMessage value) {
        // Positions 1 to 7 follow the column list in createQuery, and each absent string is bound
        // as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getTimeStamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTimeStamp());
        }
        if (value.getFromControlNumber() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromControlNumber());
        }
        if (value.getMessage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMessage());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatId());
        }
        final int _tmp_7;
        // The boolean is stored as 1 or 0; the readers below treat any nonzero value as true.
        _tmp_7 = value.getAlreadyRead() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
      }
    };
    this.__preparedStmtOfDeletePendingMessagesByChatId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM pending_messages where chatId = ?";
      }
    };
  }

  @Override
  public void addEntity(final Entity.PendingMessage message) {
    // Fails fast when called inside a suspending transaction, before any statement is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls back, so no
      // partial row is left.
      __insertionAdapterOfPendingMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.PendingMessage> getPendingMessages() {
    // There is no ORDER BY, so the SQL puts no order on the rows; an empty table yields an empty
    // list, not null.
    final String _sql = "SELECT * FROM pending_messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and the lookup throws if a
      // column is missing from the result.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfFromControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromControlNumber");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyRead");
      // Presized to the row count so the list does not have to grow while it fills.
      final List<Entity.PendingMessage> _result = new ArrayList<Entity.PendingMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.PendingMessage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpFromControlNumber;
        if (_cursor.isNull(_cursorIndexOfFromControlNumber)) {
          _tmpFromControlNumber = null;
        } else {
          _tmpFromControlNumber = _cursor.getString(_cursorIndexOfFromControlNumber);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final boolean _tmpAlreadyRead;
        // 0 maps to false and any other integer to true.
        _tmpAlreadyRead = _cursor.getInt(_cursorIndexOfAlreadyRead) != 0;
        _item = new Entity.PendingMessage();
        _item.setId(_tmpId);
        _item.setTimeStamp(_tmpTimeStamp);
        _item.setFromControlNumber(_tmpFromControlNumber);
        _item.setMessage(_tmpMessage);
        _item.setType(_tmpType);
        _item.setChatId(_tmpChatId);
        _item.setAlreadyRead(_tmpAlreadyRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released both on return and on exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Entity.PendingMessage> getPendingMessagesById(final String chatid) {
    final String _sql = "SELECT * FROM pending_messages where chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null chatid is bound as NULL, and chatId = NULL is never true in SQL, so the result is an
    // empty list even when rows with a null chatId exist.
    if (chatid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfFromControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "fromControlNumber");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfAlreadyRead = CursorUtil.getColumnIndexOrThrow(_cursor, "alreadyRead");
      // Same row mapping as getPendingMessages, limited to the rows that match the bound chat id.
      final List<Entity.PendingMessage> _result = new ArrayList<Entity.PendingMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.PendingMessage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpTimeStamp;
        if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
          _tmpTimeStamp = null;
        } else {
          _tmpTimeStamp = _cursor.getString(_cursorIndexOfTimeStamp);
        }
        final String _tmpFromControlNumber;
        if (_cursor.isNull(_cursorIndexOfFromControlNumber)) {
          _tmpFromControlNumber = null;
        } else {
          _tmpFromControlNumber = _cursor.getString(_cursorIndexOfFromControlNumber);
        }
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final boolean _tmpAlreadyRead;
        _tmpAlreadyRead = _cursor.getInt(_cursorIndexOfAlreadyRead) != 0;
        _item = new Entity.PendingMessage();
        _item.setId(_tmpId);
        _item.setTimeStamp(_tmpTimeStamp);
        _item.setFromControlNumber(_tmpFromControlNumber);
        _item.setMessage(_tmpMessage);
        _item.setType(_tmpType);
        _item.setChatId(_tmpChatId);
        _item.setAlreadyRead(_tmpAlreadyRead);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The filtered query is released just like the unfiltered one.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deletePendingMessagesByChatId(final String chatid) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared delete statement; it is handed back in the finally block after the
    // transaction ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePendingMessagesByChatId.acquire();
    int _argIndex = 1;
    // As with the lookup, a null chatid matches no rows, so nothing is deleted.
    if (chatid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatid);
    }
    __db.beginTransaction();
    try {
      // Removes every message of that chat in one statement; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePendingMessagesByChatId.release(_stmt);
    }
  }

  // Reports no converter classes, because every PendingMessage column is a plain string, int or
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
