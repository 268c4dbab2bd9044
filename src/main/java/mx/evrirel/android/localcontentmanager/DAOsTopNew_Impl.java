/*
 * Stores news items in the news table, split into two sets by the top flag. Reads and deletes each
 * work on one set at a time, while insert and update take whole items. The MediaConverter instance
 * turns the media field into text on write and rebuilds it from text on read, and the boolean
 * fields are stored as 1 or 0. The constructor prepares the insert and update adapters and the
 * delete statement once, sharing them and the database handle with every method. Writes run in
 * their own transactions, and each method first asserts that no suspending transaction is open.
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
public final class DAOsTopNew_Impl implements DAOs.TopNew {
  private final RoomDatabase __db;

  // Inserts a whole item. With OR REPLACE, re-inserting an existing id overwrites the stored row,
  // which also lets an item move between the top and non-top sets.
  private final EntityInsertionAdapter<Entity.New> __insertionAdapterOfNew;

  // Rewrites all 19 columns of the row whose id equals the item's id. The id is bound twice, once
  // as a value and once in the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<Entity.New> __updateAdapterOfNew;

  // Despite its field name, this DELETE is filtered on the top column, so each call clears only
  // one of the two sets.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // A single converter instance serves both adapters and the read path. It turns the media value
  // into a String for the media column and back again.
  private final Entity.New.MediaConverter __mediaConverter = new Entity.New.MediaConverter();

  public DAOsTopNew_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNew = new EntityInsertionAdapter<Entity.New>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind positions 1 to 19 below. The likes column is where the
        // heart count is stored.
        return "INSERT OR REPLACE INTO `news` (`id`,`locale`,`cover`,`title`,`body`,`banner`,`author`,`date`,`subtitle`,`slug`,`liked`,`likes`,`iconStatus`,`headerCase`,`category`,`external`,`top`,`enableComments`,`media`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Locale through slug (positions 2 to 10) and iconStatus through category (13 to 15) are
      // text fields bound with bindNull when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.New value) {
        // The id is always bound as a number and is never NULL, so re-inserting a stored id takes
        // the OR REPLACE path.
        stmt.bindLong(1, value.getId());
        if (value.getLocale() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocale());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBanner());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubtitle());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSlug());
        }
        final int _tmp_11;
        // liked is stored as 1 for true and 0 for false.
        _tmp_11 = value.getLiked() ? 1 : 0;
        stmt.bindLong(11, _tmp_11);
        // The heart count may be absent. It is kept as NULL in likes rather than 0, so a missing
        // count stays distinct from a count of zero.
        if (value.getHeartCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHeartCount());
        }
        if (value.getIconStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconStatus());
        }
        if (value.getHeaderCase() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHeaderCase());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategory());
        }
        final int _tmp_16;
        // external, top and enableComments are each written as 1 or 0. The top value decides which
        // set getEntities and deleteTable will find the row in.
        _tmp_16 = value.getExternal() ? 1 : 0;
        stmt.bindLong(16, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.getTop() ? 1 : 0;
        stmt.bindLong(17, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.getEnableComments() ? 1 : 0;
        stmt.bindLong(18, _tmp_18);
        final String _tmp_19;
        // Media passes through the converter, and if the converter returns null the column gets
        // NULL.
        _tmp_19 = __mediaConverter.serialize(value.getMedia());
        if (_tmp_19 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_19);
        }
      }
    };
    this.__updateAdapterOfNew = new EntityDeletionOrUpdateAdapter<Entity.New>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `news` SET `id` = ?,`locale` = ?,`cover` = ?,`title` = ?,`body` = ?,`banner` = ?,`author` = ?,`date` = ?,`subtitle` = ?,`slug` = ?,`liked` = ?,`likes` = ?,`iconStatus` = ?,`headerCase` = ?,`category` = ?,`external` = ?,`top` = ?,`enableComments` = ?,`media` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.New value) {
        stmt.bindLong(1, value.getId());
        if (value.getLocale() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLocale());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBody());
        }
        if (value.getBanner() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBanner());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAuthor());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubtitle());
        }
        if (value.getSlug() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSlug());
        }
        final int _tmp_11;
        _tmp_11 = value.getLiked() ? 1 : 0;
        stmt.bindLong(11, _tmp_11);
        if (value.getHeartCount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getHeartCount());
        }
        if (value.getIconStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getIconStatus());
        }
        if (value.getHeaderCase() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getHeaderCase());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCategory());
        }
        final int _tmp_16;
        _tmp_16 = value.getExternal() ? 1 : 0;
        stmt.bindLong(16, _tmp_16);
        final int _tmp_17;
        _tmp_17 = value.getTop() ? 1 : 0;
        stmt.bindLong(17, _tmp_17);
        final int _tmp_18;
        _tmp_18 = value.getEnableComments() ? 1 : 0;
        stmt.bindLong(18, _tmp_18);
        final String _tmp_19;
        _tmp_19 = __mediaConverter.serialize(value.getMedia());
        if (_tmp_19 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_19);
        }
        // The WHERE id uses the same id as position 1, so the row's key does not change.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM news WHERE top = ?";
      }
    };
  }

  @Override
  public void addEntity(final Entity.New item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfNew.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      // If the insert throws, the transaction ends without being marked successful and the insert
      // is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.New item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is ignored, so an item with an unknown id updates
      // nothing and reports nothing.
      __updateAdapterOfNew.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns only the rows whose top flag matches, highest id first. For example, with ids 3, 9 and
  // 5 stored as top, getEntities(true) yields 9, 5, 3.
  @Override
  public List<Entity.New> getEntities(final boolean top) {
    final String _sql = "SELECT * FROM news WHERE top = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound as 1 or 0, matching how the write adapters store top.
    final int _tmp_1 = top ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // This check runs after binding and before the blocking query is issued.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name once, before the loop, so a missing column throws
      // before any item is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(_cursor, "locale");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfSlug = CursorUtil.getColumnIndexOrThrow(_cursor, "slug");
      final int _cursorIndexOfLiked = CursorUtil.getColumnIndexOrThrow(_cursor, "liked");
      final int _cursorIndexOfLikes = CursorUtil.getColumnIndexOrThrow(_cursor, "likes");
      final int _cursorIndexOfIconStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "iconStatus");
      final int _cursorIndexOfHeaderCase = CursorUtil.getColumnIndexOrThrow(_cursor, "headerCase");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "external");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfEnableComments = CursorUtil.getColumnIndexOrThrow(_cursor, "enableComments");
      final int _cursorIndexOfMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "media");
      // Presized to the matching row count. When nothing matches, the result is an empty list.
      final List<Entity.New> _result = new ArrayList<Entity.New>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.New _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpLocale;
        if (_cursor.isNull(_cursorIndexOfLocale)) {
          _tmpLocale = null;
        } else {
          _tmpLocale = _cursor.getString(_cursorIndexOfLocale);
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
        final String _tmpBody;
        if (_cursor.isNull(_cursorIndexOfBody)) {
          _tmpBody = null;
        } else {
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
        }
        final String _tmpBanner;
        if (_cursor.isNull(_cursorIndexOfBanner)) {
          _tmpBanner = null;
        } else {
          _tmpBanner = _cursor.getString(_cursorIndexOfBanner);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final String _tmpSlug;
        if (_cursor.isNull(_cursorIndexOfSlug)) {
          _tmpSlug = null;
        } else {
          _tmpSlug = _cursor.getString(_cursorIndexOfSlug);
        }
        final boolean _tmpLiked;
        // Boolean columns read back as true for any nonzero value, so a stored 1 becomes true and
        // 0 becomes false.
        _tmpLiked = _cursor.getInt(_cursorIndexOfLiked) != 0;
        final Integer _tmpHeartCount;
        // The likes column fills heartCount. A NULL there stays null instead of turning into 0.
        if (_cursor.isNull(_cursorIndexOfLikes)) {
          _tmpHeartCount = null;
        } else {
          _tmpHeartCount = _cursor.getInt(_cursorIndexOfLikes);
        }
        final String _tmpIconStatus;
        if (_cursor.isNull(_cursorIndexOfIconStatus)) {
          _tmpIconStatus = null;
        } else {
          _tmpIconStatus = _cursor.getString(_cursorIndexOfIconStatus);
        }
        final String _tmpHeaderCase;
        if (_cursor.isNull(_cursorIndexOfHeaderCase)) {
          _tmpHeaderCase = null;
        } else {
          _tmpHeaderCase = _cursor.getString(_cursorIndexOfHeaderCase);
        }
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final boolean _tmpExternal;
        _tmpExternal = _cursor.getInt(_cursorIndexOfExternal) != 0;
        final boolean _tmpTop;
        // Because the query already filtered on top, this value always equals the top argument
        // passed in.
        _tmpTop = _cursor.getInt(_cursorIndexOfTop) != 0;
        final boolean _tmpEnableComments;
        _tmpEnableComments = _cursor.getInt(_cursorIndexOfEnableComments) != 0;
        final String _tmpTextMedia;
        // A NULL media column reaches deserialize as null, and the converter decides what that
        // becomes.
        if (_cursor.isNull(_cursorIndexOfMedia)) {
          _tmpTextMedia = null;
        } else {
          _tmpTextMedia = _cursor.getString(_cursorIndexOfMedia);
        }
        // Each item is built empty and then filled through setters, one per column read above.
        _item = new Entity.New();
        _item.setId(_tmpId);
        _item.setLocale(_tmpLocale);
        _item.setCover(_tmpCover);
        _item.setTitle(_tmpTitle);
        _item.setBody(_tmpBody);
        _item.setBanner(_tmpBanner);
        _item.setAuthor(_tmpAuthor);
        _item.setDate(_tmpDate);
        _item.setSubtitle(_tmpSubtitle);
        _item.setSlug(_tmpSlug);
        _item.setLiked(_tmpLiked);
        _item.setHeartCount(_tmpHeartCount);
        _item.setIconStatus(_tmpIconStatus);
        _item.setHeaderCase(_tmpHeaderCase);
        _item.setCategory(_tmpCategory);
        _item.setExternal(_tmpExternal);
        _item.setTop(_tmpTop);
        _item.setEnableComments(_tmpEnableComments);
        // Media is rebuilt from the text that serialize produced on the write path.
        _item.setMedia(__mediaConverter.deserialize(_tmpTextMedia));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so a failing deserialize or setter still closes the cursor and returns
      // the query to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Deletes only the rows whose top matches. deleteTable(true) removes the top items and keeps the
  // rest, and deleteTable(false) does the reverse.
  @Override
  public void deleteTable(final boolean top) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    int _argIndex = 1;
    // The flag is bound before the transaction begins. The statement returns to its shared slot in
    // finally, ready for the next call.
    final int _tmp_1 = top ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_1);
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
    // The converter used by this class is created as one of its own fields, and this list of
    // converters to supply from outside is empty.
    return Collections.emptyList();
  }
}
