/*
 * Stores and reads SessionDetails rows in a Room database through three operations on the
 * SessionDetails table: an upsert of one object, a delete of every row, and a lazy read of all
 * rows. The constructor prepares an insertion adapter and a shared delete statement once, and both
 * write methods reuse them inside their own transaction. The read builds a query and wraps it in
 * an RxJava Maybe, so the query runs only when something subscribes. Fields reach columns by
 * placeholder position on write and come back by column name on read.
 */
package com.evdedex.kasamba.android.accountActivity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evdedex.kasamba.android.types.SessionDetails;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SessionDetailsDao_Impl implements SessionDetailsDao {
  // Database that every statement and query here runs against; set once in the constructor.
  private final RoomDatabase db;

  // Builds and binds the upsert statement for one SessionDetails; used only by insert.
  private final EntityInsertionAdapter __insertionAdapterOfSessionDetails;

  // One reusable DELETE statement, borrowed with acquire and handed back with release in
  // deleteAll.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SessionDetailsDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfSessionDetails = new EntityInsertionAdapter<SessionDetails>(db) {
      @Override
      public String createQuery() {
        // Seventeen placeholders, filled by bind in this column order; OR REPLACE means a row that
        // clashes on a unique or primary key overwrites the stored row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `SessionDetails`(`expertId`,`expertName`,`sessionID`,`eventTime`,`sessionLengthInMinutes`,`feePerMinute`,`sessionType`,`subtotalFee`,`discount`,`numberOfFreeMinutes`,`freeMinutesDiscount`,`totalFee`,`isCancelled`,`isSale`,`saleId`,`sessionRating`,`currencySymbol`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SessionDetails value) {
        stmt.bindLong(1, value.getExpertId());
        // Nullable strings are checked first so that a null name is written as SQL NULL rather
        // than passed to bindString; the same pattern covers eventTime and currencySymbol.
        if (value.getExpertName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExpertName());
        }
        stmt.bindLong(3, value.getSessionID());
        if (value.getEventTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventTime());
        }
        stmt.bindLong(5, value.getSessionLengthInMinutes());
        // The value from getFeePerMinutes goes into the feePerMinute column, the sixth
        // placeholder.
        stmt.bindDouble(6, value.getFeePerMinutes());
        stmt.bindLong(7, value.getSessionType());
        stmt.bindDouble(8, value.getSubtotalFee());
        stmt.bindDouble(9, value.getDiscount());
        stmt.bindDouble(10, value.getNumberOfFreeMinutes());
        stmt.bindDouble(11, value.getFreeMinutesDiscount());
        stmt.bindDouble(12, value.getTotalFee());
        // Booleans are stored as integers, true as 1 and false as 0, which the non-zero test in
        // getAll turns back into booleans.
        final int _tmp;
        _tmp = value.isCancelled() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isSale() ? 1 : 0;
        stmt.bindLong(14, _tmp_1);
        stmt.bindLong(15, value.getSaleId());
        stmt.bindLong(16, value.getSessionRating());
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCurrencySymbol());
        }
      }
    };
    // Removes every row, since there is no WHERE clause; on an empty table it simply affects no
    // rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SessionDetails";
        return _query;
      }
    };
  }

  // Writes one object inside a transaction; if the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final SessionDetails details) {
    db.beginTransaction();
    try {
      __insertionAdapterOfSessionDetails.insert(details);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens and released in the finally block
    // after endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Returns a Maybe that runs the SELECT on each subscription; it emits a list, empty when the
  // table has no rows, and passes database errors to onError.
  @Override
  public Maybe<List<SessionDetails>> getAll() {
    final String _sql = "SELECT * from SessionDetails";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<SessionDetails>>() {
      @Override
      public List<SessionDetails> call() throws Exception {
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query, not per row; a missing column
          // makes getColumnIndexOrThrow throw, which ends the Maybe with an error.
          final int _cursorIndexOfExpertId = _cursor.getColumnIndexOrThrow("expertId");
          final int _cursorIndexOfExpertName = _cursor.getColumnIndexOrThrow("expertName");
          final int _cursorIndexOfSessionID = _cursor.getColumnIndexOrThrow("sessionID");
          final int _cursorIndexOfEventTime = _cursor.getColumnIndexOrThrow("eventTime");
          final int _cursorIndexOfSessionLengthInMinutes = _cursor.getColumnIndexOrThrow("sessionLengthInMinutes");
          final int _cursorIndexOfFeePerMinute = _cursor.getColumnIndexOrThrow("feePerMinute");
          final int _cursorIndexOfSessionType = _cursor.getColumnIndexOrThrow("sessionType");
          final int _cursorIndexOfSubtotalFee = _cursor.getColumnIndexOrThrow("subtotalFee");
          final int _cursorIndexOfDiscount = _cursor.getColumnIndexOrThrow("discount");
          final int _cursorIndexOfNumberOfFreeMinutes = _cursor.getColumnIndexOrThrow("numberOfFreeMinutes");
          final int _cursorIndexOfFreeMinutesDiscount = _cursor.getColumnIndexOrThrow("freeMinutesDiscount");
          final int _cursorIndexOfTotalFee = _cursor.getColumnIndexOrThrow("totalFee");
          final int _cursorIndexOfIsCancelled = _cursor.getColumnIndexOrThrow("isCancelled");
          final int _cursorIndexOfIsSale = _cursor.getColumnIndexOrThrow("isSale");
          final int _cursorIndexOfSaleId = _cursor.getColumnIndexOrThrow("saleId");
          final int _cursorIndexOfSessionRating = _cursor.getColumnIndexOrThrow("sessionRating");
          final int _cursorIndexOfCurrencySymbol = _cursor.getColumnIndexOrThrow("currencySymbol");
          // getCount sizes the list up front; the loop adds one object per row, so the list keeps
          // the order the cursor returns.
          final List<SessionDetails> _result = new ArrayList<SessionDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SessionDetails _item;
            final int _tmpExpertId;
            _tmpExpertId = _cursor.getInt(_cursorIndexOfExpertId);
            final String _tmpExpertName;
            _tmpExpertName = _cursor.getString(_cursorIndexOfExpertName);
            final int _tmpSessionID;
            _tmpSessionID = _cursor.getInt(_cursorIndexOfSessionID);
            final String _tmpEventTime;
            _tmpEventTime = _cursor.getString(_cursorIndexOfEventTime);
            final int _tmpSessionLengthInMinutes;
            _tmpSessionLengthInMinutes = _cursor.getInt(_cursorIndexOfSessionLengthInMinutes);
            final double _tmpFeePerMinutes;
            // The feePerMinute column supplies the constructor's sixth argument, the slot bind
            // reads through getFeePerMinutes.
            _tmpFeePerMinutes = _cursor.getDouble(_cursorIndexOfFeePerMinute);
            final int _tmpSessionType;
            _tmpSessionType = _cursor.getInt(_cursorIndexOfSessionType);
            final double _tmpSubtotalFee;
            _tmpSubtotalFee = _cursor.getDouble(_cursorIndexOfSubtotalFee);
            final double _tmpDiscount;
            _tmpDiscount = _cursor.getDouble(_cursorIndexOfDiscount);
            final double _tmpNumberOfFreeMinutes;
            _tmpNumberOfFreeMinutes = _cursor.getDouble(_cursorIndexOfNumberOfFreeMinutes);
            final double _tmpFreeMinutesDiscount;
            _tmpFreeMinutesDiscount = _cursor.getDouble(_cursorIndexOfFreeMinutesDiscount);
            final double _tmpTotalFee;
            _tmpTotalFee = _cursor.getDouble(_cursorIndexOfTotalFee);
            final boolean _tmpIsCancelled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCancelled);
            // Any non-zero integer reads as true: a stored 1 gives true and a stored 0 gives
            // false.
            _tmpIsCancelled = _tmp != 0;
            final boolean _tmpIsSale;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsSale);
            _tmpIsSale = _tmp_1 != 0;
            final int _tmpSaleId;
            _tmpSaleId = _cursor.getInt(_cursorIndexOfSaleId);
            final int _tmpSessionRating;
            _tmpSessionRating = _cursor.getInt(_cursorIndexOfSessionRating);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            // Arguments follow the same order as the column list in the insert query.
            _item = new SessionDetails(_tmpExpertId,_tmpExpertName,_tmpSessionID,_tmpEventTime,_tmpSessionLengthInMinutes,_tmpFeePerMinutes,_tmpSessionType,_tmpSubtotalFee,_tmpDiscount,_tmpNumberOfFreeMinutes,_tmpFreeMinutesDiscount,_tmpTotalFee,_tmpIsCancelled,_tmpIsSale,_tmpSaleId,_tmpSessionRating,_tmpCurrencySymbol);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      // The pooled query object is released only when the garbage collector finalizes this
      // callable, not when call returns, so later subscriptions to the same Maybe can still run
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
