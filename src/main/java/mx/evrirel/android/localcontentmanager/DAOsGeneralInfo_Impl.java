/*
 * Holds content entries in the `general_info` table: an integer id, ten text fields, and two
 * structured fields that are stored as text. On every write the arrayExtra and extra values go
 * through two converter objects, which turn them into strings. On every read the same converters
 * rebuild them from the stored text. Besides insert, update and a full wipe, a single row can be
 * deleted by id, and rows are read back sorted by id. All writes are transactional and commit only
 * after their statement returns. All reads release their cursor and pooled query in finally.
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
public final class DAOsGeneralInfo_Impl implements DAOs.GeneralInfo {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Entity.GeneralInfo> __insertionAdapterOfGeneralInfo;

  private final EntityDeletionOrUpdateAdapter<Entity.GeneralInfo> __updateAdapterOfGeneralInfo;

  // Compiled once, with one placeholder for the id. It is rebound on each call to
  // deleteEntityById.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEntityById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // These two converters are created once per DAO instance and shared by the insert, update and
  // read paths. Because of that, a value written through one path is read back through the same
  // conversion.
  private final Entity.GeneralInfo.ArrayExtraConverter __arrayExtraConverter = new Entity.GeneralInfo.ArrayExtraConverter();

  private final Entity.GeneralInfo.ExtraConverter __extraConverter = new Entity.GeneralInfo.ExtraConverter();

  public DAOsGeneralInfo_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGeneralInfo = new EntityInsertionAdapter<Entity.GeneralInfo>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns and thirteen placeholders. nullif on the first maps an id of 0 to NULL,
        // and any other id, such as 9, is stored as given.
        return "INSERT OR REPLACE INTO `general_info` (`id`,`postId`,`cover`,`author`,`title`,`subtitle`,`body`,`category`,`previewType`,`renderType`,`innerMarginType`,`arrayExtra`,`extra`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.GeneralInfo value) {
        // Each text field binds SQL NULL when the value is null and its string otherwise.
        // Positions 2 to 11 follow the column list in order.
        stmt.bindLong(1, value.getId());
        if (value.getPostId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        if (value.getPreviewType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewType());
        }
        if (value.getRenderType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRenderType());
        }
        if (value.getInnerMarginType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInnerMarginType());
        }
        final String _tmp_12;
        // The converted text is bound, not the object itself. A null result from the converter
        // binds NULL at position 12.
        _tmp_12 = __arrayExtraConverter.serialize(value.getArrayExtra());
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_12);
        }
        final String _tmp_13;
        // The extra field is converted the same way and bound at position 13.
        _tmp_13 = __extraConverter.serialize(value.getExtra());
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_13);
        }
      }
    };
    this.__updateAdapterOfGeneralInfo = new EntityDeletionOrUpdateAdapter<Entity.GeneralInfo>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: thirteen SET values in the insert's column order, then the id for
        // WHERE. There is no nullif here, so id 0 only matches a row stored with key 0.
        return "UPDATE OR REPLACE `general_info` SET `id` = ?,`postId` = ?,`cover` = ?,`author` = ?,`title` = ?,`subtitle` = ?,`body` = ?,`category` = ?,`previewType` = ?,`renderType` = ?,`innerMarginType` = ?,`arrayExtra` = ?,`extra` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.GeneralInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getPostId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPostId());
        }
        if (value.getCover() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCover());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCategory());
        }
        if (value.getPreviewType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPreviewType());
        }
        if (value.getRenderType() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRenderType());
        }
        if (value.getInnerMarginType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getInnerMarginType());
        }
        final String _tmp_12;
        // Uses the same converter instance as the insert, so an updated row stores arrayExtra in
        // the same text form.
        _tmp_12 = __arrayExtraConverter.serialize(value.getArrayExtra());
        if (_tmp_12 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_12);
        }
        final String _tmp_13;
        _tmp_13 = __extraConverter.serialize(value.getExtra());
        if (_tmp_13 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_13);
        }
        // The id goes into both position 1 and position 14, so the update keeps the row's key
        // unchanged.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfDeleteEntityById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM general_info WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM general_info";
      }
    };
  }

  @Override
  public void addEntity(final Entity.GeneralInfo entity) {
    // The guard, transaction and commit happen in that order. If the insert throws, the row is
    // rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGeneralInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.GeneralInfo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Applies the update adapter to one item. The count of changed rows is not returned.
      __updateAdapterOfGeneralInfo.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEntityById(final int idItem) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntityById.acquire();
    int _argIndex = 1;
    // Example: idItem 4 binds to the single placeholder and removes the row with id 4. If no such
    // row exists, nothing is deleted and no error is raised.
    _stmt.bindLong(_argIndex, idItem);
    __db.beginTransaction();
    try {
      // The delete runs inside a transaction opened after binding. It is committed only when
      // executeUpdateDelete returns.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back to the shared holder only after the transaction has ended,
      // whether the delete succeeded or threw.
      __preparedStmtOfDeleteEntityById.release(_stmt);
    }
  }

  @Override
  public List<Entity.GeneralInfo> getEntitys() {
    // Rows come back in ascending id order. For example, ids 7, 2 and 5 return as 2, 5, 7.
    final String _sql = "SELECT * FROM general_info ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPostId = CursorUtil.getColumnIndexOrThrow(_cursor, "postId");
      final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPreviewType = CursorUtil.getColumnIndexOrThrow(_cursor, "previewType");
      final int _cursorIndexOfRenderType = CursorUtil.getColumnIndexOrThrow(_cursor, "renderType");
      final int _cursorIndexOfInnerMarginType = CursorUtil.getColumnIndexOrThrow(_cursor, "innerMarginType");
      // The converted columns are located the same way as the plain ones, once and by name, and
      // the lookup throws if either is missing.
      final int _cursorIndexOfArrayExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "arrayExtra");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final List<Entity.GeneralInfo> _result = new ArrayList<Entity.GeneralInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.GeneralInfo _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpPostId;
        if (_cursor.isNull(_cursorIndexOfPostId)) {
          _tmpPostId = null;
        } else {
          _tmpPostId = _cursor.getString(_cursorIndexOfPostId);
        }
        final String _tmpCover;
        if (_cursor.isNull(_cursorIndexOfCover)) {
          _tmpCover = null;
        } else {
          _tmpCover = _cursor.getString(_cursorIndexOfCover);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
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
        final String _tmpCategory;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmpCategory = null;
        } else {
          _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        }
        final String _tmpPreviewType;
        if (_cursor.isNull(_cursorIndexOfPreviewType)) {
          _tmpPreviewType = null;
        } else {
          _tmpPreviewType = _cursor.getString(_cursorIndexOfPreviewType);
        }
        final String _tmpRenderType;
        if (_cursor.isNull(_cursorIndexOfRenderType)) {
          _tmpRenderType = null;
        } else {
          _tmpRenderType = _cursor.getString(_cursorIndexOfRenderType);
        }
        final String _tmpInnerMarginType;
        if (_cursor.isNull(_cursorIndexOfInnerMarginType)) {
          _tmpInnerMarginType = null;
        } else {
          _tmpInnerMarginType = _cursor.getString(_cursorIndexOfInnerMarginType);
        }
        // At this point only the raw stored text is held, with NULL read as null. Turning it back
        // into the structured value happens when the object is built below.
        final String _tmpTextArrayExtra;
        if (_cursor.isNull(_cursorIndexOfArrayExtra)) {
          _tmpTextArrayExtra = null;
        } else {
          _tmpTextArrayExtra = _cursor.getString(_cursorIndexOfArrayExtra);
        }
        final String _tmpTextExtra;
        if (_cursor.isNull(_cursorIndexOfExtra)) {
          _tmpTextExtra = null;
        } else {
          _tmpTextExtra = _cursor.getString(_cursorIndexOfExtra);
        }
        _item = new Entity.GeneralInfo();
        _item.setId(_tmpId);
        _item.setPostId(_tmpPostId);
        _item.setCover(_tmpCover);
        _item.setAuthor(_tmpAuthor);
        _item.setTitle(_tmpTitle);
        _item.setSubtitle(_tmpSubtitle);
        _item.setBody(_tmpBody);
        _item.setCategory(_tmpCategory);
        _item.setPreviewType(_tmpPreviewType);
        _item.setRenderType(_tmpRenderType);
        _item.setInnerMarginType(_tmpInnerMarginType);
        // Deserialization is the reverse of the serialize call used on write, and it receives null
        // whenever the column held NULL.
        _item.setArrayExtra(__arrayExtraConverter.deserialize(_tmpTextArrayExtra));
        _item.setExtra(__extraConverter.deserialize(_tmpTextExtra));
        _result.add(_item);
      }
      // The list has one object per row, in id order, and is empty when the table is.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // Empties the whole table inside a transaction, reusing the compiled DELETE. The statement is
    // returned to the holder in finally.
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

  // Lists no required type converters. The returned list is the immutable empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
