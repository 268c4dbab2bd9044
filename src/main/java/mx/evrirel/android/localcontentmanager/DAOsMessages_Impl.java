/*
 * Stores and reads chat messages in the messages table through Room, using the database passed to
 * the constructor. The constructor builds two reusable pieces that the methods share: an insertion
 * adapter that binds a ChatMessage into the ten parameters of an insert-or-replace, and a shared
 * delete statement keyed by chat id. Writes run inside a transaction that is committed only when
 * the statement finishes without throwing. Reads run one pooled query, copy each row into a new
 * ChatMessage, and always close the cursor and release the query. Each method first asserts that
 * the database is not inside a suspending transaction.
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
public final class DAOsMessages_Impl implements DAOs.Messages {
  // Database that every statement and transaction below runs on; the adapters also receive it so
  // they can compile their SQL against it.
  private final RoomDatabase __db;

  // Built once in the constructor; on each addEntity call it binds the given ChatMessage into the
  // compiled insert.
  private final EntityInsertionAdapter<Entity.ChatMessage> __insertionAdapterOfChatMessage;

  // Compiled delete-by-chat statement, acquired and released on each deleteMessages call so the
  // same compiled form is reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMessages;

  public DAOsMessages_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<Entity.ChatMessage>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) means an id of 0 reaches the table as NULL rather than 0, while any other
        // id is written as given; OR REPLACE makes a row whose key clashes with a stored one
        // replace that row instead of failing.
        return "INSERT OR REPLACE INTO `messages` (`id`,`message`,`chatId`,`chatType`,`from`,`header`,`isHeader`,`fromControl`,`messageSentAt`,`viewType`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.ChatMessage value) {
        // Parameter positions 1 to 10 must follow the column order in the INSERT text above; if
        // one side is reordered, values land in the wrong columns.
        stmt.bindLong(1, value.getId());
        // Each nullable text field is bound with bindNull when absent instead of being passed to
        // bindString.
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getChatId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatId());
        }
        if (value.getChatType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatType());
        }
        if (value.getFrom() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFrom());
        }
        if (value.getHeader() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getHeader());
        }
        final int _tmp_7;
        // The flag is stored as an integer, true as 1 and false as 0, and the read methods turn it
        // back with a not-zero test.
        _tmp_7 = value.isHeader() ? 1 : 0;
        stmt.bindLong(7, _tmp_7);
        if (value.getFromControl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromControl());
        }
        if (value.getMessageSentAt() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMessageSentAt());
        }
        // viewType is a primitive int, so it is bound directly with no null branch.
        stmt.bindLong(10, value.getViewType());
      }
    };
    this.__preparedStmtOfDeleteMessages = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM messages where chatId = ?";
      }
    };
  }

  @Override
  public void addEntity(final Entity.ChatMessage message) {
    // Throws if called from inside a suspending transaction, before the blocking transaction below
    // is opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfChatMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Entity.ChatMessage> getMessages() {
    // Reads every stored message with no filter and no ORDER BY, so the list follows whatever
    // order SQLite returns the rows in.
    final String _sql = "SELECT * FROM messages";
    // Takes a pooled query object with zero parameters; it is released in the finally block so it
    // returns to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copying and no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if one of the ten columns is missing from the result, so a schema mismatch fails here
      // instead of reading the wrong column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfFromControl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromControl");
      final int _cursorIndexOfMessageSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSentAt");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      // Capacity is set to the row count so the list does not grow while filling; zero rows give
      // an empty list, never null.
      final List<Entity.ChatMessage> _result = new ArrayList<Entity.ChatMessage>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.ChatMessage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMessage;
        // Each text column is checked with isNull first, so a stored NULL becomes a Java null in
        // the entity.
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpChatType;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmpChatType = null;
        } else {
          _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final boolean _tmpIsHeader;
        // Any non-zero value reads back as true; a stored 1 written by addEntity gives true and 0
        // gives false.
        _tmpIsHeader = _cursor.getInt(_cursorIndexOfIsHeader) != 0;
        final String _tmpFromControl;
        if (_cursor.isNull(_cursorIndexOfFromControl)) {
          _tmpFromControl = null;
        } else {
          _tmpFromControl = _cursor.getString(_cursorIndexOfFromControl);
        }
        final String _tmpMessageSentAt;
        if (_cursor.isNull(_cursorIndexOfMessageSentAt)) {
          _tmpMessageSentAt = null;
        } else {
          _tmpMessageSentAt = _cursor.getString(_cursorIndexOfMessageSentAt);
        }
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _item = new Entity.ChatMessage();
        _item.setId(_tmpId);
        _item.setMessage(_tmpMessage);
        _item.setChatId(_tmpChatId);
        _item.setChatType(_tmpChatType);
        _item.setFrom(_tmpFrom);
        // Two setHeader overloads are called, picked by argument type: the String one receives the
        // header text and the boolean one the isHeader flag.
        _item.setHeader(_tmpHeader);
        _item.setHeader(_tmpIsHeader);
        _item.setFromControl(_tmpFromControl);
        _item.setMessageSentAt(_tmpMessageSentAt);
        _item.setViewType(_tmpViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even if a column lookup or a read throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Entity.ChatMessage> getMessagesByChat(final String chatid) {
    // Only rows whose chatId equals the argument are returned; with a null argument the SQL test
    // chatId = NULL is never true, so the list comes back empty.
    final String _sql = "SELECT * FROM messages where chatId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite parameter indices start at 1, matching the single ? in the query.
    int _argIndex = 1;
    if (chatid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chatid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
      final int _cursorIndexOfChatType = CursorUtil.getColumnIndexOrThrow(_cursor, "chatType");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfFromControl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromControl");
      final int _cursorIndexOfMessageSentAt = CursorUtil.getColumnIndexOrThrow(_cursor, "messageSentAt");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final List<Entity.ChatMessage> _result = new ArrayList<Entity.ChatMessage>(_cursor.getCount());
      // Row mapping is the same as in getMessages, so a column change must be made in both loops.
      while(_cursor.moveToNext()) {
        final Entity.ChatMessage _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpMessage;
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _tmpMessage = null;
        } else {
          _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        }
        final String _tmpChatId;
        if (_cursor.isNull(_cursorIndexOfChatId)) {
          _tmpChatId = null;
        } else {
          _tmpChatId = _cursor.getString(_cursorIndexOfChatId);
        }
        final String _tmpChatType;
        if (_cursor.isNull(_cursorIndexOfChatType)) {
          _tmpChatType = null;
        } else {
          _tmpChatType = _cursor.getString(_cursorIndexOfChatType);
        }
        final String _tmpFrom;
        if (_cursor.isNull(_cursorIndexOfFrom)) {
          _tmpFrom = null;
        } else {
          _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        }
        final String _tmpHeader;
        if (_cursor.isNull(_cursorIndexOfHeader)) {
          _tmpHeader = null;
        } else {
          _tmpHeader = _cursor.getString(_cursorIndexOfHeader);
        }
        final boolean _tmpIsHeader;
        _tmpIsHeader = _cursor.getInt(_cursorIndexOfIsHeader) != 0;
        final String _tmpFromControl;
        if (_cursor.isNull(_cursorIndexOfFromControl)) {
          _tmpFromControl = null;
        } else {
          _tmpFromControl = _cursor.getString(_cursorIndexOfFromControl);
        }
        final String _tmpMessageSentAt;
        if (_cursor.isNull(_cursorIndexOfMessageSentAt)) {
          _tmpMessageSentAt = null;
        } else {
          _tmpMessageSentAt = _cursor.getString(_cursorIndexOfMessageSentAt);
        }
        final int _tmpViewType;
        _tmpViewType = _cursor.getInt(_cursorIndexOfViewType);
        _item = new Entity.ChatMessage();
        _item.setId(_tmpId);
        _item.setMessage(_tmpMessage);
        _item.setChatId(_tmpChatId);
        _item.setChatType(_tmpChatType);
        _item.setFrom(_tmpFrom);
        _item.setHeader(_tmpHeader);
        _item.setHeader(_tmpIsHeader);
        _item.setFromControl(_tmpFromControl);
        _item.setMessageSentAt(_tmpMessageSentAt);
        _item.setViewType(_tmpViewType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMessages(final String chatid) {
    __db.assertNotSuspendingTransaction();
    // Acquires the shared compiled DELETE; the finally block releases it after the transaction
    // ends so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessages.acquire();
    int _argIndex = 1;
    // A null chatid binds NULL, and because chatId = NULL matches no row, nothing is deleted.
    if (chatid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, chatid);
    }
    __db.beginTransaction();
    try {
      // Removes every message of the chat in one statement; if it throws, the success mark is
      // skipped and the transaction rolls back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessages.release(_stmt);
    }
  }

  // Reports that this DAO needs no type converters supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
