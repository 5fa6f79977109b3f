/*
 * Stores and reads TransactionDetails rows in a Room database through an upsert of one object, a
 * delete of every row and a lazy read of all rows. The constructor prepares the insertion adapter
 * and a shared delete statement once, and the two write methods reuse them inside their own
 * transaction. getAll wraps a SELECT in an RxJava Maybe, so rows are read and mapped into
 * TransactionDetails objects only when something subscribes. Fields are written to columns by
 * placeholder position and read back by column name.
 */
package com.evdedex.kasamba.android.accountActivity;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDetailsDao_Impl implements TransactionDetailsDao {
  private final RoomDatabase db;

  // Builds and binds the upsert statement for one TransactionDetails; used only by insert.
  private final EntityInsertionAdapter __insertionAdapterOfTransactionDetails;

  // One reusable DELETE statement, borrowed and returned around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TransactionDetailsDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfTransactionDetails = new EntityInsertionAdapter<TransactionDetails>(db) {
      @Override
      public String createQuery() {
        // Nine placeholders, filled by bind in this column order; OR REPLACE overwrites a stored
        // row that clashes on a unique or primary key instead of failing the insert.
        return "INSERT OR REPLACE INTO `TransactionDetails`(`transactionType`,`transactionSubType`,`balance`,`transactionAmount`,`transactionEpochTime`,`creditCardFourDigit`,`currencyISOCode`,`creditCardType`,`transactionId`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TransactionDetails value) {
        // Each nullable string is checked first so that null is written as SQL NULL; the type,
        // subtype, card digits, currency and card type all follow this pattern.
        if (value.getTransactionType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTransactionType());
        }
        if (value.getTransactionSubType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTransactionSubType());
        }
        stmt.bindDouble(3, value.getBalance());
        stmt.bindDouble(4, value.getTransactionAmount());
        // The epoch time is bound as a long and read back with getLong, so values beyond int range
        // survive the round trip.
        stmt.bindLong(5, value.getTransactionEpochTime());
        if (value.getCreditCardFourDigit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreditCardFourDigit());
        }
        // The value from getCurrencySymbol is stored in the currencyISOCode column, the seventh
        // placeholder.
        if (value.getCurrencySymbol() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCurrencySymbol());
        }
        if (value.getCreditCardType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreditCardType());
        }
        stmt.bindLong(9, value.getTransactionId());
      }
    };
    // Removes every row, since there is no WHERE clause; on an empty table it affects no rows.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM TransactionDetails";
        return _query;
      }
    };
  }

  // Writes one object inside a transaction; if the adapter throws, setTransactionSuccessful is
  // skipped and endTransaction rolls the insert back.
  @Override
  public void insert(final TransactionDetails details) {
    db.beginTransaction();
    try {
      __insertionAdapterOfTransactionDetails.insert(details);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction opens so that the finally block can always release it, even
    // when the delete throws.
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
  public Maybe<List<TransactionDetails>> getAll() {
    final String _sql = "SELECT * from TransactionDetails";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<TransactionDetails>>() {
      @Override
      public List<TransactionDetails> call() throws Exception {
        // The query runs here, inside call, not when getAll returns.
        final Cursor _cursor = db.query(_statement);
        try {
          // Column positions are looked up by name once per query; a missing column makes
          // getColumnIndexOrThrow throw, which ends the Maybe with an error.
          final int _cursorIndexOfTransactionType = _cursor.getColumnIndexOrThrow("transactionType");
          final int _cursorIndexOfTransactionSubType = _cursor.getColumnIndexOrThrow("transactionSubType");
          final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
          final int _cursorIndexOfTransactionAmount = _cursor.getColumnIndexOrThrow("transactionAmount");
          final int _cursorIndexOfTransactionEpochTime = _cursor.getColumnIndexOrThrow("transactionEpochTime");
          final int _cursorIndexOfCreditCardFourDigit = _cursor.getColumnIndexOrThrow("creditCardFourDigit");
          // The currencyISOCode column is read back into the constructor's seventh argument, the
          // slot that bind filled from getCurrencySymbol.
          final int _cursorIndexOfCurrencySymbol = _cursor.getColumnIndexOrThrow("currencyISOCode");
          final int _cursorIndexOfCreditCardType = _cursor.getColumnIndexOrThrow("creditCardType");
          final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
          // The list is sized from getCount, and rows are added in the order the cursor returns
          // them.
          final List<TransactionDetails> _result = new ArrayList<TransactionDetails>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TransactionDetails _item;
            final String _tmpTransactionType;
            _tmpTransactionType = _cursor.getString(_cursorIndexOfTransactionType);
            final String _tmpTransactionSubType;
            _tmpTransactionSubType = _cursor.getString(_cursorIndexOfTransactionSubType);
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            final double _tmpTransactionAmount;
            _tmpTransactionAmount = _cursor.getDouble(_cursorIndexOfTransactionAmount);
            final long _tmpTransactionEpochTime;
            _tmpTransactionEpochTime = _cursor.getLong(_cursorIndexOfTransactionEpochTime);
            final String _tmpCreditCardFourDigit;
            _tmpCreditCardFourDigit = _cursor.getString(_cursorIndexOfCreditCardFourDigit);
            final String _tmpCurrencySymbol;
            _tmpCurrencySymbol = _cursor.getString(_cursorIndexOfCurrencySymbol);
            final String _tmpCreditCardType;
            _tmpCreditCardType = _cursor.getString(_cursorIndexOfCreditCardType);
            final int _tmpTransactionId;
            _tmpTransactionId = _cursor.getInt(_cursorIndexOfTransactionId);
            // Arguments follow the same order as the column list in the insert query.
            _item = new TransactionDetails(_tmpTransactionType,_tmpTransactionSubType,_tmpBalance,_tmpTransactionAmount,_tmpTransactionEpochTime,_tmpCreditCardFourDigit,_tmpCurrencySymbol,_tmpCreditCardType,_tmpTransactionId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when mapping a row throws.
          _cursor.close();
        }
      }

      // The pooled query object is released only when the garbage collector finalizes this
      // callable, so later subscriptions to the same Maybe can still run it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
