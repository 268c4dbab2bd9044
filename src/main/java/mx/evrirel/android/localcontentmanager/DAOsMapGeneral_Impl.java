/*
 * Stores and reads records of Entity.InfoGenerals in the SQLite table map_general through Room,
 * turning each object into nineteen column values and back. The constructor builds three reusable
 * statements: an insert that replaces on conflict, an update keyed by id that ignores conflicts,
 * and a delete of every row. addEntity, update and deleteTable each run their statement in a
 * transaction that commits only when the statement finishes without throwing. getEntities reads
 * the table and builds at most one object. A single category converter turns the two category
 * fields into strings on write and back on read.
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
 * Implements DAOs.MapGeneral over one RoomDatabase. The adapters and shared statement are created
 * once, and each DAO method reuses them.
 */
@SuppressWarnings("unchecked")
public final class DAOsMapGeneral_Impl implements DAOs.MapGeneral {
  /**
   * Database that owns every transaction and query below; all statements are compiled against it.
   */
  private final RoomDatabase __db;

  /**
   * Supplies the INSERT text and binds an entity's fields to its placeholders each time addEntity
   * runs.
   */
  private final EntityInsertionAdapter<Entity.InfoGenerals> __insertionAdapterOfInfoGenerals;

  /**
   * Supplies the UPDATE text and binds values, including the id used in the WHERE clause, each
   * time update runs.
   */
  private final EntityDeletionOrUpdateAdapter<Entity.InfoGenerals> __updateAdapterOfInfoGenerals;

  /**
   * Wraps the delete-all statement; deleteTable acquires it before use and releases it afterwards,
   * so it is not rebuilt on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

  /**
   * Used in both directions: serialize fills positions 18 and 19 on insert and update, and
   * deserialize rebuilds the same two fields in getEntities.
   */
  private final Entity.InfoGenerals.CategoryConverter __categoryConverter = new Entity.InfoGenerals.CategoryConverter();

  /**
   * Only defines the SQL text and binding logic for each statement; nothing touches the database
   * until one of the DAO methods is called.
   */
  public DAOsMapGeneral_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfoGenerals = new EntityInsertionAdapter<Entity.InfoGenerals>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so the table's own key rule picks the stored id
        // instead of the literal 0. For example, id 7 stays 7 and id 0 is sent as NULL. OR REPLACE
        // means a row that clashes on a unique constraint is removed and the new one is written in
        // its place.
        return "INSERT OR REPLACE INTO `map_general` (`id`,`faqVouchers`,`vaucherWebLink`,`ideas-general`,`legal-privacy`,`legal-terms`,`vaucherAppLink`,`faq`,`schedules`,`calendar`,`ideas_rewards`,`ideas_stats`,`centralPlataform`,`prodPlattaform`,`rules`,`survey-terms`,`LostItems-Instructions`,`rewardsCategories`,`interactiveCategories`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.InfoGenerals value) {
        // Placeholders count from 1 in the column order of the INSERT text. Position 1 is the id,
        // and each later position must match its column name or values land in the wrong column.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable string takes the bindNull branch when
        // absent and is stored as SQL NULL.
        if (value.getFaqVouchers() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaqVouchers());
        }
        if (value.getVaucherWebLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVaucherWebLink());
        }
        if (value.getIdeasGeneral() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdeasGeneral());
        }
        if (value.getLegalPrivacy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLegalPrivacy());
        }
        if (value.getLegalTerms() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLegalTerms());
        }
        if (value.getVaucherAppLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVaucherAppLink());
        }
        if (value.getFaq() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFaq());
        }
        if (value.getSchedules() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchedules());
        }
        if (value.getCalendar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCalendar());
        }
        if (value.getIdeas_rewards() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdeas_rewards());
        }
        if (value.getIdeas_stats() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdeas_stats());
        }
        if (value.getCentralPlataform() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCentralPlataform());
        }
        if (value.getProdPlattaform() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProdPlattaform());
        }
        if (value.getRules() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRules());
        }
        if (value.getSurveyTerms() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSurveyTerms());
        }
        if (value.getLostItemsInstructions() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLostItemsInstructions());
        }
        final String _tmp;
        // Whatever the converter returns for the category value is bound here; a null result is
        // stored as NULL rather than passed to bindString.
        _tmp = __categoryConverter.serialize(value.getRewardsCategories());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __categoryConverter.serialize(value.getInteractiveCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
      }
    };
    this.__updateAdapterOfInfoGenerals = new EntityDeletionOrUpdateAdapter<Entity.InfoGenerals>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR IGNORE skips the change quietly if the new values would break a constraint, so
        // update gives no error in that case. The WHERE id = ? placeholder is position 20, after
        // the nineteen SET values.
        return "UPDATE OR IGNORE `map_general` SET `id` = ?,`faqVouchers` = ?,`vaucherWebLink` = ?,`ideas-general` = ?,`legal-privacy` = ?,`legal-terms` = ?,`vaucherAppLink` = ?,`faq` = ?,`schedules` = ?,`calendar` = ?,`ideas_rewards` = ?,`ideas_stats` = ?,`centralPlataform` = ?,`prodPlattaform` = ?,`rules` = ?,`survey-terms` = ?,`LostItems-Instructions` = ?,`rewardsCategories` = ?,`interactiveCategories` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Entity.InfoGenerals value) {
        // Binding order matches the SET list exactly, as in the insert adapter; position 1 sets id
        // to the entity's own id.
        stmt.bindLong(1, value.getId());
        if (value.getFaqVouchers() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFaqVouchers());
        }
        if (value.getVaucherWebLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVaucherWebLink());
        }
        if (value.getIdeasGeneral() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdeasGeneral());
        }
        if (value.getLegalPrivacy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLegalPrivacy());
        }
        if (value.getLegalTerms() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getLegalTerms());
        }
        if (value.getVaucherAppLink() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getVaucherAppLink());
        }
        if (value.getFaq() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFaq());
        }
        if (value.getSchedules() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchedules());
        }
        if (value.getCalendar() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCalendar());
        }
        if (value.getIdeas_rewards() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getIdeas_rewards());
        }
        if (value.getIdeas_stats() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getIdeas_stats());
        }
        if (value.getCentralPlataform() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCentralPlataform());
        }
        if (value.getProdPlattaform() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getProdPlattaform());
        }
        if (value.getRules() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRules());
        }
        if (value.getSurveyTerms() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSurveyTerms());
        }
        if (value.getLostItemsInstructions() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getLostItemsInstructions());
        }
        final String _tmp;
        _tmp = __categoryConverter.serialize(value.getRewardsCategories());
        if (_tmp == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __categoryConverter.serialize(value.getInteractiveCategories());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        // The WHERE key takes the same id as position 1, so this path finds the row by its current
        // id and never changes it. If no row has that id, nothing is updated.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row; the table and its schema remain.
        final String _query = "DELETE FROM map_general";
        return _query;
      }
    };
  }

  @Override
  public void addEntity(final Entity.InfoGenerals Item) {
    // Room rejects the call when it runs inside a suspending transaction, which would otherwise
    // use a different connection model.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfoGenerals.insert(Item);
      // Marking success before endTransaction is what commits. If insert throws, this line is
      // skipped and the finally block ends the transaction without committing, so the insert is
      // rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Entity.InfoGenerals item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, but that count is discarded here. An id with no
      // matching row changes nothing and raises no error.
      __updateAdapterOfInfoGenerals.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTable() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and returned in the finally block
    // after it ends, so it goes back to the shared pool even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTable.acquire();
    __db.beginTransaction();
    try {
      // The count of removed rows is discarded; an already empty table simply removes zero rows.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction so the statement is not handed back while its
      // transaction is still open.
      __preparedStmtOfDeleteTable.release(_stmt);
    }
  }

  @Override
  public Entity.InfoGenerals getEntities() {
    // The query has no placeholders, so it is acquired with zero arguments.
    final String _sql = "select * from map_general";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the live cursor rather than a copy, and null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because select * does not fix their positions in code. A
      // missing column throws here, before any value is read, so a schema that differs from these
      // names fails at once.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfFaqVouchers = CursorUtil.getColumnIndexOrThrow(_cursor, "faqVouchers");
      final int _cursorIndexOfVaucherWebLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vaucherWebLink");
      final int _cursorIndexOfIdeasGeneral = CursorUtil.getColumnIndexOrThrow(_cursor, "ideas-general");
      final int _cursorIndexOfLegalPrivacy = CursorUtil.getColumnIndexOrThrow(_cursor, "legal-privacy");
      final int _cursorIndexOfLegalTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "legal-terms");
      final int _cursorIndexOfVaucherAppLink = CursorUtil.getColumnIndexOrThrow(_cursor, "vaucherAppLink");
      final int _cursorIndexOfFaq = CursorUtil.getColumnIndexOrThrow(_cursor, "faq");
      final int _cursorIndexOfSchedules = CursorUtil.getColumnIndexOrThrow(_cursor, "schedules");
      final int _cursorIndexOfCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "calendar");
      final int _cursorIndexOfIdeasRewards = CursorUtil.getColumnIndexOrThrow(_cursor, "ideas_rewards");
      final int _cursorIndexOfIdeasStats = CursorUtil.getColumnIndexOrThrow(_cursor, "ideas_stats");
      final int _cursorIndexOfCentralPlataform = CursorUtil.getColumnIndexOrThrow(_cursor, "centralPlataform");
      final int _cursorIndexOfProdPlattaform = CursorUtil.getColumnIndexOrThrow(_cursor, "prodPlattaform");
      final int _cursorIndexOfRules = CursorUtil.getColumnIndexOrThrow(_cursor, "rules");
      final int _cursorIndexOfSurveyTerms = CursorUtil.getColumnIndexOrThrow(_cursor, "survey-terms");
      final int _cursorIndexOfLostItemsInstructions = CursorUtil.getColumnIndexOrThrow(_cursor, "LostItems-Instructions");
      final int _cursorIndexOfRewardsCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardsCategories");
      final int _cursorIndexOfInteractiveCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "interactiveCategories");
      final Entity.InfoGenerals _result;
      // Only the first row is used. With no rows the method returns null, and with several rows
      // the rest are ignored. Because the query has no ORDER BY, SQL does not define which of
      // several rows comes first.
      if(_cursor.moveToFirst()) {
        _result = new Entity.InfoGenerals();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpFaqVouchers;
        // isNull is checked first so that a SQL NULL becomes a Java null; every text column below
        // follows the same pattern.
        if (_cursor.isNull(_cursorIndexOfFaqVouchers)) {
          _tmpFaqVouchers = null;
        } else {
          _tmpFaqVouchers = _cursor.getString(_cursorIndexOfFaqVouchers);
        }
        _result.setFaqVouchers(_tmpFaqVouchers);
        final String _tmpVaucherWebLink;
        if (_cursor.isNull(_cursorIndexOfVaucherWebLink)) {
          _tmpVaucherWebLink = null;
        } else {
          _tmpVaucherWebLink = _cursor.getString(_cursorIndexOfVaucherWebLink);
        }
        _result.setVaucherWebLink(_tmpVaucherWebLink);
        final String _tmpIdeasGeneral;
        if (_cursor.isNull(_cursorIndexOfIdeasGeneral)) {
          _tmpIdeasGeneral = null;
        } else {
          _tmpIdeasGeneral = _cursor.getString(_cursorIndexOfIdeasGeneral);
        }
        _result.setIdeasGeneral(_tmpIdeasGeneral);
        final String _tmpLegalPrivacy;
        if (_cursor.isNull(_cursorIndexOfLegalPrivacy)) {
          _tmpLegalPrivacy = null;
        } else {
          _tmpLegalPrivacy = _cursor.getString(_cursorIndexOfLegalPrivacy);
        }
        _result.setLegalPrivacy(_tmpLegalPrivacy);
        final String _tmpLegalTerms;
        if (_cursor.isNull(_cursorIndexOfLegalTerms)) {
          _tmpLegalTerms = null;
        } else {
          _tmpLegalTerms = _cursor.getString(_cursorIndexOfLegalTerms);
        }
        _result.setLegalTerms(_tmpLegalTerms);
        final String _tmpVaucherAppLink;
        if (_cursor.isNull(_cursorIndexOfVaucherAppLink)) {
          _tmpVaucherAppLink = null;
        } else {
          _tmpVaucherAppLink = _cursor.getString(_cursorIndexOfVaucherAppLink);
        }
        _result.setVaucherAppLink(_tmpVaucherAppLink);
        final String _tmpFaq;
        if (_cursor.isNull(_cursorIndexOfFaq)) {
          _tmpFaq = null;
        } else {
          _tmpFaq = _cursor.getString(_cursorIndexOfFaq);
        }
        _result.setFaq(_tmpFaq);
        final String _tmpSchedules;
        if (_cursor.isNull(_cursorIndexOfSchedules)) {
          _tmpSchedules = null;
        } else {
          _tmpSchedules = _cursor.getString(_cursorIndexOfSchedules);
        }
        _result.setSchedules(_tmpSchedules);
        final String _tmpCalendar;
        if (_cursor.isNull(_cursorIndexOfCalendar)) {
          _tmpCalendar = null;
        } else {
          _tmpCalendar = _cursor.getString(_cursorIndexOfCalendar);
        }
        _result.setCalendar(_tmpCalendar);
        final String _tmpIdeas_rewards;
        if (_cursor.isNull(_cursorIndexOfIdeasRewards)) {
          _tmpIdeas_rewards = null;
        } else {
          _tmpIdeas_rewards = _cursor.getString(_cursorIndexOfIdeasRewards);
        }
        _result.setIdeas_rewards(_tmpIdeas_rewards);
        final String _tmpIdeas_stats;
        if (_cursor.isNull(_cursorIndexOfIdeasStats)) {
          _tmpIdeas_stats = null;
        } else {
          _tmpIdeas_stats = _cursor.getString(_cursorIndexOfIdeasStats);
        }
        _result.setIdeas_stats(_tmpIdeas_stats);
        final String _tmpCentralPlataform;
        if (_cursor.isNull(_cursorIndexOfCentralPlataform)) {
          _tmpCentralPlataform = null;
        } else {
          _tmpCentralPlataform = _cursor.getString(_cursorIndexOfCentralPlataform);
        }
        _result.setCentralPlataform(_tmpCentralPlataform);
        final String _tmpProdPlattaform;
        if (_cursor.isNull(_cursorIndexOfProdPlattaform)) {
          _tmpProdPlattaform = null;
        } else {
          _tmpProdPlattaform = _cursor.getString(_cursorIndexOfProdPlattaform);
        }
        _result.setProdPlattaform(_tmpProdPlattaform);
        final String _tmpRules;
        if (_cursor.isNull(_cursorIndexOfRules)) {
          _tmpRules = null;
        } else {
          _tmpRules = _cursor.getString(_cursorIndexOfRules);
        }
        _result.setRules(_tmpRules);
        final String _tmpSurveyTerms;
        if (_cursor.isNull(_cursorIndexOfSurveyTerms)) {
          _tmpSurveyTerms = null;
        } else {
          _tmpSurveyTerms = _cursor.getString(_cursorIndexOfSurveyTerms);
        }
        _result.setSurveyTerms(_tmpSurveyTerms);
        final String _tmpLostItemsInstructions;
        if (_cursor.isNull(_cursorIndexOfLostItemsInstructions)) {
          _tmpLostItemsInstructions = null;
        } else {
          _tmpLostItemsInstructions = _cursor.getString(_cursorIndexOfLostItemsInstructions);
        }
        _result.setLostItemsInstructions(_tmpLostItemsInstructions);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRewardsCategories)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRewardsCategories);
        }
        // A NULL column reaches the converter as null. What the field then holds depends on the
        // converter's deserialize.
        _result.setRewardsCategories(__categoryConverter.deserialize(_tmp));
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfInteractiveCategories)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfInteractiveCategories);
        }
        // Same path as the rewards categories, with the value read from the interactiveCategories
        // column.
        _result.setInteractiveCategories(__categoryConverter.deserialize(_tmp_1));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query is released even if a column lookup or the converter
      // throws, so neither stays open after a failure.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: the category converter is created directly as a field, so no converter
   * has to be supplied to this DAO from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
