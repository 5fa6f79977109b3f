/*
 * Defines the app's Room database with transaction, session and adviser tables, and hands out one
 * shared instance of it. getInstance builds the database once under a lock and registers three
 * migrations. Those migrations step a file at version 1, 2 or 3 up to version 4 in order. Other
 * code reaches the tables only through the DAO accessors, which Room implements. destroyInstance
 * drops the cached reference, so the next call builds a new one.
 */
package com.evdedex.kasamba.android.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evdedex.kasamba.android.accountActivity.SessionDetailsDao
import com.evdedex.kasamba.android.accountActivity.TransactionDetails
import com.evdedex.kasamba.android.accountActivity.TransactionDetailsDao
import com.evdedex.kasamba.android.experts.data.database.AdviserDao
import com.evdedex.kasamba.android.experts.data.entity.response.AdviserEntity
import com.evdedex.kasamba.android.types.SessionDetails

/**
 * The version must equal the target of the last migration (4). Raising it needs a new Migration
 * starting at 4, registered in getInstance, or Room cannot open an older file.
 */
@Database(
    entities = [TransactionDetails::class, SessionDetails::class, AdviserEntity::class],
    version = 4
)
abstract class AppRoomDataBase : RoomDatabase() {

    abstract fun getTransactionsDataDao(): TransactionDetailsDao
    abstract fun getSessionsDataDao(): SessionDetailsDao
    abstract fun getAdviserDao(): AdviserDao

    companion object {
        /**
         * Read only when the instance is first built, so changing it afterwards does not affect a
         * cached instance.
         */
        var DB_NAME = "app-db"      //  database name
        /**
         * Volatile so a thread passing the unlocked null check in getInstance sees an instance
         * fully published by another thread.
         */
        @Volatile
        private var instance: AppRoomDataBase? = null

        /**
         * The only key here is transactionEpochTime, so two transactions with the same epoch time
         * share one key.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE TransactionDetails (transactionType TEXT NOT NULL, transactionSubType TEXT NOT NULL, balance REAL NOT NULL, transactionAmount REAL NOT NULL, transactionEpochTime INTEGER NOT NULL,creditCardFourDigit TEXT NOT NULL, currencyISOCode TEXT NOT NULL,creditCardType TEXT NOT NULL,PRIMARY KEY(transactionEpochTime))")
            }
        }

        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            // TransactionDetails is dropped and recreated empty, adding transactionId and keying
            // on (transactionEpochTime, transactionSubType), so existing transaction rows are not
            // kept. Session rows are kept by copying them through a temporary table, because
            // SQLite cannot change a table's primary key in place. The new session key is
            // (sessionID, isCancelled).
            override fun migrate(database: SupportSQLiteDatabase) {
                //  TransactionDetails table #1
                database.execSQL(
                    "DROP TABLE TransactionDetails"
                )

                // Create the new table
                database.execSQL(
                    "CREATE TABLE TransactionDetails (transactionType TEXT NOT NULL, transactionSubType TEXT NOT NULL, balance REAL NOT NULL, transactionAmount REAL NOT NULL, transactionEpochTime INTEGER NOT NULL,creditCardFourDigit TEXT NOT NULL, currencyISOCode TEXT NOT NULL,creditCardType TEXT NOT NULL, transactionId INTEGER NOT NULL, PRIMARY KEY(transactionEpochTime,transactionSubType))"
                )

                //  Sessions table #1
                database.execSQL(
                    "CREATE TABLE sessions_temp (expertId INTEGER NOT NULL, expertName TEXT NOT NULL, sessionID INTEGER NOT NULL, eventTime TEXT NOT NULL, sessionLengthInMinutes INTEGER NOT NULL, feePerMinute REAL NOT NULL, sessionType INTEGER NOT NULL, subtotalFee REAL NOT NULL,discount REAL NOT NULL, numberOfFreeMinutes REAL NOT NULL, freeMinutesDiscount REAL NOT NULL, totalFee REAL NOT NULL, isCancelled INTEGER NOT NULL, isSale INTEGER NOT NULL, saleId INTEGER NOT NULL, sessionRating INTEGER NOT NULL, currencySymbol TEXT NOT NULL, PRIMARY KEY(sessionID,isCancelled))"
                )

                //  Sessions table #2, use current data and fill the temp table
                database.execSQL(
                    "INSERT INTO sessions_temp (expertId, expertName, sessionID, eventTime, sessionLengthInMinutes, feePerMinute, sessionType, subtotalFee, discount, numberOfFreeMinutes, freeMinutesDiscount," +
                            "totalFee, isCancelled, isSale, saleId, sessionRating, currencySymbol) SELECT expertId, expertName, sessionID, eventTime, sessionLengthInMinutes, feePerMinute, sessionType, subtotalFee, discount, numberOfFreeMinutes, freeMinutesDiscount," +
                            "totalFee, isCancelled, isSale, saleId, sessionRating, currencySymbol FROM SessionDetails"
                )

                //  Sessions table #3 - delete the old table
                database.execSQL(
                    "DROP TABLE SessionDetails"
                )

                //  Sessions table #4 - rename the temp table to the old table's name
                database.execSQL(
                    "ALTER TABLE sessions_temp RENAME TO SessionDetails"
                )

            }
        }

        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // IF NOT EXISTS lets this step run even if the table already exists. The columns
                // must match AdviserEntity for Room's schema check after migrating.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS AdviserEntity (id INTEGER NOT NULL, categoryId INTEGER NOT NULL, status INTEGER NOT NULL,PRIMARY KEY(id))"
                )
            }
        }
        /**
         * Double-checked locking: the outer check skips the lock once a database is built, and the
         * inner check stops a thread that waited on the lock from building a second one. The
         * application context keeps the singleton from holding a shorter-lived context.
         */
        fun getInstance(context: Context): AppRoomDataBase? {
            if (instance == null) {
                synchronized(AppRoomDataBase::class) {
                    if (instance == null) instance = Room.databaseBuilder(
                        context.applicationContext,
                        AppRoomDataBase::class.java,
                        DB_NAME
                    )
                        .addMigrations(
                            MIGRATION_1_2,
                            MIGRATION_2_3,
                            MIGRATION_3_4,
                        ).build()
                }
            }
            return instance
        }

        /**
         * Only clears the reference, so the next getInstance call builds a new database object.
         */
        fun destroyInstance() {
            instance = null
        }
    }
}
