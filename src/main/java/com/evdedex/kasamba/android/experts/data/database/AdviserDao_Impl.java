/*
 * Stores and reads AdviserEntity rows in a Room-managed SQLite table with three integer columns:
 * id, categoryId and status. The constructor prepares one insertion adapter and one shared delete
 * statement on the same RoomDatabase, and each write method runs its statement inside a
 * transaction on that database. The two read methods acquire a pooled query, map the cursor row by
 * row into new AdviserEntity objects, and close the cursor and release the query in a finally
 * block, so both are freed even when mapping throws.
 */
package com.evdedex.kasamba.android.experts.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdviserDao_Impl implements AdviserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdviserEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdviserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdviserEntity = new EntityInsertionAdapter<AdviserEntity>(__db) {
      @Override
      public String createQuery() {
        // The entity's three getters bind to the placeholders in column order. With INSERT OR
        // REPLACE, a row that conflicts on a unique or primary key replaces the existing row
        // instead of raising an error.
        return "INSERT OR REPLACE INTO `AdviserEntity`(`id`,`categoryId`,`status`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdviserEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCategoryId());
        stmt.bindLong(3, value.getStatus());
      }
    };
    // This compiled statement is shared and reused, so each caller must acquire it and then
    // release it when finished.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdviserEntity";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AdviserEntity adviser) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdviserEntity.insert(adviser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<AdviserEntity> adviserList) {
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so it is all or nothing. For example, with three
      // entities where the second fails, endTransaction also rolls back the first. An empty list
      // commits with no rows.
      __insertionAdapterOfAdviserEntity.insert(adviserList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // This runs after endTransaction, so the statement goes back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<AdviserEntity> getAll() {
    final String _sql = "SELECT * from AdviserEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, before any row is
      // read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      // The list is presized to the row count so it never grows while filling. No transaction is
      // opened for this read.
      final List<AdviserEntity> _result = new ArrayList<AdviserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdviserEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new AdviserEntity(_tmpId,_tmpCategoryId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdviserEntity> getByCategoryId(final int categoryId) {
    // Because of LIMIT 1, the returned list holds at most one matching entity and is empty when no
    // adviser has that category.
    final String _sql = "SELECT * from AdviserEntity WHERE categoryId=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1, so the category id fills the single argument slot reserved
    // by acquire(_sql, 1).
    _statement.bindLong(_argIndex, categoryId);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("categoryId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final List<AdviserEntity> _result = new ArrayList<AdviserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdviserEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item = new AdviserEntity(_tmpId,_tmpCategoryId,_tmpStatus);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
