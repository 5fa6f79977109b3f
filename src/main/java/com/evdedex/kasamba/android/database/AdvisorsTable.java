/*
 * Defines the advisors SQLite table and maps its rows to Advisor objects. The column name
 * constants are shared by the create statement and the cursor reader. Schema creation and upgrade
 * use the database they are given, while reads and deletes open one through the DatabaseManager
 * passed to the constructor. Statements go through the New Relic SQLite wrapper rather than
 * calling the database directly.
 */
package com.evdedex.kasamba.android.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.kasamba.android.types.Advisor;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.Date;

public class AdvisorsTable extends AbstractTable {

	public static String TABLE_NAME 			 = "advisors";
	public static String COLUMN_SERVER_ID 	 	 = "server_id";
	public static String COLUMN_TITLE 			 = "mTitleKey";
	public static String COLUMN_DESCRIPTION 	 = "description";
	public static String COLUMN_MAIN_IMAGE_URL 	 = "main_image_url";
	public static String COLUMN_THUMBNAIL_IMAGE_URL = "thumbnail_image_url";
	public static String COLUMN_REVIEWS_COUNT 	 = "reviews_count";
	public static String COLUMN_CHAT_URL 		 = "chat_url";
	public static String COLUMN_FEE 			 = "price";
	public static String COLUMN_REVIEW 			 = "review";
	public static String COLUMN_REGISTRATION_DATE  = "registration_date";
	public static String COLUMN_STATUS 			 = "status";
	public static String COLUMN_CATEGORY_ID 	 = "main_category_id";
	public static String COLUMN_CATEGORY_NAME 	 = "category_name";
	public static String COLUMN_PRICE_TIME 		 = "price_time";
	
    /**
     * Used by onUpgrade; IF EXISTS keeps the drop from failing when the table was never created.
     */
    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS "
    		                                           + TABLE_NAME;

	DatabaseManager mDB;
	
	protected AdvisorsTable(DatabaseManager database) {
		
		mDB = database;
	}
	
	/**
	 * Looks up each column index by name on every call, so the cursor can come from any query
	 * selecting these columns in any order. It reads the current row and does not move the cursor.
	 * Status is stored as an enum ordinal, so a stored 1 maps to Advisor.State.values()[1], and a
	 * value outside the enum's range throws. The registration date is stored as epoch
	 * milliseconds.
	 */
	public static Advisor getAdvisorFromCursor(Cursor cursor) {

		int serverId =  cursor.getInt(cursor.getColumnIndex(COLUMN_SERVER_ID));
		String title =  cursor.getString(cursor.getColumnIndex(COLUMN_TITLE));
		String description = cursor.getString(cursor.getColumnIndex(COLUMN_DESCRIPTION));
		double fee = cursor.getDouble(cursor.getColumnIndex(COLUMN_FEE));
		String feeTime = cursor.getString(cursor.getColumnIndex(COLUMN_PRICE_TIME));
		String mainUrl = cursor.getString(cursor.getColumnIndex(COLUMN_MAIN_IMAGE_URL));
		Advisor.State state = Advisor.State.values()[cursor.getInt(cursor.getColumnIndex(COLUMN_STATUS))];
		int reviewCount = cursor.getInt(cursor.getColumnIndex(COLUMN_REVIEWS_COUNT));
		double review = cursor.getDouble(cursor.getColumnIndex(COLUMN_REVIEW));
		Date registrationDate = new Date(cursor.getLong(cursor.getColumnIndex(COLUMN_REGISTRATION_DATE)));
		String thumbnailUrl = cursor.getString(cursor.getColumnIndex(COLUMN_THUMBNAIL_IMAGE_URL));
		String chatUrl = cursor.getString(cursor.getColumnIndex(COLUMN_CHAT_URL));
		int categoryId = cursor.getInt(cursor.getColumnIndex(COLUMN_CATEGORY_ID));
		String categoryName = cursor.getString(cursor.getColumnIndex(COLUMN_CATEGORY_NAME));
		
		Advisor advisor = new Advisor(serverId, title, description, fee, feeTime, 
				              mainUrl, thumbnailUrl, reviewCount, state, review, chatUrl, categoryId, categoryName, registrationDate);

		return advisor;
	}
	
	public void onCreate(SQLiteDatabase db) {
		String tableCreateString = "CREATE TABLE " + TABLE_NAME + " " +
			    "(" + 
                ID_COLUMN                + " INTEGER PRIMARY KEY," +
			    COLUMN_TITLE             + " TEXT," + 
				COLUMN_SERVER_ID         + " INT," +
				COLUMN_DESCRIPTION       + " TEXT," + 
				COLUMN_MAIN_IMAGE_URL    + " TEXT," + 
				COLUMN_THUMBNAIL_IMAGE_URL + " TEXT," + 
				COLUMN_CHAT_URL            + " TEXT," + 
				COLUMN_CATEGORY_NAME       + " TEXT," +
				COLUMN_FEE 				 + " INT," + 
				COLUMN_REGISTRATION_DATE + " BIGINT," + 
				COLUMN_CATEGORY_ID    +  " INT," +
				COLUMN_PRICE_TIME    +  " TEXT," +
				COLUMN_STATUS    +  " INT," + 				
				COLUMN_REVIEWS_COUNT      + " INT )";
		
		SQLiteInstrumentation.execSQL(db, tableCreateString);                 
	}
	
    /**
     * Ignores both version numbers: any upgrade drops the table, losing every stored advisor, and
     * recreates it empty.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    	SQLiteInstrumentation.execSQL(db, SQL_DELETE_ENTRIES);
    	this.onCreate(db);
    }
	
    /**
     * Returns an open cursor over every row and column, and the caller must close it. An empty
     * table gives a cursor with zero rows, not null.
     */
    public Cursor getAllAdvisors() {
    	
    	SQLiteDatabase db = mDB.getReadableDatabase();
    	
    	String query = "select * from " + TABLE_NAME;
    	Cursor cursor = SQLiteInstrumentation.rawQuery(db, query, null);
    	
    	return cursor;            	
    }
    
    public void removeAll() {
    	
    	SQLiteDatabase db = mDB.getWritableDatabase();
    	// A null where clause deletes every row but keeps the table and its schema.
    	SQLiteInstrumentation.delete(db, TABLE_NAME, null, null);
    }

}
