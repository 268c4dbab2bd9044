/*
 * Keeps card data in the voucher_card table through the RoomDatabase passed to the constructor.
 * Inserts go through an adapter that lets SQLite choose the key when id is 0. Updates rewrite the
 * row matched by id, and a shared statement clears the whole table. getEntity reads back at most
 * one row. Each write runs in its own transaction after the same suspending-transaction check.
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
public final class DAOsVoucher_Impl implements DAOs.Voucher {
  private final RoomDatabase __db;

  // Inserts with OR REPLACE, so a card whose nonzero id already exists overwrites that row.
  private final EntityInsertionAdapter<Entity.VoucherCard> __insertionAdapterOfVoucherCard;

  // Rewrites every column of the row whose id equals the card's id.
  private final EntityDeletionOrUpdateAdapter<Entity.VoucherCard> __updateAdapterOfVoucherCard;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  public DAOsVoucher_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucherCard = new EntityInsertionAdapter<Entity.VoucherCard>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns id 0 into NULL, so SQLite assigns a new key. A VoucherCard left at id
        // 0 gets a fresh row, while one with id 4 replaces the row keyed 4.
        return "INSERT OR REPLACE INTO `voucher_card` (`id`,`voucherCardInfo`,`general`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.VoucherCard value) {
        stmt.bindLong(1, value.getId());
        if (value.getVoucherCardInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoucherCardInfo());
        }
        if (value.getGeneral() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGeneral());
        }
      }
    };
    this.__updateAdapterOfVoucherCard = new EntityDeletionOrUpdateAdapter<Entity.VoucherCard>(__db) {
      @Override
      public String createQuery() {
        // The same id is bound as both the new value and the WHERE key, so the key never changes.
        // If no row has that id, nothing is updated.
        return "UPDATE OR REPLACE `voucher_card` SET `id` = ?,`voucherCardInfo` = ?,`general` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.VoucherCard value) {
        stmt.bindLong(1, value.getId());
        if (value.getVoucherCardInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoucherCardInfo());
        }
        if (value.getGeneral() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGeneral());
        }
        // The fourth placeholder is the WHERE id, bound from the same getId as the first.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM voucher_card";
      }
    };
  }

  @Override
  public void addEntity(final Entity.VoucherCard entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVoucherCard.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.VoucherCard item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this single item. The number of changed rows it yields is not
      // passed on to the caller.
      __updateAdapterOfVoucherCard.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Entity.VoucherCard getEntity() {
    // LIMIT 1 with no ORDER BY: if several rows exist, SQLite decides which one comes back.
    final String _sql = "SELECT * FROM voucher_card LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoucherCardInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherCardInfo");
      final int _cursorIndexOfGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "general");
      final Entity.VoucherCard _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpVoucherCardInfo;
        if (_cursor.isNull(_cursorIndexOfVoucherCardInfo)) {
          _tmpVoucherCardInfo = null;
        } else {
          _tmpVoucherCardInfo = _cursor.getString(_cursorIndexOfVoucherCardInfo);
        }
        final String _tmpGeneral;
        if (_cursor.isNull(_cursorIndexOfGeneral)) {
          _tmpGeneral = null;
        } else {
          _tmpGeneral = _cursor.getString(_cursorIndexOfGeneral);
        }
        _result = new Entity.VoucherCard();
        _result.setId(_tmpId);
        _result.setVoucherCardInfo(_tmpVoucherCardInfo);
        _result.setGeneral(_tmpGeneral);
      } else {
        // An empty table gives null, not a default VoucherCard.
        _result = null;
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in one transaction; the table itself remains.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  // Empty because every voucher_card column is an Int or a String, so no converter applies.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
