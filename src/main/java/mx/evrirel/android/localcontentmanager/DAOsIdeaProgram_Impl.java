/*
 * Stores, updates, deletes and reads Idea records in the SQLite table `idea` through a Room
 * database, implementing DAOs.IdeaProgram. The constructor builds one insertion adapter, one
 * update adapter and three reusable delete statements, all bound to the same database. Each write
 * method runs its statement inside a transaction on that database, so a failure rolls the change
 * back. Each read runs a SELECT, looks up every column index by name once, then copies each row
 * into a new Idea. While copying, it turns SQL NULL into null for the text and author fields and
 * turns the three 0/1 integer columns back into booleans. Statements, queries and cursors are
 * handed back in finally blocks, so an exception does not leak them.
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

import mx.evrirel.android.localcontentmanager.Entity.Idea;

/**
 * Unchecked and deprecation warnings are silenced for the whole class. Instances keep no per-call
 * data; every call acquires what it needs from the shared adapters and statements and gives it
 * back before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DAOsIdeaProgram_Impl implements DAOs.IdeaProgram {
  // Single database that owns every adapter and statement below. It is also the object that opens
  // and ends transactions and runs the SELECT queries.
  private final RoomDatabase __db;

  // Writes one Idea per insert call. Its INSERT OR REPLACE means a row whose key already exists is
  // overwritten rather than rejected.
  private final EntityInsertionAdapter<Idea> __insertionAdapterOfIdea;

  // Rewrites an existing row whose innerId equals the Idea's innerId. A row that is absent is
  // simply not touched.
  private final EntityDeletionOrUpdateAdapter<Idea> __updateAdapterOfIdea;

  // Compiled delete-by-status statement. It is reused across calls and must be acquired before
  // binding and released after use.
  private final SharedSQLiteStatement __preparedStmtOfDalateByStatus;

  // Compiled delete-by-top statement, shared the same way as the status one: acquire, bind,
  // execute, release.
  private final SharedSQLiteStatement __preparedStmtOfDalateByTop;

  // Parameterless statement that empties the table. It takes no binding between acquire and
  // release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  // Only builds the adapters and statements; the SQL text each one returns from createQuery is
  // used when a method later acquires or runs it. All five share the one database passed in here.
  public DAOsIdeaProgram_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfIdea = new EntityInsertionAdapter<Idea>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an innerId of 0 into NULL, so SQLite picks the key itself when
        // innerId is the integer primary key. Any other value, such as 7, is written as given, and
        // OR REPLACE then overwrites an existing row 7. The 23 column names fix the order that
        // bind must follow.
        return "INSERT OR REPLACE INTO `idea` (`innerId`,`id`,`problem`,`campaignId`,`solution`,`benefit`,`author`,`needsExperiment`,`isPossible`,`status`,`problemImage`,`solutionImage`,`top`,`step`,`createdAt`,`responsible`,`documentFile`,`documentUrl`,`reason`,`problemImageUrl`,`solutionImageUrl`,`viewType`,`campaignName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Idea value) {
        // The raw innerId is bound here; the conversion of 0 to NULL happens inside the SQL, not
        // in Java.
        stmt.bindLong(1, value.getInnerId());
        stmt.bindLong(2, value.getId());
        // Android's bindString does not accept null, so every nullable text field is tested first
        // and bound as SQL NULL when absent.
        if (value.getProblem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProblem());
        }
        // The getter getCampaingId feeds the column spelled campaignId. It is a primitive, so it
        // is bound with no null check.
        stmt.bindLong(4, value.getCampaingId());
        if (value.getSolution() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSolution());
        }
        if (value.getBenefit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBenefit());
        }
        // author is a nullable Integer. Checking for null before bindLong avoids unboxing a null,
        // which would throw, and stores NULL instead.
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAuthor());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is written as 1 for true and 0 for false. The
        // readers below restore it with a nonzero test.
        _tmp = value.getNeedsExperiment() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPossible() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getProblemImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProblemImage());
        }
        if (value.getSolutionImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSolutionImage());
        }
        final int _tmp_2;
        _tmp_2 = value.getTop() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        // step is bound directly as a number; it never becomes NULL on this path.
        stmt.bindLong(14, value.getStep());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getResponsible() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponsible());
        }
        if (value.getDocumentFile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDocumentFile());
        }
        if (value.getDocumentUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDocumentUrl());
        }
        if (value.getReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReason());
        }
        if (value.getProblemImageUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProblemImageUrl());
        }
        if (value.getSolutionImageUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSolutionImageUrl());
        }
        // viewType is likewise a primitive number and is always written, so the column never
        // receives NULL from this adapter.
        stmt.bindLong(22, value.getViewType());
        if (value.getCampaignName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCampaignName());
        }
      }
    };
    this.__updateAdapterOfIdea = new EntityDeletionOrUpdateAdapter<Idea>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips the row when the new values would break a constraint, instead of
        // failing the statement. The 24th placeholder is the WHERE key.
        return "UPDATE OR IGNORE `idea` SET `innerId` = ?,`id` = ?,`problem` = ?,`campaignId` = ?,`solution` = ?,`benefit` = ?,`author` = ?,`needsExperiment` = ?,`isPossible` = ?,`status` = ?,`problemImage` = ?,`solutionImage` = ?,`top` = ?,`step` = ?,`createdAt` = ?,`responsible` = ?,`documentFile` = ?,`documentUrl` = ?,`reason` = ?,`problemImageUrl` = ?,`solutionImageUrl` = ?,`viewType` = ?,`campaignName` = ? WHERE `innerId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Idea value) {
        // Positions 1 to 23 bind exactly as in the insertion adapter, so the same null and boolean
        // rules apply. A change to one bind method must be mirrored in the other.
        stmt.bindLong(1, value.getInnerId());
        stmt.bindLong(2, value.getId());
        if (value.getProblem() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProblem());
        }
        stmt.bindLong(4, value.getCampaingId());
        if (value.getSolution() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSolution());
        }
        if (value.getBenefit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBenefit());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getAuthor());
        }
        final int _tmp;
        _tmp = value.getNeedsExperiment() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isPossible() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getProblemImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProblemImage());
        }
        if (value.getSolutionImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getSolutionImage());
        }
        final int _tmp_2;
        _tmp_2 = value.getTop() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        stmt.bindLong(14, value.getStep());
        if (value.getCreatedAt() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedAt());
        }
        if (value.getResponsible() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getResponsible());
        }
        if (value.getDocumentFile() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDocumentFile());
        }
        if (value.getDocumentUrl() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDocumentUrl());
        }
        if (value.getReason() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getReason());
        }
        if (value.getProblemImageUrl() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getProblemImageUrl());
        }
        if (value.getSolutionImageUrl() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSolutionImageUrl());
        }
        stmt.bindLong(22, value.getViewType());
        if (value.getCampaignName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getCampaignName());
        }
        // The WHERE value is the same innerId bound at position 1, so the key column is rewritten
        // with its own value. Only the row with that key changes; for example, an Idea with
        // innerId 5 updates row 5 and nothing else.
        stmt.bindLong(24, value.getInnerId());
      }
    };
    this.__preparedStmtOfDalateByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, `status = NULL` is never true. So when this statement is run with a null
        // argument it deletes no rows.
        final String _query = "DELETE FROM idea where status = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDalateByTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // top is stored as 1 or 0, so the caller's boolean is converted to that number before it
        // is bound here.
        final String _query = "DELETE FROM idea where top = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row but leaves the table and its schema in place.
        final String _query = "DELETE FROM idea";
        return _query;
      }
    };
  }

  @Override
  public void addEntity(final Idea item) {
    // Throws if the caller is inside a suspending Room transaction, where this blocking call is
    // not permitted. The check runs before any database work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfIdea.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Idea item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns how many rows changed, but that count is dropped here. Callers cannot tell
      // whether a row was found.
      __updateAdapterOfIdea.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void dalateByStatus(final String value) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement when it is free, or a fresh one otherwise.
    // Because of that, the release in the finally block is required on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDalateByStatus.acquire();
    if (value == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, value);
    }
    // Binding happens before the transaction starts, so only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, and that number is not returned to
      // the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release follows endTransaction so the statement is returned for reuse only after the
      // transaction has committed or rolled back.
      __preparedStmtOfDalateByStatus.release(_stmt);
    }
  }

  @Override
  public void dalateByTop(final boolean value) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDalateByTop.acquire();
    int _argIndex = 1;
    // Converts the boolean the same way the adapters do, for example true becomes 1. The argument
    // must match how top was written.
    final int _tmp = value ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDalateByTop.release(_stmt);
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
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

  @Override
  public List<Idea> getAllIdeas() {
    final String _sql = "select * from idea";
    // The second argument is the number of bind slots, 0 here. The query object comes from a pool
    // and is released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as returned rather than first copied into memory, and null
    // means no cancellation signal. The cursor stays open until the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name because `select *` follows the table's own column order.
      // getColumnIndexOrThrow throws if a column is missing, so a schema mismatch fails before any
      // row is read.
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
      final int _cursorIndexOfCampaingId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfNeedsExperiment = CursorUtil.getColumnIndexOrThrow(_cursor, "needsExperiment");
      final int _cursorIndexOfIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "isPossible");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProblemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "problemImage");
      final int _cursorIndexOfSolutionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionImage");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible");
      final int _cursorIndexOfDocumentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "documentFile");
      final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "documentUrl");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfProblemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "problemImageUrl");
      final int _cursorIndexOfSolutionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionImageUrl");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
      // getCount sizes the list up front, so no row mapping is lost and the list does not grow
      // while rows are added.
      final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext advances one row, and the loop
      // stops when it returns false.
      while (_cursor.moveToNext()) {
        final Idea _item;
        _item = new Idea();
        // innerId, id and campaignId are read with getInt and no null check, because the setters
        // take plain numbers.
        _item.setInnerId(_cursor.getInt(_cursorIndexOfInnerId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpProblem;
        // Each text column is tested with isNull first, so a NULL column always becomes a null
        // field rather than depending on what getString does.
        if (_cursor.isNull(_cursorIndexOfProblem)) {
          _tmpProblem = null;
        } else {
          _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        }
        _item.setProblem(_tmpProblem);
        _item.setCampaingId(_cursor.getInt(_cursorIndexOfCampaingId));
        final String _tmpSolution;
        if (_cursor.isNull(_cursorIndexOfSolution)) {
          _tmpSolution = null;
        } else {
          _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
        }
        _item.setSolution(_tmpSolution);
        final String _tmpBenefit;
        if (_cursor.isNull(_cursorIndexOfBenefit)) {
          _tmpBenefit = null;
        } else {
          _tmpBenefit = _cursor.getString(_cursorIndexOfBenefit);
        }
        _item.setBenefit(_tmpBenefit);
        // getInt on a NULL column gives 0, so without this check a missing author would turn into
        // author 0. The isNull test keeps it as null instead.
        final Integer _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final boolean _tmpNeedsExperiment;
        final int _tmp;
        // Any nonzero stored value, for example 1 or 2, reads back as true; only 0 reads as false.
        // This mirrors the 1/0 written by the adapters.
        _tmp = _cursor.getInt(_cursorIndexOfNeedsExperiment);
        _tmpNeedsExperiment = _tmp != 0;
        _item.setNeedsExperiment(_tmpNeedsExperiment);
        final boolean _tmpIsPossible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPossible);
        _tmpIsPossible = _tmp_1 != 0;
        _item.setPossible(_tmpIsPossible);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpProblemImage;
        if (_cursor.isNull(_cursorIndexOfProblemImage)) {
          _tmpProblemImage = null;
        } else {
          _tmpProblemImage = _cursor.getString(_cursorIndexOfProblemImage);
        }
        _item.setProblemImage(_tmpProblemImage);
        final String _tmpSolutionImage;
        if (_cursor.isNull(_cursorIndexOfSolutionImage)) {
          _tmpSolutionImage = null;
        } else {
          _tmpSolutionImage = _cursor.getString(_cursorIndexOfSolutionImage);
        }
        _item.setSolutionImage(_tmpSolutionImage);
        final boolean _tmpTop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_2 != 0;
        _item.setTop(_tmpTop);
        // step and viewType are copied as plain ints with no null branch, in the same way as the
        // id columns.
        _item.setStep(_cursor.getInt(_cursorIndexOfStep));
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpResponsible;
        if (_cursor.isNull(_cursorIndexOfResponsible)) {
          _tmpResponsible = null;
        } else {
          _tmpResponsible = _cursor.getString(_cursorIndexOfResponsible);
        }
        _item.setResponsible(_tmpResponsible);
        final String _tmpDocumentFile;
        if (_cursor.isNull(_cursorIndexOfDocumentFile)) {
          _tmpDocumentFile = null;
        } else {
          _tmpDocumentFile = _cursor.getString(_cursorIndexOfDocumentFile);
        }
        _item.setDocumentFile(_tmpDocumentFile);
        final String _tmpDocumentUrl;
        if (_cursor.isNull(_cursorIndexOfDocumentUrl)) {
          _tmpDocumentUrl = null;
        } else {
          _tmpDocumentUrl = _cursor.getString(_cursorIndexOfDocumentUrl);
        }
        _item.setDocumentUrl(_tmpDocumentUrl);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        final String _tmpProblemImageUrl;
        if (_cursor.isNull(_cursorIndexOfProblemImageUrl)) {
          _tmpProblemImageUrl = null;
        } else {
          _tmpProblemImageUrl = _cursor.getString(_cursorIndexOfProblemImageUrl);
        }
        _item.setProblemImageUrl(_tmpProblemImageUrl);
        final String _tmpSolutionImageUrl;
        if (_cursor.isNull(_cursorIndexOfSolutionImageUrl)) {
          _tmpSolutionImageUrl = null;
        } else {
          _tmpSolutionImageUrl = _cursor.getString(_cursorIndexOfSolutionImageUrl);
        }
        _item.setSolutionImageUrl(_tmpSolutionImageUrl);
        _item.setViewType(_cursor.getInt(_cursorIndexOfViewType));
        final String _tmpCampaignName;
        if (_cursor.isNull(_cursorIndexOfCampaignName)) {
          _tmpCampaignName = null;
        } else {
          _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
        }
        _item.setCampaignName(_tmpCampaignName);
        // Each Idea is a new object per row, so changing one returned item does not affect
        // another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if mapping throws partway through. A
      // partly built list is then discarded, not returned.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Idea> getIdeasByStatus(final String value) {
    final String _sql = "select * from idea where status = ?";
    // One bind slot is reserved for the single status placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (value == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value);
    }
    // The argument is bound before this check, but the database is not touched until the query
    // call on the next line.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The column lookups and row mapping below are the same as in getAllIdeas. A column change
      // must be repeated in all three readers.
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
      final int _cursorIndexOfCampaingId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfNeedsExperiment = CursorUtil.getColumnIndexOrThrow(_cursor, "needsExperiment");
      final int _cursorIndexOfIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "isPossible");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProblemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "problemImage");
      final int _cursorIndexOfSolutionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionImage");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible");
      final int _cursorIndexOfDocumentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "documentFile");
      final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "documentUrl");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfProblemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "problemImageUrl");
      final int _cursorIndexOfSolutionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionImageUrl");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
      // An empty match still yields an empty, non-null list.
      final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Idea _item;
        _item = new Idea();
        _item.setInnerId(_cursor.getInt(_cursorIndexOfInnerId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpProblem;
        if (_cursor.isNull(_cursorIndexOfProblem)) {
          _tmpProblem = null;
        } else {
          _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        }
        _item.setProblem(_tmpProblem);
        _item.setCampaingId(_cursor.getInt(_cursorIndexOfCampaingId));
        final String _tmpSolution;
        if (_cursor.isNull(_cursorIndexOfSolution)) {
          _tmpSolution = null;
        } else {
          _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
        }
        _item.setSolution(_tmpSolution);
        final String _tmpBenefit;
        if (_cursor.isNull(_cursorIndexOfBenefit)) {
          _tmpBenefit = null;
        } else {
          _tmpBenefit = _cursor.getString(_cursorIndexOfBenefit);
        }
        _item.setBenefit(_tmpBenefit);
        final Integer _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final boolean _tmpNeedsExperiment;
        final int _tmp;
        // The flags are decoded with the same nonzero rule as in getAllIdeas, so for example a
        // stored 0 becomes false.
        _tmp = _cursor.getInt(_cursorIndexOfNeedsExperiment);
        _tmpNeedsExperiment = _tmp != 0;
        _item.setNeedsExperiment(_tmpNeedsExperiment);
        final boolean _tmpIsPossible;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsPossible);
        _tmpIsPossible = _tmp_1 != 0;
        _item.setPossible(_tmpIsPossible);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpProblemImage;
        if (_cursor.isNull(_cursorIndexOfProblemImage)) {
          _tmpProblemImage = null;
        } else {
          _tmpProblemImage = _cursor.getString(_cursorIndexOfProblemImage);
        }
        _item.setProblemImage(_tmpProblemImage);
        final String _tmpSolutionImage;
        if (_cursor.isNull(_cursorIndexOfSolutionImage)) {
          _tmpSolutionImage = null;
        } else {
          _tmpSolutionImage = _cursor.getString(_cursorIndexOfSolutionImage);
        }
        _item.setSolutionImage(_tmpSolutionImage);
        final boolean _tmpTop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_2 != 0;
        _item.setTop(_tmpTop);
        _item.setStep(_cursor.getInt(_cursorIndexOfStep));
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpResponsible;
        if (_cursor.isNull(_cursorIndexOfResponsible)) {
          _tmpResponsible = null;
        } else {
          _tmpResponsible = _cursor.getString(_cursorIndexOfResponsible);
        }
        _item.setResponsible(_tmpResponsible);
        final String _tmpDocumentFile;
        if (_cursor.isNull(_cursorIndexOfDocumentFile)) {
          _tmpDocumentFile = null;
        } else {
          _tmpDocumentFile = _cursor.getString(_cursorIndexOfDocumentFile);
        }
        _item.setDocumentFile(_tmpDocumentFile);
        final String _tmpDocumentUrl;
        if (_cursor.isNull(_cursorIndexOfDocumentUrl)) {
          _tmpDocumentUrl = null;
        } else {
          _tmpDocumentUrl = _cursor.getString(_cursorIndexOfDocumentUrl);
        }
        _item.setDocumentUrl(_tmpDocumentUrl);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        final String _tmpProblemImageUrl;
        if (_cursor.isNull(_cursorIndexOfProblemImageUrl)) {
          _tmpProblemImageUrl = null;
        } else {
          _tmpProblemImageUrl = _cursor.getString(_cursorIndexOfProblemImageUrl);
        }
        _item.setProblemImageUrl(_tmpProblemImageUrl);
        final String _tmpSolutionImageUrl;
        if (_cursor.isNull(_cursorIndexOfSolutionImageUrl)) {
          _tmpSolutionImageUrl = null;
        } else {
          _tmpSolutionImageUrl = _cursor.getString(_cursorIndexOfSolutionImageUrl);
        }
        _item.setSolutionImageUrl(_tmpSolutionImageUrl);
        _item.setViewType(_cursor.getInt(_cursorIndexOfViewType));
        final String _tmpCampaignName;
        if (_cursor.isNull(_cursorIndexOfCampaignName)) {
          _tmpCampaignName = null;
        } else {
          _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
        }
        _item.setCampaignName(_tmpCampaignName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whatever happens while the rows are
      // mapped.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Idea> getIdeasByTop(final boolean value) {
    final String _sql = "select * from idea where top = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The boolean is converted before binding because the column holds 1 or 0; binding true as 1
    // matches rows the adapters wrote with top true.
    final int _tmp = value ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once per call, then used for every row of the result.
      final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "problem");
      final int _cursorIndexOfCampaingId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignId");
      final int _cursorIndexOfSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "solution");
      final int _cursorIndexOfBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "benefit");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfNeedsExperiment = CursorUtil.getColumnIndexOrThrow(_cursor, "needsExperiment");
      final int _cursorIndexOfIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "isPossible");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfProblemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "problemImage");
      final int _cursorIndexOfSolutionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionImage");
      final int _cursorIndexOfTop = CursorUtil.getColumnIndexOrThrow(_cursor, "top");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "responsible");
      final int _cursorIndexOfDocumentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "documentFile");
      final int _cursorIndexOfDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "documentUrl");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfProblemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "problemImageUrl");
      final int _cursorIndexOfSolutionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "solutionImageUrl");
      final int _cursorIndexOfViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "viewType");
      final int _cursorIndexOfCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "campaignName");
      final List<Idea> _result = new ArrayList<Idea>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Idea _item;
        _item = new Idea();
        _item.setInnerId(_cursor.getInt(_cursorIndexOfInnerId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpProblem;
        if (_cursor.isNull(_cursorIndexOfProblem)) {
          _tmpProblem = null;
        } else {
          _tmpProblem = _cursor.getString(_cursorIndexOfProblem);
        }
        _item.setProblem(_tmpProblem);
        _item.setCampaingId(_cursor.getInt(_cursorIndexOfCampaingId));
        final String _tmpSolution;
        if (_cursor.isNull(_cursorIndexOfSolution)) {
          _tmpSolution = null;
        } else {
          _tmpSolution = _cursor.getString(_cursorIndexOfSolution);
        }
        _item.setSolution(_tmpSolution);
        final String _tmpBenefit;
        if (_cursor.isNull(_cursorIndexOfBenefit)) {
          _tmpBenefit = null;
        } else {
          _tmpBenefit = _cursor.getString(_cursorIndexOfBenefit);
        }
        _item.setBenefit(_tmpBenefit);
        final Integer _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getInt(_cursorIndexOfAuthor);
        }
        _item.setAuthor(_tmpAuthor);
        final boolean _tmpNeedsExperiment;
        // The name _tmp already holds the bound argument, so the three flags here use _tmp_1 to
        // _tmp_3. Each is still decoded with the nonzero test.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNeedsExperiment);
        _tmpNeedsExperiment = _tmp_1 != 0;
        _item.setNeedsExperiment(_tmpNeedsExperiment);
        final boolean _tmpIsPossible;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPossible);
        _tmpIsPossible = _tmp_2 != 0;
        _item.setPossible(_tmpIsPossible);
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.setStatus(_tmpStatus);
        final String _tmpProblemImage;
        if (_cursor.isNull(_cursorIndexOfProblemImage)) {
          _tmpProblemImage = null;
        } else {
          _tmpProblemImage = _cursor.getString(_cursorIndexOfProblemImage);
        }
        _item.setProblemImage(_tmpProblemImage);
        final String _tmpSolutionImage;
        if (_cursor.isNull(_cursorIndexOfSolutionImage)) {
          _tmpSolutionImage = null;
        } else {
          _tmpSolutionImage = _cursor.getString(_cursorIndexOfSolutionImage);
        }
        _item.setSolutionImage(_tmpSolutionImage);
        final boolean _tmpTop;
        final int _tmp_3;
        // Every row returned here will have top equal to the requested value, since the WHERE
        // clause filtered on the same 1/0 column.
        _tmp_3 = _cursor.getInt(_cursorIndexOfTop);
        _tmpTop = _tmp_3 != 0;
        _item.setTop(_tmpTop);
        _item.setStep(_cursor.getInt(_cursorIndexOfStep));
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreatedAt(_tmpCreatedAt);
        final String _tmpResponsible;
        if (_cursor.isNull(_cursorIndexOfResponsible)) {
          _tmpResponsible = null;
        } else {
          _tmpResponsible = _cursor.getString(_cursorIndexOfResponsible);
        }
        _item.setResponsible(_tmpResponsible);
        final String _tmpDocumentFile;
        if (_cursor.isNull(_cursorIndexOfDocumentFile)) {
          _tmpDocumentFile = null;
        } else {
          _tmpDocumentFile = _cursor.getString(_cursorIndexOfDocumentFile);
        }
        _item.setDocumentFile(_tmpDocumentFile);
        final String _tmpDocumentUrl;
        if (_cursor.isNull(_cursorIndexOfDocumentUrl)) {
          _tmpDocumentUrl = null;
        } else {
          _tmpDocumentUrl = _cursor.getString(_cursorIndexOfDocumentUrl);
        }
        _item.setDocumentUrl(_tmpDocumentUrl);
        final String _tmpReason;
        if (_cursor.isNull(_cursorIndexOfReason)) {
          _tmpReason = null;
        } else {
          _tmpReason = _cursor.getString(_cursorIndexOfReason);
        }
        _item.setReason(_tmpReason);
        final String _tmpProblemImageUrl;
        if (_cursor.isNull(_cursorIndexOfProblemImageUrl)) {
          _tmpProblemImageUrl = null;
        } else {
          _tmpProblemImageUrl = _cursor.getString(_cursorIndexOfProblemImageUrl);
        }
        _item.setProblemImageUrl(_tmpProblemImageUrl);
        final String _tmpSolutionImageUrl;
        if (_cursor.isNull(_cursorIndexOfSolutionImageUrl)) {
          _tmpSolutionImageUrl = null;
        } else {
          _tmpSolutionImageUrl = _cursor.getString(_cursorIndexOfSolutionImageUrl);
        }
        _item.setSolutionImageUrl(_tmpSolutionImageUrl);
        _item.setViewType(_cursor.getInt(_cursorIndexOfViewType));
        final String _tmpCampaignName;
        if (_cursor.isNull(_cursorIndexOfCampaignName)) {
          _tmpCampaignName = null;
        } else {
          _tmpCampaignName = _cursor.getString(_cursorIndexOfCampaignName);
        }
        _item.setCampaignName(_tmpCampaignName);
        _result.add(_item);
      }
      // The list holds only matching rows and may be empty.
      return _result;
    } finally {
      // Cleanup mirrors the other readers: close the cursor, then return the query to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, meaning this DAO declares no type converters. Every field it handles is
  // stored as an integer or text, with booleans kept as 1 or 0.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
