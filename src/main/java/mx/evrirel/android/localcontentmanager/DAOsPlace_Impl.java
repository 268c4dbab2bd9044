/*
 * Maps Entity.Place objects to and from rows of the SQLite table places through Room. The
 * constructor builds three reusable statement helpers, and each public method runs one of them or
 * a plain select. Writes bind twenty fields by position: the favorite flag is stored as 1 or 0,
 * and the schedule, category and benefit values become strings through three converter instances;
 * getEntities reverses this for each row. Every write method asserts it is not inside a suspending
 * transaction, opens its own transaction, and marks it successful only if the statement returns
 * without throwing. The transaction is ended in finally, so a failed write is rolled back. All
 * calls on one instance share the converters and statements.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO implementation of DAOs.Place, tied to the single RoomDatabase passed to its
 * constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOsPlace_Impl implements DAOs.Place {
  // Database that every statement, query and transaction in this class runs against.
  private final RoomDatabase __db;

  // Built once in the constructor; binds a place to the twenty insert placeholders and executes
  // the statement.
  private final EntityInsertionAdapter<Entity.Place> __insertionAdapterOfPlace;

  // Converter instances are shared by the write binding and the read mapping, so a value stored
  // through serialize is read back through the matching deserialize of the same object.
  private final Entity.Place.ScheduleConverter __scheduleConverter = new Entity.Place.ScheduleConverter();

  private final Entity.Place.CategoryConverter __categoryConverter = new Entity.Place.CategoryConverter();

  private final Entity.Place.BenefitConverter __benefitConverter = new Entity.Place.BenefitConverter();

  // Despite the adapter type's name, this instance is only used for updating rows.
  private final EntityDeletionOrUpdateAdapter<Entity.Place> __updateAdapterOfPlace;

  // Reusable DELETE statement; each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Only creates the helper objects; no SQL runs until a DAO method is called.
  public DAOsPlace_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlace = new EntityInsertionAdapter<Entity.Place>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the bind positions below. Position 1 is id, 4 is stopDescription
        // filled from getName, 6 is routeDescription filled from getDescription, and 18 to 20 hold
        // the converted schedule, category and benefit strings. OR REPLACE means a row that
        // clashes on a unique or primary key is deleted and the new one is written in its place.
        return "INSERT OR REPLACE INTO `places` (`id`,`stopId`,`lat`,`stopDescription`,`routeId`,`routeDescription`,`stopNumber`,`scheduleType`,`validFrom`,`validTo`,`color`,`isFavorite`,`viewType`,`detailContent`,`logo`,`distance`,`destinationType`,`schedule`,`category`,`benefit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Place value) {
        // id and lat are primitives and are bound directly. Each nullable string is checked first,
        // because a null has to go through bindNull rather than bindString.
        stmt.bindLong(1, value.getId());
        if (value.getStopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStopId());
        }
        stmt.bindDouble(3, value.getLat());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRouteId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getStopNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStopNumber());
        }
        if (value.getScheduleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScheduleType());
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValidFrom());
        }
        if (value.getValidTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValidTo());
        }
        if (value.getColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColor());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0; getEntities reads any
        // nonzero value back as true.
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getViewType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getViewType());
        }
        if (value.getDetailContent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetailContent());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogo());
        }
        // distance is a boxed Double, so unlike lat it can be stored as NULL.
        if (value.getDistance() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getDistance());
        }
        if (value.getDestinationType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDestinationType());
        }
        final String _tmp_1;
        // Converter output is checked for null like any other string column, so a converter that
        // returns null leaves the column NULL.
        _tmp_1 = __scheduleConverter.serialize(value.getSchedules());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __categoryConverter.serialize(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __benefitConverter.serialize(value.getBenefit());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
      }
    };
    this.__updateAdapterOfPlace = new EntityDeletionOrUpdateAdapter<Entity.Place>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 20 follow the insert order, and the 21st selects the row by id. If no
        // row has that id, nothing changes. If the new values break a constraint, the row is
        // skipped rather than raising an error.
        return "UPDATE OR IGNORE `places` SET `id` = ?,`stopId` = ?,`lat` = ?,`stopDescription` = ?,`routeId` = ?,`routeDescription` = ?,`stopNumber` = ?,`scheduleType` = ?,`validFrom` = ?,`validTo` = ?,`color` = ?,`isFavorite` = ?,`viewType` = ?,`detailContent` = ?,`logo` = ?,`distance` = ?,`destinationType` = ?,`schedule` = ?,`category` = ?,`benefit` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.Place value) {
        // Positions 1 to 20 repeat the insert binding exactly. A new column must therefore be
        // added in both adapters and in getEntities, at the same position.
        stmt.bindLong(1, value.getId());
        if (value.getStopId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStopId());
        }
        stmt.bindDouble(3, value.getLat());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getRouteId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRouteId());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        if (value.getStopNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStopNumber());
        }
        if (value.getScheduleType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getScheduleType());
        }
        if (value.getValidFrom() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValidFrom());
        }
        if (value.getValidTo() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValidTo());
        }
        if (value.getColor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getColor());
        }
        final int _tmp;
        _tmp = value.isFavorite() ? 1 : 0;
        stmt.bindLong(12, _tmp);
        if (value.getViewType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getViewType());
        }
        if (value.getDetailContent() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDetailContent());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLogo());
        }
        if (value.getDistance() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getDistance());
        }
        if (value.getDestinationType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDestinationType());
        }
        final String _tmp_1;
        _tmp_1 = __scheduleConverter.serialize(value.getSchedules());
        if (_tmp_1 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __categoryConverter.serialize(value.getCategory());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __benefitConverter.serialize(value.getBenefit());
        if (_tmp_3 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_3);
        }
        // Binds the id again for the WHERE clause. Position 1 sets id to this same value, so an
        // update never moves a row to a different id.
        stmt.bindLong(21, value.getId());
      }
    };
    // Shared statement, compiled for reuse and handed out through acquire and release.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in places is removed while the table itself remains.
        final String _query = "DELETE FROM places";
        return _query;
      }
    };
  }

  // Inserts or replaces one place in its own transaction. The assert rejects calls made while a
  // suspending transaction is open on this database.
  @Override
  public void addEntity(final Entity.Place Item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
      // the insert back.
      __insertionAdapterOfPlace.insert(Item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates the row whose id matches item, inside its own transaction.
  @Override
  public void update(final Entity.Place item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, but it is not passed on, so callers cannot tell
      // whether a row with that id existed.
      __updateAdapterOfPlace.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the places table in one transaction.
  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released after endTransaction in
    // finally. It therefore goes back to the shared slot whether or not the delete throws.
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

  // Reads the whole table with no ORDER BY, so the list follows whatever order SQLite returns. An
  // empty table gives an empty list, never null.
  @Override
  public List<Entity.Place> getEntities() {
    final String _sql = "select * from places";
    // 0 is the number of bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false and null mean the cursor is not copied into memory first and no cancellation signal is
    // attached.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by column name once, before the loop. getColumnIndexOrThrow throws
      // if any of these columns is absent, for example after a schema change that renames one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStopId = CursorUtil.getColumnIndexOrThrow(_cursor, "stopId");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      // The stopDescription column feeds setName and routeDescription feeds setDescription,
      // mirroring the write binding.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "stopDescription");
      final int _cursorIndexOfRouteId = CursorUtil.getColumnIndexOrThrow(_cursor, "routeId");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "routeDescription");
      final int _cursorIndexOfStopNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "stopNumber");
      final int _cursorIndexOfScheduleType = CursorUtil.getColumnIndexOrThrow(_cursor, "scheduleType");
      final int _cursorIndexOfValidFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "validFrom");
      final int _cursorIndexOfValidTo = CursorUtil.getColumnIndexOrThrow(_cursor, "validTo");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfDetailContent = CursorUtil.getColumnIndexOrThrow(_cursor, "detailContent");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDestinationType = CursorUtil.getColumnIndexOrThrow(_cursor, "destinationType");
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedule");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
      // getCount sizes the list up front so it does not have to grow while rows are added.
      final List<Entity.Place> _result = new ArrayList<Entity.Place>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Entity.Place _item;
        _item = new Entity.Place();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmp;
        // Each nullable column is tested with isNull before it is read, and NULL maps to a null
        // field.
        if (_cursor.isNull(_cursorIndexOfStopId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStopId);
        }
        _item.setStopId(_tmp);
        _item.setLat(_cursor.getDouble(_cursorIndexOfLat));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfRouteId)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfRouteId);
        }
        _item.setRouteId(_tmp_2);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDescription);
        }
        _item.setDescription(_tmp_3);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfStopNumber)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfStopNumber);
        }
        _item.setStopNumber(_tmp_4);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfScheduleType)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfScheduleType);
        }
        _item.setScheduleType(_tmp_5);
        final String _tmp_6;
        if (_cursor.isNull(_cursorIndexOfValidFrom)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getString(_cursorIndexOfValidFrom);
        }
        _item.setValidFrom(_tmp_6);
        final String _tmp_7;
        if (_cursor.isNull(_cursorIndexOfValidTo)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getString(_cursorIndexOfValidTo);
        }
        _item.setValidTo(_tmp_7);
        final String _tmp_8;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getString(_cursorIndexOfColor);
        }
        _item.setColor(_tmp_8);
        final boolean _tmp_9;
        // Any nonzero integer counts as favorite: 1 gives true and 0 gives false.
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
        _item.setFavorite(_tmp_9);
        final String _tmp_10;
        if (_cursor.isNull(_cursorIndexOfViewType)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getString(_cursorIndexOfViewType);
        }
        _item.setViewType(_tmp_10);
        final String _tmp_11;
        if (_cursor.isNull(_cursorIndexOfDetailContent)) {
          _tmp_11 = null;
        } else {
          _tmp_11 = _cursor.getString(_cursorIndexOfDetailContent);
        }
        _item.setDetailContent(_tmp_11);
        final String _tmp_12;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmp_12 = null;
        } else {
          _tmp_12 = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmp_12);
        final Double _tmp_13;
        // The isNull test keeps a stored NULL distance as null; getDouble alone would yield 0.0
        // for it.
        if (_cursor.isNull(_cursorIndexOfDistance)) {
          _tmp_13 = null;
        } else {
          _tmp_13 = _cursor.getDouble(_cursorIndexOfDistance);
        }
        _item.setDistance(_tmp_13);
        final String _tmp_14;
        if (_cursor.isNull(_cursorIndexOfDestinationType)) {
          _tmp_14 = null;
        } else {
          _tmp_14 = _cursor.getString(_cursorIndexOfDestinationType);
        }
        _item.setDestinationType(_tmp_14);
        final String _tmp_15;
        if (_cursor.isNull(_cursorIndexOfSchedules)) {
          _tmp_15 = null;
        } else {
          _tmp_15 = _cursor.getString(_cursorIndexOfSchedules);
        }
        // The raw string, or null for a NULL column, goes to the same converter instance that
        // produced it on write.
        _item.setSchedules(__scheduleConverter.deserialize(_tmp_15));
        final String _tmp_16;
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _tmp_16 = null;
        } else {
          _tmp_16 = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.setCategory(__categoryConverter.deserialize(_tmp_16));
        final String _tmp_17;
        if (_cursor.isNull(_cursorIndexOfBenefit)) {
          _tmp_17 = null;
        } else {
          _tmp_17 = _cursor.getString(_cursorIndexOfBenefit);
        }
        _item.setBenefit(__benefitConverter.deserialize(_tmp_17));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run in finally, so neither leaks if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Empty because this class creates its three converters itself instead of having them supplied
  // by the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
