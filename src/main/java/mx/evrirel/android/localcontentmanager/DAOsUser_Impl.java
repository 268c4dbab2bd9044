/*
 * Stores and loads user records in a local SQLite table named user through Room, fulfilling the
 * DAOs.User contract. The constructor builds three reusable statements: an INSERT OR REPLACE
 * adapter used by addEntity and addUser, an UPDATE OR IGNORE adapter keyed by controlNumber used
 * by update, and a shared DELETE used by deleteTable. Each write method opens its own transaction
 * on the RoomDatabase given to the constructor and commits only if the statement did not throw.
 * Both getEntity overloads run a SELECT, look up every column index by name, and copy the first
 * row into a new Entity.User, or return null when no row comes back. Nullable Boolean fields are
 * stored as 1, 0 or NULL, and the score field passes through one ScoreConverter instance that
 * reads and writes share.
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

import java.util.Collections;
import java.util.List;

/**
 * Every public method here runs synchronously on the calling thread and blocks until SQLite
 * finishes.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOsUser_Impl implements DAOs.User {
  // Every statement, query and transaction in this class runs against this database. The
  // constructor sets it once and it is never replaced.
  private final RoomDatabase __db;

  // Holds the 35-column insert and its binder. addEntity and addUser both go through it, so a
  // change to the column list affects both methods.
  private final EntityInsertionAdapter<Entity.User> __insertionAdapterOfUser;

  // Holds the update statement and its binder. The statement has 36 parameters: all 35 columns,
  // then the controlNumber used to find the row.
  private final EntityDeletionOrUpdateAdapter<Entity.User> __updateAdapterOfUser;

  // Turns the score value into its stored String and back. Both bind methods and both getEntity
  // overloads use this one instance, so the stored format stays consistent between writes and
  // reads.
  private final Entity.User.ScoreConverter __scoreConverter = new Entity.User.ScoreConverter();

  // A DELETE statement that deleteTable can reuse through acquire and release, so repeated calls
  // need not build the SQL again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Only builds the adapters and the shared statement; no SQL runs until one of the DAO methods
  // below is called.
  public DAOsUser_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<Entity.User>(__db) {
      @Override
      public String createQuery() {
        // The n-th column in this list receives placeholder n, which bind fills by index. Adding,
        // removing or reordering a column means changing this list and every later index in bind.
        // OR REPLACE means that when a new row conflicts with an existing row on a unique or
        // primary key, the old row is removed and the new one is written in full. Re-adding a user
        // therefore overwrites every column rather than failing.
        return "INSERT OR REPLACE INTO `user` (`controlNumber`,`userName`,`name`,`lastName`,`mothersLastName`,`personalCellphoneNumber`,`companyEmail`,`funcion`,`uo`,`uoDescription`,`idUo`,`directBossControlNumber`,`birthdate`,`gender`,`admissionDate`,`status`,`type`,`typeDescription`,`workingShift`,`dailyWorkingShift`,`substitutionWorkingShift`,`editableCellPhoneNumber`,`editableTelephoneExtension`,`picture`,`chatPicture`,`color`,`chatStatus`,`score`,`isHeader`,`header`,`canShare`,`isSelected`,`fullname`,`groupOwner`,`userType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.User value) {
        if (value.getControlNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getControlNumber());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getMothersLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMothersLastName());
        }
        if (value.getPersonalCellphoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonalCellphoneNumber());
        }
        if (value.getCompanyEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyEmail());
        }
        if (value.getFuncion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFuncion());
        }
        if (value.getUo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUo());
        }
        if (value.getUoDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUoDescription());
        }
        if (value.getIdUo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdUo());
        }
        if (value.getDirectBossControlNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectBossControlNumber());
        }
        if (value.getBirthdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirthdate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getAdmissionDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAdmissionDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        if (value.getTypeDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTypeDescription());
        }
        if (value.getWorkingShift() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWorkingShift());
        }
        if (value.getDailyWorkingShift() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDailyWorkingShift());
        }
        if (value.getSubstitutionWorkingShift() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubstitutionWorkingShift());
        }
        if (value.getEditableCellPhoneNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEditableCellPhoneNumber());
        }
        if (value.getEditableTelephoneExtension() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEditableTelephoneExtension());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPicture());
        }
        if (value.getChatPicture() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getChatPicture());
        }
        if (value.getColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getColor());
        }
        if (value.getChatStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChatStatus());
        }
        // The converter's output, not the raw score, is what gets stored. If serialize returns
        // null, the column is written as NULL.
        final String _tmp = __scoreConverter.serialize(value.getScore());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        // isHeader is a nullable Boolean and is stored in three states: null binds NULL, true
        // binds 1, false binds 0. For example, Boolean.TRUE is stored as the integer 1.
        final Integer _tmp_1;
        if (value.isHeader() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isHeader() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        if (value.getHeader() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHeader());
        }
        // canShare uses the same three-state encoding as isHeader, so a missing value can still be
        // told apart from false once it is read back.
        final Integer _tmp_2;
        if (value.getCanShare() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCanShare() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_2);
        }
        // isSelected returns a primitive, so this column always receives 0 or 1 and is never bound
        // as NULL.
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        if (value.getFullname() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFullname());
        }
        // groupOwner follows the same null/1/0 rule as isHeader and canShare.
        final Integer _tmp_4;
        if (value.getGroupOwner() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getGroupOwner() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_4);
        }
        // userType is the last of the 35 columns, so placeholder 35 closes the VALUES list
        // exactly.
        if (value.getUserType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUserType());
        }
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<Entity.User>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites all 35 columns, and WHERE picks the row by controlNumber. Fields that are
        // null on the passed entity therefore become NULL in the row. OR IGNORE makes SQLite skip
        // the row when the update breaks a constraint, instead of aborting with an error.
        return "UPDATE OR IGNORE `user` SET `controlNumber` = ?,`userName` = ?,`name` = ?,`lastName` = ?,`mothersLastName` = ?,`personalCellphoneNumber` = ?,`companyEmail` = ?,`funcion` = ?,`uo` = ?,`uoDescription` = ?,`idUo` = ?,`directBossControlNumber` = ?,`birthdate` = ?,`gender` = ?,`admissionDate` = ?,`status` = ?,`type` = ?,`typeDescription` = ?,`workingShift` = ?,`dailyWorkingShift` = ?,`substitutionWorkingShift` = ?,`editableCellPhoneNumber` = ?,`editableTelephoneExtension` = ?,`picture` = ?,`chatPicture` = ?,`color` = ?,`chatStatus` = ?,`score` = ?,`isHeader` = ?,`header` = ?,`canShare` = ?,`isSelected` = ?,`fullname` = ?,`groupOwner` = ?,`userType` = ? WHERE `controlNumber` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.User value) {
        // Placeholders 1 to 35 are bound exactly as in the insert binder above. Any column change
        // must be made in both binders and in both SQL strings.
        if (value.getControlNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getControlNumber());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserName());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastName());
        }
        if (value.getMothersLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMothersLastName());
        }
        if (value.getPersonalCellphoneNumber() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPersonalCellphoneNumber());
        }
        if (value.getCompanyEmail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCompanyEmail());
        }
        if (value.getFuncion() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFuncion());
        }
        if (value.getUo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUo());
        }
        if (value.getUoDescription() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUoDescription());
        }
        if (value.getIdUo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdUo());
        }
        if (value.getDirectBossControlNumber() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDirectBossControlNumber());
        }
        if (value.getBirthdate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBirthdate());
        }
        if (value.getGender() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getGender());
        }
        if (value.getAdmissionDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAdmissionDate());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStatus());
        }
        if (value.getType() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getType());
        }
        if (value.getTypeDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getTypeDescription());
        }
        if (value.getWorkingShift() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getWorkingShift());
        }
        if (value.getDailyWorkingShift() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getDailyWorkingShift());
        }
        if (value.getSubstitutionWorkingShift() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSubstitutionWorkingShift());
        }
        if (value.getEditableCellPhoneNumber() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEditableCellPhoneNumber());
        }
        if (value.getEditableTelephoneExtension() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getEditableTelephoneExtension());
        }
        if (value.getPicture() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getPicture());
        }
        if (value.getChatPicture() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getChatPicture());
        }
        if (value.getColor() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getColor());
        }
        if (value.getChatStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getChatStatus());
        }
        // Uses the same converter as the insert path, so an updated score is stored in the same
        // form that getEntity later deserializes.
        final String _tmp = __scoreConverter.serialize(value.getScore());
        if (_tmp == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, _tmp);
        }
        final Integer _tmp_1;
        if (value.isHeader() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.isHeader() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, _tmp_1);
        }
        if (value.getHeader() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getHeader());
        }
        final Integer _tmp_2;
        if (value.getCanShare() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getCanShare() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindLong(31, _tmp_2);
        }
        // As in the insert path, isSelected is always written as 0 or 1.
        final int _tmp_3;
        _tmp_3 = value.isSelected() ? 1 : 0;
        stmt.bindLong(32, _tmp_3);
        if (value.getFullname() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getFullname());
        }
        final Integer _tmp_4;
        if (value.getGroupOwner() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getGroupOwner() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindLong(34, _tmp_4);
        }
        if (value.getUserType() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getUserType());
        }
        // Placeholder 36 is the WHERE value. It is the same controlNumber that goes into
        // placeholder 1, so the key column is set to the value it already matched, and an update
        // can never move a row to a new control number. Example: an entity with controlNumber "A1"
        // changes only the row whose controlNumber is "A1"; if no such row exists, nothing is
        // written.
        if (value.getControlNumber() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getControlNumber());
        }
      }
    };
    // Has no placeholders, so deleteTable binds nothing before running it.
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row of the user table is removed.
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  // Inserts every item of the list inside one transaction. If any insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls back, so the list is stored all
  // or nothing. An empty list still opens and commits a transaction but writes no rows.
  @Override
  public void addEntity(final List<Entity.User> items) {
    // Room's guard runs before any work. It throws rather than let this blocking call run while a
    // suspending Room transaction is in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the shared insert once per element. Because of OR REPLACE, two items in the list that
      // share a key leave only the later one in the table.
      __insertionAdapterOfUser.insert(items);
      // Reached only when every insert succeeded. Marking success is what lets endTransaction
      // commit instead of rolling back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction always ends, even when insert throws. It commits if
      // marked successful and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Inserts a single user in its own transaction, with the same replace-on-conflict rule as
  // addEntity.
  @Override
  public void addUser(final Entity.User users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row whose controlNumber equals the item's. handle returns the number of affected
  // rows, but this method discards it, so a caller cannot tell whether any row matched.
  @Override
  public void update(final Entity.User item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the item through the update adapter above and executes the statement within
      // the open transaction.
      __updateAdapterOfUser.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empties the user table in one transaction and leaves the table itself in place.
  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after it
    // closes. This returns it to the shared slot even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored; calling this on an empty table simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release must come after endTransaction and must always run, otherwise the shared statement
      // is never handed back for the next deleteTable call.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  // Returns one user from the table, or null when the table is empty. It reads only the first row
  // the cursor yields.
  @Override
  public Entity.User getEntity() {
    // Neither WHERE nor ORDER BY is used. When the table holds several rows, SQLite decides which
    // one comes first, and the others are never read.
    final String _sql = "select * from user ";
    // Takes a query object with zero bind arguments from Room's pool; the finally block below
    // hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the SELECT directly; this method opens no transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is looked up by name once, before any row is read. If the table lacks
      // one of these columns, the lookup throws before an entity is built, so the mapping below
      // can rely on each index being valid.
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMothersLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "mothersLastName");
      final int _cursorIndexOfPersonalCellphoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personalCellphoneNumber");
      final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
      final int _cursorIndexOfFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "funcion");
      final int _cursorIndexOfUo = CursorUtil.getColumnIndexOrThrow(_cursor, "uo");
      final int _cursorIndexOfUoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "uoDescription");
      final int _cursorIndexOfIdUo = CursorUtil.getColumnIndexOrThrow(_cursor, "idUo");
      final int _cursorIndexOfDirectBossControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "directBossControlNumber");
      final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAdmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
      final int _cursorIndexOfWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "workingShift");
      final int _cursorIndexOfDailyWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyWorkingShift");
      final int _cursorIndexOfSubstitutionWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutionWorkingShift");
      final int _cursorIndexOfEditableCellPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "editableCellPhoneNumber");
      final int _cursorIndexOfEditableTelephoneExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "editableTelephoneExtension");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfChatPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "chatPicture");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfChatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatStatus");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
      final int _cursorIndexOfGroupOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "groupOwner");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final Entity.User _result;
      // moveToFirst returns false when the query returned no rows, and that case leads to the null
      // result in the else branch.
      if (_cursor.moveToFirst()) {
        _result = new Entity.User();
        final String _tmpControlNumber;
        // Each String column follows the same pattern: an SQL NULL becomes a Java null, and
        // anything else is read as text and passed to the matching setter.
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        _result.setControlNumber(_tmpControlNumber);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpMothersLastName;
        if (_cursor.isNull(_cursorIndexOfMothersLastName)) {
          _tmpMothersLastName = null;
        } else {
          _tmpMothersLastName = _cursor.getString(_cursorIndexOfMothersLastName);
        }
        _result.setMothersLastName(_tmpMothersLastName);
        final String _tmpPersonalCellphoneNumber;
        if (_cursor.isNull(_cursorIndexOfPersonalCellphoneNumber)) {
          _tmpPersonalCellphoneNumber = null;
        } else {
          _tmpPersonalCellphoneNumber = _cursor.getString(_cursorIndexOfPersonalCellphoneNumber);
        }
        _result.setPersonalCellphoneNumber(_tmpPersonalCellphoneNumber);
        final String _tmpCompanyEmail;
        if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
          _tmpCompanyEmail = null;
        } else {
          _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
        }
        _result.setCompanyEmail(_tmpCompanyEmail);
        final String _tmpFuncion;
        if (_cursor.isNull(_cursorIndexOfFuncion)) {
          _tmpFuncion = null;
        } else {
          _tmpFuncion = _cursor.getString(_cursorIndexOfFuncion);
        }
        _result.setFuncion(_tmpFuncion);
        final String _tmpUo;
        if (_cursor.isNull(_cursorIndexOfUo)) {
          _tmpUo = null;
        } else {
          _tmpUo = _cursor.getString(_cursorIndexOfUo);
        }
        _result.setUo(_tmpUo);
        final String _tmpUoDescription;
        if (_cursor.isNull(_cursorIndexOfUoDescription)) {
          _tmpUoDescription = null;
        } else {
          _tmpUoDescription = _cursor.getString(_cursorIndexOfUoDescription);
        }
        _result.setUoDescription(_tmpUoDescription);
        final String _tmpIdUo;
        if (_cursor.isNull(_cursorIndexOfIdUo)) {
          _tmpIdUo = null;
        } else {
          _tmpIdUo = _cursor.getString(_cursorIndexOfIdUo);
        }
        _result.setIdUo(_tmpIdUo);
        final String _tmpDirectBossControlNumber;
        if (_cursor.isNull(_cursorIndexOfDirectBossControlNumber)) {
          _tmpDirectBossControlNumber = null;
        } else {
          _tmpDirectBossControlNumber = _cursor.getString(_cursorIndexOfDirectBossControlNumber);
        }
        _result.setDirectBossControlNumber(_tmpDirectBossControlNumber);
        final String _tmpBirthdate;
        if (_cursor.isNull(_cursorIndexOfBirthdate)) {
          _tmpBirthdate = null;
        } else {
          _tmpBirthdate = _cursor.getString(_cursorIndexOfBirthdate);
        }
        _result.setBirthdate(_tmpBirthdate);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpAdmissionDate;
        if (_cursor.isNull(_cursorIndexOfAdmissionDate)) {
          _tmpAdmissionDate = null;
        } else {
          _tmpAdmissionDate = _cursor.getString(_cursorIndexOfAdmissionDate);
        }
        _result.setAdmissionDate(_tmpAdmissionDate);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTypeDescription;
        if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
          _tmpTypeDescription = null;
        } else {
          _tmpTypeDescription = _cursor.getString(_cursorIndexOfTypeDescription);
        }
        _result.setTypeDescription(_tmpTypeDescription);
        final String _tmpWorkingShift;
        if (_cursor.isNull(_cursorIndexOfWorkingShift)) {
          _tmpWorkingShift = null;
        } else {
          _tmpWorkingShift = _cursor.getString(_cursorIndexOfWorkingShift);
        }
        _result.setWorkingShift(_tmpWorkingShift);
        final String _tmpDailyWorkingShift;
        if (_cursor.isNull(_cursorIndexOfDailyWorkingShift)) {
          _tmpDailyWorkingShift = null;
        } else {
          _tmpDailyWorkingShift = _cursor.getString(_cursorIndexOfDailyWorkingShift);
        }
        _result.setDailyWorkingShift(_tmpDailyWorkingShift);
        final String _tmpSubstitutionWorkingShift;
        if (_cursor.isNull(_cursorIndexOfSubstitutionWorkingShift)) {
          _tmpSubstitutionWorkingShift = null;
        } else {
          _tmpSubstitutionWorkingShift = _cursor.getString(_cursorIndexOfSubstitutionWorkingShift);
        }
        _result.setSubstitutionWorkingShift(_tmpSubstitutionWorkingShift);
        final String _tmpEditableCellPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfEditableCellPhoneNumber)) {
          _tmpEditableCellPhoneNumber = null;
        } else {
          _tmpEditableCellPhoneNumber = _cursor.getString(_cursorIndexOfEditableCellPhoneNumber);
        }
        _result.setEditableCellPhoneNumber(_tmpEditableCellPhoneNumber);
        final String _tmpEditableTelephoneExtension;
        if (_cursor.isNull(_cursorIndexOfEditableTelephoneExtension)) {
          _tmpEditableTelephoneExtension = null;
        } else {
          _tmpEditableTelephoneExtension = _cursor.getString(_cursorIndexOfEditableTelephoneExtension);
        }
        _result.setEditableTelephoneExtension(_tmpEditableTelephoneExtension);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        _result.setPicture(_tmpPicture);
        final String _tmpChatPicture;
        if (_cursor.isNull(_cursorIndexOfChatPicture)) {
          _tmpChatPicture = null;
        } else {
          _tmpChatPicture = _cursor.getString(_cursorIndexOfChatPicture);
        }
        _result.setChatPicture(_tmpChatPicture);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpChatStatus;
        if (_cursor.isNull(_cursorIndexOfChatStatus)) {
          _tmpChatStatus = null;
        } else {
          _tmpChatStatus = _cursor.getString(_cursorIndexOfChatStatus);
        }
        _result.setChatStatus(_tmpChatStatus);
        // A NULL score column is passed to deserialize as null. Whatever the converter returns for
        // null is what the entity receives.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfScore);
        }
        _result.setScore(__scoreConverter.deserialize(_tmp));
        // Decodes the stored isHeader integer in three states: NULL gives null, 0 gives false, and
        // any other value gives true. For example, a stored 1 or 5 both read back as true.
        final Boolean _tmpIsHeader;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsHeader)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsHeader);
        }
        if (_tmp_1 == null) {
          _tmpIsHeader = null;
        } else {
          _tmpIsHeader = _tmp_1 != 0;
        }
        _result.setHeader(_tmpIsHeader);
        // Reads the header text column inline. NULL stays null, otherwise the stored string is
        // passed on.
        _result.setHeader(_cursor.isNull(_cursorIndexOfHeader) ? null : _cursor.getString(_cursorIndexOfHeader));
        final Boolean _tmpCanShare;
        final Integer _tmp_2;
        // canShare is decoded with the same rule as isHeader, so a NULL written for a null
        // canShare reads back as null rather than false.
        if (_cursor.isNull(_cursorIndexOfCanShare)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCanShare);
        }
        if (_tmp_2 == null) {
          _tmpCanShare = null;
        } else {
          _tmpCanShare = _tmp_2 != 0;
        }
        _result.setCanShare(_tmpCanShare);
        // isSelected is read with no NULL check, because the write path always stores 0 or 1. Any
        // non-zero value becomes true.
        final boolean _tmpIsSelected;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _result.setSelected(_tmpIsSelected);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        _result.setFullname(_tmpFullname);
        final Boolean _tmpGroupOwner;
        final Integer _tmp_4;
        // groupOwner is decoded by the same null/0/non-zero rule.
        if (_cursor.isNull(_cursorIndexOfGroupOwner)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfGroupOwner);
        }
        if (_tmp_4 == null) {
          _tmpGroupOwner = null;
        } else {
          _tmpGroupOwner = _tmp_4 != 0;
        }
        _result.setGroupOwner(_tmpGroupOwner);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
      } else {
        // Covers the empty result, so callers must handle a null user.
        _result = null;
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor is closed and the pooled query released even when a column
      // lookup or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the user whose controlNumber equals control, or null when no row matches. The row is
  // mapped field by field exactly as in the parameterless overload.
  @Override
  public Entity.User getEntity(final String control) {
    // If several rows shared a controlNumber, only the first one the cursor yields would be read.
    final String _sql = "select * from user where controlNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null control binds SQL NULL. Since controlNumber = NULL is never true in SQL, a null
    // argument always produces a null result, not a row whose controlNumber is NULL.
    if (control == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, control);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the filtered SELECT without opening a transaction of its own.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name up front. A missing column throws here, before any row
      // is read.
      final int _cursorIndexOfControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "controlNumber");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfMothersLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "mothersLastName");
      final int _cursorIndexOfPersonalCellphoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "personalCellphoneNumber");
      final int _cursorIndexOfCompanyEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "companyEmail");
      final int _cursorIndexOfFuncion = CursorUtil.getColumnIndexOrThrow(_cursor, "funcion");
      final int _cursorIndexOfUo = CursorUtil.getColumnIndexOrThrow(_cursor, "uo");
      final int _cursorIndexOfUoDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "uoDescription");
      final int _cursorIndexOfIdUo = CursorUtil.getColumnIndexOrThrow(_cursor, "idUo");
      final int _cursorIndexOfDirectBossControlNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "directBossControlNumber");
      final int _cursorIndexOfBirthdate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfAdmissionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "admissionDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "typeDescription");
      final int _cursorIndexOfWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "workingShift");
      final int _cursorIndexOfDailyWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyWorkingShift");
      final int _cursorIndexOfSubstitutionWorkingShift = CursorUtil.getColumnIndexOrThrow(_cursor, "substitutionWorkingShift");
      final int _cursorIndexOfEditableCellPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "editableCellPhoneNumber");
      final int _cursorIndexOfEditableTelephoneExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "editableTelephoneExtension");
      final int _cursorIndexOfPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "picture");
      final int _cursorIndexOfChatPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "chatPicture");
      final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
      final int _cursorIndexOfChatStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "chatStatus");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfIsHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "isHeader");
      final int _cursorIndexOfHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "header");
      final int _cursorIndexOfCanShare = CursorUtil.getColumnIndexOrThrow(_cursor, "canShare");
      final int _cursorIndexOfIsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelected");
      final int _cursorIndexOfFullname = CursorUtil.getColumnIndexOrThrow(_cursor, "fullname");
      final int _cursorIndexOfGroupOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "groupOwner");
      final int _cursorIndexOfUserType = CursorUtil.getColumnIndexOrThrow(_cursor, "userType");
      final Entity.User _result;
      // At most the first matching row is read, and an empty result leads to the null in the else
      // branch.
      if (_cursor.moveToFirst()) {
        _result = new Entity.User();
        final String _tmpControlNumber;
        if (_cursor.isNull(_cursorIndexOfControlNumber)) {
          _tmpControlNumber = null;
        } else {
          _tmpControlNumber = _cursor.getString(_cursorIndexOfControlNumber);
        }
        _result.setControlNumber(_tmpControlNumber);
        final String _tmpUserName;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUserName = null;
        } else {
          _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUserName(_tmpUserName);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final String _tmpLastName;
        if (_cursor.isNull(_cursorIndexOfLastName)) {
          _tmpLastName = null;
        } else {
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
        }
        _result.setLastName(_tmpLastName);
        final String _tmpMothersLastName;
        if (_cursor.isNull(_cursorIndexOfMothersLastName)) {
          _tmpMothersLastName = null;
        } else {
          _tmpMothersLastName = _cursor.getString(_cursorIndexOfMothersLastName);
        }
        _result.setMothersLastName(_tmpMothersLastName);
        final String _tmpPersonalCellphoneNumber;
        if (_cursor.isNull(_cursorIndexOfPersonalCellphoneNumber)) {
          _tmpPersonalCellphoneNumber = null;
        } else {
          _tmpPersonalCellphoneNumber = _cursor.getString(_cursorIndexOfPersonalCellphoneNumber);
        }
        _result.setPersonalCellphoneNumber(_tmpPersonalCellphoneNumber);
        final String _tmpCompanyEmail;
        if (_cursor.isNull(_cursorIndexOfCompanyEmail)) {
          _tmpCompanyEmail = null;
        } else {
          _tmpCompanyEmail = _cursor.getString(_cursorIndexOfCompanyEmail);
        }
        _result.setCompanyEmail(_tmpCompanyEmail);
        final String _tmpFuncion;
        if (_cursor.isNull(_cursorIndexOfFuncion)) {
          _tmpFuncion = null;
        } else {
          _tmpFuncion = _cursor.getString(_cursorIndexOfFuncion);
        }
        _result.setFuncion(_tmpFuncion);
        final String _tmpUo;
        if (_cursor.isNull(_cursorIndexOfUo)) {
          _tmpUo = null;
        } else {
          _tmpUo = _cursor.getString(_cursorIndexOfUo);
        }
        _result.setUo(_tmpUo);
        final String _tmpUoDescription;
        if (_cursor.isNull(_cursorIndexOfUoDescription)) {
          _tmpUoDescription = null;
        } else {
          _tmpUoDescription = _cursor.getString(_cursorIndexOfUoDescription);
        }
        _result.setUoDescription(_tmpUoDescription);
        final String _tmpIdUo;
        if (_cursor.isNull(_cursorIndexOfIdUo)) {
          _tmpIdUo = null;
        } else {
          _tmpIdUo = _cursor.getString(_cursorIndexOfIdUo);
        }
        _result.setIdUo(_tmpIdUo);
        final String _tmpDirectBossControlNumber;
        if (_cursor.isNull(_cursorIndexOfDirectBossControlNumber)) {
          _tmpDirectBossControlNumber = null;
        } else {
          _tmpDirectBossControlNumber = _cursor.getString(_cursorIndexOfDirectBossControlNumber);
        }
        _result.setDirectBossControlNumber(_tmpDirectBossControlNumber);
        final String _tmpBirthdate;
        if (_cursor.isNull(_cursorIndexOfBirthdate)) {
          _tmpBirthdate = null;
        } else {
          _tmpBirthdate = _cursor.getString(_cursorIndexOfBirthdate);
        }
        _result.setBirthdate(_tmpBirthdate);
        final String _tmpGender;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmpGender = null;
        } else {
          _tmpGender = _cursor.getString(_cursorIndexOfGender);
        }
        _result.setGender(_tmpGender);
        final String _tmpAdmissionDate;
        if (_cursor.isNull(_cursorIndexOfAdmissionDate)) {
          _tmpAdmissionDate = null;
        } else {
          _tmpAdmissionDate = _cursor.getString(_cursorIndexOfAdmissionDate);
        }
        _result.setAdmissionDate(_tmpAdmissionDate);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.setStatus(_tmpStatus);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpTypeDescription;
        if (_cursor.isNull(_cursorIndexOfTypeDescription)) {
          _tmpTypeDescription = null;
        } else {
          _tmpTypeDescription = _cursor.getString(_cursorIndexOfTypeDescription);
        }
        _result.setTypeDescription(_tmpTypeDescription);
        final String _tmpWorkingShift;
        if (_cursor.isNull(_cursorIndexOfWorkingShift)) {
          _tmpWorkingShift = null;
        } else {
          _tmpWorkingShift = _cursor.getString(_cursorIndexOfWorkingShift);
        }
        _result.setWorkingShift(_tmpWorkingShift);
        final String _tmpDailyWorkingShift;
        if (_cursor.isNull(_cursorIndexOfDailyWorkingShift)) {
          _tmpDailyWorkingShift = null;
        } else {
          _tmpDailyWorkingShift = _cursor.getString(_cursorIndexOfDailyWorkingShift);
        }
        _result.setDailyWorkingShift(_tmpDailyWorkingShift);
        final String _tmpSubstitutionWorkingShift;
        if (_cursor.isNull(_cursorIndexOfSubstitutionWorkingShift)) {
          _tmpSubstitutionWorkingShift = null;
        } else {
          _tmpSubstitutionWorkingShift = _cursor.getString(_cursorIndexOfSubstitutionWorkingShift);
        }
        _result.setSubstitutionWorkingShift(_tmpSubstitutionWorkingShift);
        final String _tmpEditableCellPhoneNumber;
        if (_cursor.isNull(_cursorIndexOfEditableCellPhoneNumber)) {
          _tmpEditableCellPhoneNumber = null;
        } else {
          _tmpEditableCellPhoneNumber = _cursor.getString(_cursorIndexOfEditableCellPhoneNumber);
        }
        _result.setEditableCellPhoneNumber(_tmpEditableCellPhoneNumber);
        final String _tmpEditableTelephoneExtension;
        if (_cursor.isNull(_cursorIndexOfEditableTelephoneExtension)) {
          _tmpEditableTelephoneExtension = null;
        } else {
          _tmpEditableTelephoneExtension = _cursor.getString(_cursorIndexOfEditableTelephoneExtension);
        }
        _result.setEditableTelephoneExtension(_tmpEditableTelephoneExtension);
        final String _tmpPicture;
        if (_cursor.isNull(_cursorIndexOfPicture)) {
          _tmpPicture = null;
        } else {
          _tmpPicture = _cursor.getString(_cursorIndexOfPicture);
        }
        _result.setPicture(_tmpPicture);
        final String _tmpChatPicture;
        if (_cursor.isNull(_cursorIndexOfChatPicture)) {
          _tmpChatPicture = null;
        } else {
          _tmpChatPicture = _cursor.getString(_cursorIndexOfChatPicture);
        }
        _result.setChatPicture(_tmpChatPicture);
        final String _tmpColor;
        if (_cursor.isNull(_cursorIndexOfColor)) {
          _tmpColor = null;
        } else {
          _tmpColor = _cursor.getString(_cursorIndexOfColor);
        }
        _result.setColor(_tmpColor);
        final String _tmpChatStatus;
        if (_cursor.isNull(_cursorIndexOfChatStatus)) {
          _tmpChatStatus = null;
        } else {
          _tmpChatStatus = _cursor.getString(_cursorIndexOfChatStatus);
        }
        _result.setChatStatus(_tmpChatStatus);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfScore)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfScore);
        }
        // The score is decoded through the same converter instance used when writing, so both
        // sides agree on the stored form.
        _result.setScore(__scoreConverter.deserialize(_tmp));
        final Boolean _tmpIsHeader;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsHeader)) {
          _tmp_1 = null;
        } else {
          // The stored isHeader integer becomes a Boolean by the null/0/non-zero rule, so a stored
          // 0 reads back as false.
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsHeader);
        }
        if (_tmp_1 == null) {
          _tmpIsHeader = null;
        } else {
          _tmpIsHeader = _tmp_1 != 0;
        }
        _result.setHeader(_tmpIsHeader);
        _result.setHeader(_cursor.isNull(_cursorIndexOfHeader) ? null : _cursor.getString(_cursorIndexOfHeader));
        final Boolean _tmpCanShare;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfCanShare)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfCanShare);
        }
        if (_tmp_2 == null) {
          _tmpCanShare = null;
        } else {
          _tmpCanShare = _tmp_2 != 0;
        }
        _result.setCanShare(_tmpCanShare);
        final boolean _tmpIsSelected;
        final int _tmp_3;
        // isSelected is read without a NULL check, relying on the write path always storing 0 or
        // 1.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsSelected);
        _tmpIsSelected = _tmp_3 != 0;
        _result.setSelected(_tmpIsSelected);
        final String _tmpFullname;
        if (_cursor.isNull(_cursorIndexOfFullname)) {
          _tmpFullname = null;
        } else {
          _tmpFullname = _cursor.getString(_cursorIndexOfFullname);
        }
        _result.setFullname(_tmpFullname);
        final Boolean _tmpGroupOwner;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfGroupOwner)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfGroupOwner);
        }
        if (_tmp_4 == null) {
          _tmpGroupOwner = null;
        } else {
          _tmpGroupOwner = _tmp_4 != 0;
        }
        _result.setGroupOwner(_tmpGroupOwner);
        final String _tmpUserType;
        if (_cursor.isNull(_cursorIndexOfUserType)) {
          _tmpUserType = null;
        } else {
          _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        }
        _result.setUserType(_tmpUserType);
      } else {
        // No row matched the control number, so the caller gets null.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen in finally, so both run even when
      // mapping fails partway.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because this DAO needs no type converter supplied from outside; the
  // score converter is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
