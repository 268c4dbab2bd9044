/*
 * Keeps drafts of ideas in the SQLite table draft_ideas through Room and reads them back. Each
 * draft row holds its own key, innerId, plus one embedded idea whose fields are spread over 23
 * draft_-prefixed columns. The constructor compiles four statements once: an insert-or-replace, an
 * update-or-replace matched on innerId, a delete of all rows and a delete by key. Each public
 * method runs one of these inside its own transaction on the shared database, and getAllIdeas
 * rebuilds drafts by column name. A draft with no idea is written as 23 NULL columns and is read
 * back with a null idea only when all of them are NULL.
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
 * Implements DAOs.LocalIdea. It holds no state besides the database and the statement objects
 * built in the constructor, so one instance serves repeated calls, and each call returns only
 * after its SQL has run.
 */
public final class DAOsLocalIdea_Impl implements DAOs.LocalIdea {
    /**
     * Database that wraps every write in a transaction and serves the read query; all four
     * statement objects below are tied to it.
     */
    private final RoomDatabase db;

    /**
     * Compiled INSERT OR REPLACE that addEntity uses to write a whole draft in one call.
     */
    private final EntityInsertionAdapter<Entity.IdeaDraft> __insertionAdapterOfIdeaDraft;

    /**
     * Compiled UPDATE OR REPLACE, matched on innerId, that update uses.
     */
    private final EntityDeletionOrUpdateAdapter<Entity.IdeaDraft> __updateAdapterOfIdeaDraft;

    /**
     * Shared statement that empties the table; deleteTable acquires it and hands it back on every
     * call.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteTable;

    /**
     * Shared statement that deletes one row by innerId; deleteEntity binds the key into it before
     * running it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteEntity;

    public DAOsLocalIdea_Impl(RoomDatabase __db) {
        this.db = __db;
        this.__insertionAdapterOfIdeaDraft = new EntityInsertionAdapter<Entity.IdeaDraft>(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 goes through nullif(?, 0), so a draft whose innerId is 0 is inserted
                // with a NULL key, and any other key is kept as given. If innerId is an integer
                // primary key, the NULL makes SQLite pick a new row id. OR REPLACE deletes any row
                // that clashes on a unique value before inserting, so adding a second draft with
                // key 7 overwrites the first one instead of failing.
                return "INSERT OR REPLACE INTO `draft_ideas` (`innerId`,`draft_innerId`,`draft_id`,`draft_problem`,`draft_campaignId`,`draft_solution`,`draft_benefit`,`draft_author`,`draft_needsExperiment`,`draft_isPossible`,`draft_status`,`draft_problemImage`,`draft_solutionImage`,`draft_top`,`draft_step`,`draft_createdAt`,`draft_responsible`,`draft_documentFile`,`draft_documentUrl`,`draft_reason`,`draft_problemImageUrl`,`draft_solutionImageUrl`,`draft_viewType`,`draft_campaignName`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Entity.IdeaDraft value) {
                // Parameter numbers must follow the column list in createQuery: 1 is the draft's
                // key, and 2 to 24 are the idea's fields in the listed order.
                stmt.bindLong(1, value.getInnerId());
                final Entity.Idea _tmpIdea = value.getIdea();
                if (_tmpIdea != null) {
                    // The idea's own innerId goes to draft_innerId, a column separate from the
                    // draft's key in parameter 1.
                    stmt.bindLong(2, _tmpIdea.getInnerId());
                    stmt.bindLong(3, _tmpIdea.getId());
                    // Nullable text fields bind NULL when unset, and getAllIdeas maps NULL back to
                    // null. Plain int fields such as id and campaign id are bound as they are.
                    if (_tmpIdea.getProblem() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpIdea.getProblem());
                    }
                    stmt.bindLong(5, _tmpIdea.getCampaingId());
                    if (_tmpIdea.getSolution() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpIdea.getSolution());
                    }
                    if (_tmpIdea.getBenefit() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpIdea.getBenefit());
                    }
                    if (_tmpIdea.getAuthor() == null) {
                        stmt.bindNull(8);
                    } else {
                        // The author is nullable, unlike the other ids; when present it is bound
                        // as a long.
                        stmt.bindLong(8, _tmpIdea.getAuthor());
                    }
                    // Flags are stored as 1 or 0. getAllIdeas turns any nonzero value back into
                    // true, so true becomes 1 and reads back as true.
                    final int _tmp = _tmpIdea.getNeedsExperiment() ? 1 : 0;
                    stmt.bindLong(9, _tmp);
                    final int _tmp_1 = _tmpIdea.isPossible() ? 1 : 0;
                    stmt.bindLong(10, _tmp_1);
                    if (_tmpIdea.getStatus() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpIdea.getStatus());
                    }
                    if (_tmpIdea.getProblemImage() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpIdea.getProblemImage());
                    }
                    if (_tmpIdea.getSolutionImage() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpIdea.getSolutionImage());
                    }
                    // The top flag uses the same 1/0 encoding as the two flags above.
                    final int _tmp_2 = _tmpIdea.getTop()?1:0;
                    stmt.bindLong(14, _tmp_2);
                    // Step is an int and is bound without a null check.
                    stmt.bindLong(15, _tmpIdea.getStep());
                    if (_tmpIdea.getCreatedAt() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpIdea.getCreatedAt());
                    }
                    if (_tmpIdea.getResponsible() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpIdea.getResponsible());
                    }
                    if (_tmpIdea.getDocumentFile() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpIdea.getDocumentFile());
                    }
                    if (_tmpIdea.getDocumentUrl() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpIdea.getDocumentUrl());
                    }
                    if (_tmpIdea.getReason() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpIdea.getReason());
                    }
                    if (_tmpIdea.getProblemImageUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpIdea.getProblemImageUrl());
                    }
                    if (_tmpIdea.getSolutionImageUrl() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpIdea.getSolutionImageUrl());
                    }
                    // The view type is an int and is always written when an idea is present.
                    stmt.bindLong(23, _tmpIdea.getViewType());
                    if (_tmpIdea.getCampaignName() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpIdea.getCampaignName());
                    }
                } else {
                    // With no idea, all 23 idea columns are NULL. Only this branch writes a row
                    // that getAllIdeas reads back with a null idea, because a present idea always
                    // writes its ints and flags as non-NULL values.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
            }
        };
        // Update adapter that binds the same 24 values as the insert adapter, plus the key again
        // for the WHERE clause.
        this.__updateAdapterOfIdeaDraft = new EntityDeletionOrUpdateAdapter<Entity.IdeaDraft>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means that if the new values clash with a unique value held by
                // another row, that row is deleted instead of the update failing. The WHERE clause
                // changes only the row with the draft's innerId, and nothing is inserted when no
                // row matches.
                return "UPDATE OR REPLACE `draft_ideas` SET `innerId` = ?,`draft_innerId` = ?,`draft_id` = ?,`draft_problem` = ?,`draft_campaignId` = ?,`draft_solution` = ?,`draft_benefit` = ?,`draft_author` = ?,`draft_needsExperiment` = ?,`draft_isPossible` = ?,`draft_status` = ?,`draft_problemImage` = ?,`draft_solutionImage` = ?,`draft_top` = ?,`draft_step` = ?,`draft_createdAt` = ?,`draft_responsible` = ?,`draft_documentFile` = ?,`draft_documentUrl` = ?,`draft_reason` = ?,`draft_problemImageUrl` = ?,`draft_solutionImageUrl` = ?,`draft_viewType` = ?,`draft_campaignName` = ? WHERE `innerId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Entity.IdeaDraft value) {
                // Parameters 1 to 24 mirror the insert binding exactly, and the same key is bound
                // again at 25. A draft with key 7 therefore runs SET innerId = 7 … WHERE innerId =
                // 7, so the key itself never changes.
                stmt.bindLong(1, value.getInnerId());
                final Entity.Idea _tmpIdea = value.getIdea();
                if (_tmpIdea != null) {
                    stmt.bindLong(2, _tmpIdea.getInnerId());
                    stmt.bindLong(3, _tmpIdea.getId());
                    if (_tmpIdea.getProblem() == null) {
                        stmt.bindNull(4);
                    } else {
                        stmt.bindString(4, _tmpIdea.getProblem());
                    }
                    stmt.bindLong(5, _tmpIdea.getCampaingId());
                    if (_tmpIdea.getSolution() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindString(6, _tmpIdea.getSolution());
                    }
                    if (_tmpIdea.getBenefit() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpIdea.getBenefit());
                    }
                    if (_tmpIdea.getAuthor() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindLong(8, _tmpIdea.getAuthor());
                    }
                    final int _tmp = _tmpIdea.getNeedsExperiment() ? 1 : 0;
                    stmt.bindLong(9, _tmp);
                    final int _tmp_1 = _tmpIdea.isPossible() ? 1 : 0;
                    stmt.bindLong(10, _tmp_1);
                    if (_tmpIdea.getStatus() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindString(11, _tmpIdea.getStatus());
                    }
                    if (_tmpIdea.getProblemImage() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindString(12, _tmpIdea.getProblemImage());
                    }
                    if (_tmpIdea.getSolutionImage() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindString(13, _tmpIdea.getSolutionImage());
                    }
                    final int _tmp_2 = _tmpIdea.getTop() ? 1 : 0;
                    stmt.bindLong(14, _tmp_2);
                    stmt.bindLong(15, _tmpIdea.getStep());
                    if (_tmpIdea.getCreatedAt() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindString(16, _tmpIdea.getCreatedAt());
                    }
                    if (_tmpIdea.getResponsible() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindString(17, _tmpIdea.getResponsible());
                    }
                    if (_tmpIdea.getDocumentFile() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindString(18, _tmpIdea.getDocumentFile());
                    }
                    if (_tmpIdea.getDocumentUrl() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindString(19, _tmpIdea.getDocumentUrl());
                    }
                    if (_tmpIdea.getReason() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindString(20, _tmpIdea.getReason());
                    }
                    if (_tmpIdea.getProblemImageUrl() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindString(21, _tmpIdea.getProblemImageUrl());
                    }
                    if (_tmpIdea.getSolutionImageUrl() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindString(22, _tmpIdea.getSolutionImageUrl());
                    }
                    stmt.bindLong(23, _tmpIdea.getViewType());
                    if (_tmpIdea.getCampaignName() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindString(24, _tmpIdea.getCampaignName());
                    }
                } else {
                    // Updating a draft whose idea is null sets every idea column of the stored row
                    // to NULL, so that row later reads back with a null idea.
                    stmt.bindNull(2);
                    stmt.bindNull(3);
                    stmt.bindNull(4);
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
                // The WHERE argument comes from the draft, not from its idea; the idea's innerId
                // only fills draft_innerId.
                stmt.bindLong(25, value.getInnerId());
            }
        };
        this.__preparedStmtOfDeleteTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it removes every draft, including ones just added in the
                // same session.
                final String _query = "DELETE FROM draft_ideas";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteEntity = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // innerId here is the draft's key column, the same one that insert and update use,
                // not draft_innerId.
                final String _query = "DELETE FROM draft_ideas where innerId = ?";
                return _query;
            }
        };
    }

    @Override
    public void addEntity(final Entity.IdeaDraft item) {
        // This Room check runs before the transaction begins, so a call made from inside a
        // suspending transaction fails before it touches the database.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // The adapter binds the draft into the compiled statement and runs it. If that throws,
            // setTransactionSuccessful is skipped and the insert is rolled back.
            this.__insertionAdapterOfIdeaDraft.insert(item);
            this.db.setTransactionSuccessful();
        } finally {
            // endTransaction always ends the transaction, in finally, and commits only if it was
            // marked successful first.
            this.db.endTransaction();
        }
    }

    @Override
    public void update(final Entity.IdeaDraft item) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped here. A draft whose key
            // is not stored changes nothing and raises no error.
            this.__updateAdapterOfIdeaDraft.handle(item);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public void deleteTable() {
        this.db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if the shared one is in
        // use. The release in finally returns it; without that, every later call would have to
        // compile a fresh statement.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteTable.acquire();
        this.db.beginTransaction();
        try {
            // An empty table just deletes zero rows. The row count is not returned to the caller.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // The statement is released only after the transaction ends, so it is not handed to
            // another caller while this delete is still pending.
            this.__preparedStmtOfDeleteTable.release(_stmt);
        }
    }

    @Override
    public void deleteEntity(final int innerId) {
        this.db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteEntity.acquire();
        int _argIndex = 1;
        // The key is bound before the transaction starts; index 1 is the only placeholder. For
        // example, deleteEntity(7) removes the draft with key 7, and a key that is not stored
        // deletes nothing and raises no error.
        _stmt.bindLong(_argIndex, innerId);
        this.db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.__preparedStmtOfDeleteEntity.release(_stmt);
        }
    }

    @Override
    public List<Entity.IdeaDraft> getAllIdeas() {
        // The query selects every column, but rows are mapped by column name below, so the order
        // of columns in the table does not matter.
        final String _sql = "select * from draft_ideas";
        // Takes a pooled query object with zero arguments; the release in finally returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and without a cancellation signal, outside any
        // explicit transaction.
        final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
        try {
            // Each index lookup throws if its column is missing, so a table lacking any of these
            // 24 names fails here before any row is read.
            final int _cursorIndexOfInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "innerId");
            final int _cursorIndexOfDraftInnerId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_innerId");
            final int _cursorIndexOfDraftId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_id");
            final int _cursorIndexOfDraftProblem = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_problem");
            final int _cursorIndexOfDraftCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_campaignId");
            final int _cursorIndexOfDraftSolution = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_solution");
            final int _cursorIndexOfDraftBenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_benefit");
            final int _cursorIndexOfDraftAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_author");
            final int _cursorIndexOfDraftNeedsExperiment = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_needsExperiment");
            final int _cursorIndexOfDraftIsPossible = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_isPossible");
            final int _cursorIndexOfDraftStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_status");
            final int _cursorIndexOfDraftProblemImage = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_problemImage");
            final int _cursorIndexOfDraftSolutionImage = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_solutionImage");
            final int _cursorIndexOfDraftTop = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_top");
            final int _cursorIndexOfDraftStep = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_step");
            final int _cursorIndexOfDraftCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_createdAt");
            final int _cursorIndexOfDraftResponsible = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_responsible");
            final int _cursorIndexOfDraftDocumentFile = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_documentFile");
            final int _cursorIndexOfDraftDocumentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_documentUrl");
            final int _cursorIndexOfDraftReason = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_reason");
            final int _cursorIndexOfDraftProblemImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_problemImageUrl");
            final int _cursorIndexOfDraftSolutionImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_solutionImageUrl");
            final int _cursorIndexOfDraftViewType = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_viewType");
            final int _cursorIndexOfDraftCampaignName = CursorUtil.getColumnIndexOrThrow(_cursor, "draft_campaignName");
            // The list is sized to the row count, so an empty table returns an empty list, never
            // null.
            final List<Entity.IdeaDraft> _result = new ArrayList<Entity.IdeaDraft>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Entity.IdeaDraft _item;
                final Entity.Idea _tmpIdea;
                // The embedded idea is null only when every one of its columns is null
                if (! (_cursor.isNull(_cursorIndexOfDraftInnerId) && _cursor.isNull(_cursorIndexOfDraftId) && _cursor.isNull(_cursorIndexOfDraftProblem) && _cursor.isNull(_cursorIndexOfDraftCampaignId) && _cursor.isNull(_cursorIndexOfDraftSolution) && _cursor.isNull(_cursorIndexOfDraftBenefit) && _cursor.isNull(_cursorIndexOfDraftAuthor) && _cursor.isNull(_cursorIndexOfDraftNeedsExperiment) && _cursor.isNull(_cursorIndexOfDraftIsPossible) && _cursor.isNull(_cursorIndexOfDraftStatus) && _cursor.isNull(_cursorIndexOfDraftProblemImage) && _cursor.isNull(_cursorIndexOfDraftSolutionImage) && _cursor.isNull(_cursorIndexOfDraftTop) && _cursor.isNull(_cursorIndexOfDraftStep) && _cursor.isNull(_cursorIndexOfDraftCreatedAt) && _cursor.isNull(_cursorIndexOfDraftResponsible) && _cursor.isNull(_cursorIndexOfDraftDocumentFile) && _cursor.isNull(_cursorIndexOfDraftDocumentUrl) && _cursor.isNull(_cursorIndexOfDraftReason) && _cursor.isNull(_cursorIndexOfDraftProblemImageUrl) && _cursor.isNull(_cursorIndexOfDraftSolutionImageUrl) && _cursor.isNull(_cursorIndexOfDraftViewType) && _cursor.isNull(_cursorIndexOfDraftCampaignName))) {
                    // Once any idea column holds a value, a full idea is built. Nullable text
                    // fields stay null where their column is NULL, while ints and flags are read
                    // with getInt without a null check.
                    _tmpIdea = new Entity.Idea();
                    _tmpIdea.setInnerId(_cursor.getInt(_cursorIndexOfDraftInnerId));
                    _tmpIdea.setId(_cursor.getInt(_cursorIndexOfDraftId));
                    if (_cursor.isNull(_cursorIndexOfDraftProblem)) {
                        _tmpIdea.setProblem(null);
                    } else {
                        _tmpIdea.setProblem(_cursor.getString(_cursorIndexOfDraftProblem));
                    }
                    _tmpIdea.setCampaingId(_cursor.getInt(_cursorIndexOfDraftCampaignId));
                    if (_cursor.isNull(_cursorIndexOfDraftSolution)) {
                        _tmpIdea.setSolution(null);
                    } else {
                        _tmpIdea.setSolution(_cursor.getString(_cursorIndexOfDraftSolution));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftBenefit)) {
                        _tmpIdea.setBenefit(null);
                    } else {
                        _tmpIdea.setBenefit(_cursor.getString(_cursorIndexOfDraftBenefit));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftAuthor)) {
                        _tmpIdea.setAuthor(null);
                    } else {
                        // The author column is read as an int and stored in the nullable author
                        // field only when it holds a value.
                        _tmpIdea.setAuthor(_cursor.getInt(_cursorIndexOfDraftAuthor));
                    }
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfDraftNeedsExperiment);
                    // Any nonzero stored value means true: 1 gives true and 0 gives false,
                    // matching how the adapters write flags.
                    _tmpIdea.setNeedsExperiment(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfDraftIsPossible);
                    _tmpIdea.setPossible(_tmp_1 != 0);
                    if (_cursor.isNull(_cursorIndexOfDraftStatus)) {
                        _tmpIdea.setStatus(null);
                    } else {
                        _tmpIdea.setStatus(_cursor.getString(_cursorIndexOfDraftStatus));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftProblemImage)) {
                        _tmpIdea.setProblemImage(null);
                    } else {
                        _tmpIdea.setProblemImage(_cursor.getString(_cursorIndexOfDraftProblemImage));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftSolutionImage)) {
                        _tmpIdea.setSolutionImage(null);
                    } else {
                        _tmpIdea.setSolutionImage(_cursor.getString(_cursorIndexOfDraftSolutionImage));
                    }
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfDraftTop);
                    _tmpIdea.setTop(_tmp_2 != 0);
                    _tmpIdea.setStep(_cursor.getInt(_cursorIndexOfDraftStep));
                    if (_cursor.isNull(_cursorIndexOfDraftCreatedAt)) {
                        _tmpIdea.setCreatedAt(null);
                    } else {
                        _tmpIdea.setCreatedAt(_cursor.getString(_cursorIndexOfDraftCreatedAt));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftResponsible)) {
                        _tmpIdea.setResponsible(null);
                    } else {
                        _tmpIdea.setResponsible(_cursor.getString(_cursorIndexOfDraftResponsible));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftDocumentFile)) {
                        _tmpIdea.setDocumentFile(null);
                    } else {
                        _tmpIdea.setDocumentFile(_cursor.getString(_cursorIndexOfDraftDocumentFile));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftDocumentUrl)) {
                        _tmpIdea.setDocumentUrl(null);
                    } else {
                        _tmpIdea.setDocumentUrl(_cursor.getString(_cursorIndexOfDraftDocumentUrl));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftReason)) {
                        _tmpIdea.setReason(null);
                    } else {
                        _tmpIdea.setReason(_cursor.getString(_cursorIndexOfDraftReason));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftProblemImageUrl)) {
                        _tmpIdea.setProblemImageUrl(null);
                    } else {
                        _tmpIdea.setProblemImageUrl(_cursor.getString(_cursorIndexOfDraftProblemImageUrl));
                    }
                    if (_cursor.isNull(_cursorIndexOfDraftSolutionImageUrl)) {
                        _tmpIdea.setSolutionImageUrl(null);
                    } else {
                        _tmpIdea.setSolutionImageUrl(_cursor.getString(_cursorIndexOfDraftSolutionImageUrl));
                    }
                    // The view type is read without a null check, like the other int fields.
                    _tmpIdea.setViewType(_cursor.getInt(_cursorIndexOfDraftViewType));
                    if (_cursor.isNull(_cursorIndexOfDraftCampaignName)) {
                        _tmpIdea.setCampaignName(null);
                    } else {
                        _tmpIdea.setCampaignName(_cursor.getString(_cursorIndexOfDraftCampaignName));
                    }
                } else {
                    // Reached only when all 23 idea columns are NULL, which the write path
                    // produces only for a draft saved without an idea.
                    _tmpIdea = null;
                }
                // The draft is built around the idea, or around null, and then gets its own key
                // from the innerId column, not from draft_innerId.
                _item = new Entity.IdeaDraft(_tmpIdea);
                _item.setInnerId(_cursor.getInt(_cursorIndexOfInnerId));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws, so
            // neither is kept open after an error.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list to report that this DAO needs no type converters: every column maps to
     * a string, an int or a 1/0 flag.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
