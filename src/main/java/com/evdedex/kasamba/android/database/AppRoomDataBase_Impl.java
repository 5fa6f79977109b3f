/*
 * Implements the app's Room database over the SessionDetails, TransactionDetails and AdviserEntity
 * tables. createOpenHelper gives Room a version-4 delegate that creates, drops and validates those
 * tables and stores the identity hash that Room checks when it opens the file. onOpen keeps the
 * opened handle and starts the invalidation tracker, which watches the tables named in
 * createInvalidationTracker. clearAllTables empties all three tables in one transaction and then
 * compacts the file. Each of the three DAO getters builds its implementation lazily, once, bound
 * to this database, using a volatile field and a lock on this instance.
 */
package com.evdedex.kasamba.android.database;

import android.database.sqlite.SQLiteDatabase;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.evdedex.kasamba.android.accountActivity.SessionDetailsDao;
import com.evdedex.kasamba.android.accountActivity.SessionDetailsDao_Impl;
import com.evdedex.kasamba.android.accountActivity.TransactionDetailsDao;
import com.evdedex.kasamba.android.accountActivity.TransactionDetailsDao_Impl;
import com.evdedex.kasamba.android.experts.data.database.AdviserDao;
import com.evdedex.kasamba.android.experts.data.database.AdviserDao_Impl;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.HashMap;
import java.util.HashSet;

public final class AppRoomDataBase_Impl extends AppRoomDataBase {
    /**
     * Each DAO field starts null and is set at most once under the lock in its getter; volatile
     * lets the unlocked fast-path read see a fully built DAO.
     */
    private volatile AdviserDao _adviserDao;
    private volatile SessionDetailsDao _sessionDetailsDao;
    private volatile TransactionDetailsDao _transactionDetailsDao;

    /**
     * Room calls this while building the database; the returned helper opens the file named in the
     * configuration and sends create, open and version-change events to the RoomOpenHelper
     * callback built here.
     */
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate carries schema version 4, and the two hash strings passed after it are the
        // identity hashes RoomOpenHelper compares with the row kept in room_master_table, so they
        // must match the hash written in createAllTables.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {

            // Runs on a fresh file and after dropAllTables during a destructive version change;
            // every statement uses IF NOT EXISTS, so running it again over existing tables changes
            // nothing.
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Handles that are SQLiteDatabase instances go through SQLiteInstrumentation, all
                // others straight to execSQL; both branches run the same statement, and every
                // statement in this file follows this pattern.
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    // A session row is keyed on sessionID and isCancelled together, so one session
                    // id can hold one row with isCancelled 0 and one with isCancelled 1.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `SessionDetails` (`expertId` INTEGER NOT NULL, `expertName` TEXT NOT NULL, `sessionID` INTEGER NOT NULL, `eventTime` TEXT NOT NULL, `sessionLengthInMinutes` INTEGER NOT NULL, `feePerMinute` REAL NOT NULL, `sessionType` INTEGER NOT NULL, `subtotalFee` REAL NOT NULL, `discount` REAL NOT NULL, `numberOfFreeMinutes` REAL NOT NULL, `freeMinutesDiscount` REAL NOT NULL, `totalFee` REAL NOT NULL, `isCancelled` INTEGER NOT NULL, `isSale` INTEGER NOT NULL, `saleId` INTEGER NOT NULL, `sessionRating` INTEGER NOT NULL, `currencySymbol` TEXT NOT NULL, PRIMARY KEY(`sessionID`, `isCancelled`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `SessionDetails` (`expertId` INTEGER NOT NULL, `expertName` TEXT NOT NULL, `sessionID` INTEGER NOT NULL, `eventTime` TEXT NOT NULL, `sessionLengthInMinutes` INTEGER NOT NULL, `feePerMinute` REAL NOT NULL, `sessionType` INTEGER NOT NULL, `subtotalFee` REAL NOT NULL, `discount` REAL NOT NULL, `numberOfFreeMinutes` REAL NOT NULL, `freeMinutesDiscount` REAL NOT NULL, `totalFee` REAL NOT NULL, `isCancelled` INTEGER NOT NULL, `isSale` INTEGER NOT NULL, `saleId` INTEGER NOT NULL, `sessionRating` INTEGER NOT NULL, `currencySymbol` TEXT NOT NULL, PRIMARY KEY(`sessionID`, `isCancelled`))");
                }
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    // A transaction row is keyed on its epoch time plus its sub type, so two rows
                    // with the same time but different sub types can coexist.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `TransactionDetails` (`transactionType` TEXT NOT NULL, `transactionSubType` TEXT NOT NULL, `balance` REAL NOT NULL, `transactionAmount` REAL NOT NULL, `transactionEpochTime` INTEGER NOT NULL, `creditCardFourDigit` TEXT NOT NULL, `currencyISOCode` TEXT NOT NULL, `creditCardType` TEXT NOT NULL, `transactionId` INTEGER NOT NULL, PRIMARY KEY(`transactionEpochTime`, `transactionSubType`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `TransactionDetails` (`transactionType` TEXT NOT NULL, `transactionSubType` TEXT NOT NULL, `balance` REAL NOT NULL, `transactionAmount` REAL NOT NULL, `transactionEpochTime` INTEGER NOT NULL, `creditCardFourDigit` TEXT NOT NULL, `currencyISOCode` TEXT NOT NULL, `creditCardType` TEXT NOT NULL, `transactionId` INTEGER NOT NULL, PRIMARY KEY(`transactionEpochTime`, `transactionSubType`))");
                }
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("CREATE TABLE IF NOT EXISTS `AdviserEntity` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS `AdviserEntity` (`id` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                }
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    // Room's own bookkeeping table, holding a single row with the schema identity
                    // hash.
                    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                }
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row however
                    // often this runs; the value must equal the identity hash handed to
                    // RoomOpenHelper.
                    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bb2fb8cf6c48a4f1bd93fe2c27996422\")");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"bb2fb8cf6c48a4f1bd93fe2c27996422\")");
                }
            }

            // Drops only the three entity tables; room_master_table stays, and IF EXISTS lets this
            // run on a file where some tables are missing.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("DROP TABLE IF EXISTS `SessionDetails`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `SessionDetails`");
                }
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("DROP TABLE IF EXISTS `TransactionDetails`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `TransactionDetails`");
                }
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("DROP TABLE IF EXISTS `AdviserEntity`");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DROP TABLE IF EXISTS `AdviserEntity`");
                }
            }

            // Called after the tables are first created; passes the handle to each registered
            // RoomDatabase.Callback in list order, and does nothing when no callbacks were
            // registered.
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppRoomDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppRoomDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppRoomDataBase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // Called on every open, after any create or version change has finished.
            public void onOpen(SupportSQLiteDatabase _db) {
                // The handle must be stored before the tracker is initialised, because the tracker
                // and later queries work through this database's mDatabase.
                AppRoomDataBase_Impl.this.mDatabase = _db;
                AppRoomDataBase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppRoomDataBase_Impl.this.mCallbacks != null) {
                    int _size = AppRoomDataBase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppRoomDataBase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // Runs after a version change, comparing each table's live shape with the expected one
            // and throwing IllegalStateException with both descriptions on the first mismatch.
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Each TableInfo.Column takes the name, declared type, whether it is NOT NULL, and
                // its place in the primary key, where 0 means outside the key.
                HashMap<String, TableInfo.Column> _columnsSessionDetails = new HashMap<>(17);
                _columnsSessionDetails.put("expertId", new TableInfo.Column("expertId", "INTEGER", true, 0));
                _columnsSessionDetails.put("expertName", new TableInfo.Column("expertName", "TEXT", true, 0));
                // sessionID is position 1 and isCancelled position 2, matching PRIMARY
                // KEY(sessionID, isCancelled) in createAllTables; swapping the two makes
                // validation fail.
                _columnsSessionDetails.put("sessionID", new TableInfo.Column("sessionID", "INTEGER", true, 1));
                _columnsSessionDetails.put("eventTime", new TableInfo.Column("eventTime", "TEXT", true, 0));
                _columnsSessionDetails.put("sessionLengthInMinutes", new TableInfo.Column("sessionLengthInMinutes", "INTEGER", true, 0));
                _columnsSessionDetails.put("feePerMinute", new TableInfo.Column("feePerMinute", "REAL", true, 0));
                _columnsSessionDetails.put("sessionType", new TableInfo.Column("sessionType", "INTEGER", true, 0));
                _columnsSessionDetails.put("subtotalFee", new TableInfo.Column("subtotalFee", "REAL", true, 0));
                _columnsSessionDetails.put("discount", new TableInfo.Column("discount", "REAL", true, 0));
                _columnsSessionDetails.put("numberOfFreeMinutes", new TableInfo.Column("numberOfFreeMinutes", "REAL", true, 0));
                _columnsSessionDetails.put("freeMinutesDiscount", new TableInfo.Column("freeMinutesDiscount", "REAL", true, 0));
                _columnsSessionDetails.put("totalFee", new TableInfo.Column("totalFee", "REAL", true, 0));
                _columnsSessionDetails.put("isCancelled", new TableInfo.Column("isCancelled", "INTEGER", true, 2));
                _columnsSessionDetails.put("isSale", new TableInfo.Column("isSale", "INTEGER", true, 0));
                _columnsSessionDetails.put("saleId", new TableInfo.Column("saleId", "INTEGER", true, 0));
                _columnsSessionDetails.put("sessionRating", new TableInfo.Column("sessionRating", "INTEGER", true, 0));
                _columnsSessionDetails.put("currencySymbol", new TableInfo.Column("currencySymbol", "TEXT", true, 0));
                TableInfo _infoSessionDetails = new TableInfo("SessionDetails", _columnsSessionDetails, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                // TableInfo.read builds the same description from the live table, so equals
                // compares columns, types, nullability and key order together with the empty
                // foreign-key and index sets.
                TableInfo _existingSessionDetails = TableInfo.read(_db, "SessionDetails");
                if (!_infoSessionDetails.equals(_existingSessionDetails)) {
                    throw new IllegalStateException("Migration didn't properly handle SessionDetails(com.evdedex.kasamba.android.types.SessionDetails).\n Expected:\n" + _infoSessionDetails + "\n Found:\n" + _existingSessionDetails);
                }
                HashMap<String, TableInfo.Column> _columnsTransactionDetails = new HashMap<>(9);
                _columnsTransactionDetails.put("transactionType", new TableInfo.Column("transactionType", "TEXT", true, 0));
                // transactionSubType is key position 2 after transactionEpochTime at position 1,
                // mirroring PRIMARY KEY(transactionEpochTime, transactionSubType).
                _columnsTransactionDetails.put("transactionSubType", new TableInfo.Column("transactionSubType", "TEXT", true, 2));
                _columnsTransactionDetails.put("balance", new TableInfo.Column("balance", "REAL", true, 0));
                _columnsTransactionDetails.put("transactionAmount", new TableInfo.Column("transactionAmount", "REAL", true, 0));
                _columnsTransactionDetails.put("transactionEpochTime", new TableInfo.Column("transactionEpochTime", "INTEGER", true, 1));
                _columnsTransactionDetails.put("creditCardFourDigit", new TableInfo.Column("creditCardFourDigit", "TEXT", true, 0));
                _columnsTransactionDetails.put("currencyISOCode", new TableInfo.Column("currencyISOCode", "TEXT", true, 0));
                _columnsTransactionDetails.put("creditCardType", new TableInfo.Column("creditCardType", "TEXT", true, 0));
                _columnsTransactionDetails.put("transactionId", new TableInfo.Column("transactionId", "INTEGER", true, 0));
                TableInfo _infoTransactionDetails = new TableInfo("TransactionDetails", _columnsTransactionDetails, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingTransactionDetails = TableInfo.read(_db, "TransactionDetails");
                if (!_infoTransactionDetails.equals(_existingTransactionDetails)) {
                    throw new IllegalStateException("Migration didn't properly handle TransactionDetails(com.evdedex.kasamba.android.accountActivity.TransactionDetails).\n Expected:\n" + _infoTransactionDetails + "\n Found:\n" + _existingTransactionDetails);
                }
                HashMap<String, TableInfo.Column> _columnsAdviserEntity = new HashMap<>(3);
                // id is the sole key column, so its position is 1.
                _columnsAdviserEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsAdviserEntity.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 0));
                _columnsAdviserEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
                TableInfo _infoAdviserEntity = new TableInfo("AdviserEntity", _columnsAdviserEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existingAdviserEntity = TableInfo.read(_db, "AdviserEntity");
                if (!_infoAdviserEntity.equals(_existingAdviserEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle AdviserEntity(com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity).\n Expected:\n" + _infoAdviserEntity + "\n Found:\n" + _existingAdviserEntity);
                }
            }
        }, "bb2fb8cf6c48a4f1bd93fe2c27996422", "26bf2078061dc9501ac306d5055043da")).build());
    }

    /**
     * Lists the tables whose changes are tracked so that observers of query results are told to
     * re-run; room_master_table is left out.
     */
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "SessionDetails", "TransactionDetails", "AdviserEntity");
    }

    /**
     * Deletes every row from all three tables but keeps their structure; assertNotMainThread makes
     * a call from the main thread fail before any work starts.
     */
    public void clearAllTables() {
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All three deletes share one transaction, so either every table is emptied or, if a
            // delete throws, the finally block's endTransaction rolls all of them back.
            super.beginTransaction();
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `SessionDetails`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `SessionDetails`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `TransactionDetails`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `TransactionDetails`");
            }
            if (!((Object) _db instanceof SQLiteDatabase)) {
                _db.execSQL("DELETE FROM `AdviserEntity`");
            } else {
                SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "DELETE FROM `AdviserEntity`");
            }
            // Without this mark, endTransaction rolls the deletes back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer transaction, for example when this runs inside runInTransaction.
            if (!_db.inTransaction()) {
                if (!((Object) _db instanceof SQLiteDatabase)) {
                    _db.execSQL("VACUUM");
                } else {
                    SQLiteInstrumentation.execSQL((SQLiteDatabase) (Object) _db, "VACUUM");
                }
            }
        }
    }

    /**
     * The three getters follow one pattern: return the cached DAO without locking if set,
     * otherwise lock this instance, create it only if still null, and return the stored value, so
     * concurrent first calls all get the same instance.
     */
    @Override // com.evdedex.kasamba.android.database.AppRoomDataBase
    public SessionDetailsDao getSessionsDataDao() {
        SessionDetailsDao sessionDetailsDao;
        if (this._sessionDetailsDao != null) {
            return this._sessionDetailsDao;
        }
        synchronized (this) {
            if (this._sessionDetailsDao == null) {
                this._sessionDetailsDao = new SessionDetailsDao_Impl(this);
            }
            sessionDetailsDao = this._sessionDetailsDao;
        }
        return sessionDetailsDao;
    }

    @Override // com.evdedex.kasamba.android.database.AppRoomDataBase
    public TransactionDetailsDao getTransactionsDataDao() {
        TransactionDetailsDao transactionDetailsDao;
        if (this._transactionDetailsDao != null) {
            return this._transactionDetailsDao;
        }
        synchronized (this) {
            if (this._transactionDetailsDao == null) {
                this._transactionDetailsDao = new TransactionDetailsDao_Impl(this);
            }
            transactionDetailsDao = this._transactionDetailsDao;
        }
        return transactionDetailsDao;
    }

    @Override // com.evdedex.kasamba.android.database.AppRoomDataBase
    public AdviserDao getAdviserDao() {
        AdviserDao adviserDao;
        if (this._adviserDao != null) {
            return this._adviserDao;
        }
        synchronized (this) {
            if (this._adviserDao == null) {
                this._adviserDao = new AdviserDao_Impl(this);
            }
            adviserDao = this._adviserDao;
        }
        return adviserDao;
    }
}
