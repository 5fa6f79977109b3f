/*
 * Caches the chat text of past sessions, keyed by session id, as the JSON array text taken from an
 * AdvisorTranscriptResponse. Inserts count rows first and, at the cap, evict the session of the
 * oldest _id before writing the serialized array with the session date. Reads parse the stored
 * text back into a new AdvisorTranscriptResponse. As with the metadata table, the schema is
 * dropped and rebuilt on any upgrade.
 */
package com.evdedex.kasamba.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.kasamba.android.AdvisorTranscriptResponse;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class TranscriptTable extends AbstractTable
{
	public static String TABLE_NAME = "transcript";
	public static String COLUMN_TRANSCRIPT_CHAT = "transcript_chat";
	public static String COLUMN_SESSION_ID = "session_id";
	public static String COLUMN_SESSION_DATE = "session_date";	
    DatabaseManager mDB;
    /**
     * Row cap that addTranscript checks before each insert.
     */
    private static final int MAX_CACHE_ENTRIES = 100;
    
	private static final String SQL_DELETE_ENTRIES =
		    "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Deletes all rows sharing the session_id of the row with the smallest _id. On an empty table
	 * it deletes nothing.
	 */
	private static String DELETE_FIRST_ENTRY  = "delete from " + 
						 TABLE_NAME + " where " +
						 COLUMN_SESSION_ID + " in (select " +
						 COLUMN_SESSION_ID +
						 " from " +
						 TABLE_NAME +
						 " order by _id LIMIT 1);";
	
    protected TranscriptTable(DatabaseManager db) {
        this.mDB = db;
    }

	public void onCreate(SQLiteDatabase db) {
		
		String CREATE_TABLE ="CREATE TABLE " + TABLE_NAME + " (" 
				  + ID_COLUMN + " INTEGER PRIMARY KEY," 
				  + COLUMN_SESSION_DATE + " bigint,"
				  + COLUMN_TRANSCRIPT_CHAT + " TEXT," 				  
				  + COLUMN_SESSION_ID + " INT )";
		if (! (db instanceof SQLiteDatabase) ) {
			db.execSQL(CREATE_TABLE);
		} else {
			SQLiteInstrumentation.execSQL((SQLiteDatabase)db,CREATE_TABLE);	
		}
	}

	/**
	 * Discards all cached chats on any version change, whatever the old and new numbers, then
	 * recreates the table.
	 */
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	    if (! (db instanceof SQLiteDatabase) ) {
			db.execSQL(SQL_DELETE_ENTRIES);
		} else {
			SQLiteInstrumentation.execSQL((SQLiteDatabase)db,SQL_DELETE_ENTRIES);	
		}		
	    onCreate(db);
	}

	/**
	 * Eviction runs before the insert. At 100 rows the table drops to 99, or fewer if the oldest
	 * session has several rows, and the insert brings it back up. Returns the row id from insert.
	 */
	public long addTranscript(AdvisorTranscriptResponse advisorTranscriptResponse, int sessionId) {
		
		if (getTableRowCount() >= MAX_CACHE_ENTRIES) {
			deleteFirstEntry();
		}
		
        SQLiteDatabase db = mDB.getWritableDatabase();
        ContentValues values = getContentValues(advisorTranscriptResponse,
				sessionId);
        long id; 
		if (! (db instanceof SQLiteDatabase) ) {
			id = db.insert(TABLE_NAME, null, values);
		} else {
			id = SQLiteInstrumentation.insert((SQLiteDatabase)db,TABLE_NAME, null, values);
		}        
        
        return id;
	}

	/**
	 * Stores the transcripts array as its JSON text, which getTranscriptFromCursor later parses
	 * back into an array.
	 */
	private ContentValues getContentValues(
			AdvisorTranscriptResponse advisorTranscriptResponse, int sessionId) {
		ContentValues values = new ContentValues();
		JSONArray transcripts = advisorTranscriptResponse.Transcripts;
		values.put(COLUMN_TRANSCRIPT_CHAT, !(transcripts instanceof JSONArray) ? transcripts.toString()
				: JSONArrayInstrumentation.toString((JSONArray) transcripts));	
		values.put(COLUMN_SESSION_ID, sessionId);	
		values.put(COLUMN_SESSION_DATE, advisorTranscriptResponse.sessionDate);
		return values;
	}
	
	
	/**
	 * Uses only the first matching row. Returns null when the session is not cached.
	 */
	public AdvisorTranscriptResponse getTranscriptBySessionId(int sessionId) {
		SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor;
		String selectQuery = "select * from " + TABLE_NAME;
		selectQuery += " where " + COLUMN_SESSION_ID + "='" + sessionId + "'";
		if (!(db instanceof SQLiteDatabase)) {
			cursor = db.rawQuery(selectQuery, null);
		} else {
			cursor = SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, selectQuery, null);
		}

		AdvisorTranscriptResponse result = null;
		if ( cursor.moveToFirst()) {
			result = getTranscriptFromCursor(cursor);
		}
		cursor.close();
		return result;
	}
	
	/**
	 * Returns the session_id value of the first matching row, which equals the argument, rather
	 * than its _id. It returns -1 when no row matches, so the result only tells whether a row
	 * exists.
	 */
	public long getColumnId(int sessionId) {
		SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor;
		String selectQuery = "select * from " + TABLE_NAME;
		selectQuery += " where " + COLUMN_SESSION_ID + "='" + sessionId + "'";
		if (!(db instanceof SQLiteDatabase)) {
			cursor = db.rawQuery(selectQuery, null);
		} else {
			cursor = SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, selectQuery, null);
		}
		try {
		 if (cursor.moveToFirst()) {
		        return cursor.getLong(cursor.getColumnIndex(TranscriptTable.COLUMN_SESSION_ID));
		    }				
		} finally {
			cursor.close();
		}
		return -1;
	}
	
	
	/**
	 * A row whose text does not parse as a JSON array still yields a response, with a null array
	 * and the stored session date.
	 */
	public AdvisorTranscriptResponse getTranscriptFromCursor(Cursor cursor) {
		int sessionId = cursor.getInt(cursor.getColumnIndex(COLUMN_SESSION_ID));
		JSONArray jsonTranscript = null;
		long sessionDate = cursor.getLong(cursor.getColumnIndex(COLUMN_SESSION_DATE));
		try {
			String transcript = cursor.getString(cursor.getColumnIndex(COLUMN_TRANSCRIPT_CHAT));
			jsonTranscript = new JSONArray(transcript);
			
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return new AdvisorTranscriptResponse(jsonTranscript, sessionDate, 0, null);		
	}
	
	/**
	 * Empties the table but keeps its schema. DatabaseManager.removeTranscriptData calls this.
	 */
	public void removeAll(){
		SQLiteDatabase db = mDB.getWritableDatabase();		
		if (! (db instanceof SQLiteDatabase) ) {
			db.delete(TABLE_NAME, null, null);
		} else {
			SQLiteInstrumentation.delete((SQLiteDatabase)db, TABLE_NAME, null, null);
		}          		
	} 
	
	/**
	 * Counted before each insert and compared against MAX_CACHE_ENTRIES.
	 */
	public long getTableRowCount(){
		SQLiteDatabase db = mDB.getReadableDatabase();		
		long count = DatabaseUtils.queryNumEntries(db, TABLE_NAME);
		return count;
	}
	
	public void deleteFirstEntry(){
		 SQLiteDatabase db = mDB.getWritableDatabase();	
		 if (! (db instanceof SQLiteDatabase) ) {
			 db.execSQL(DELETE_FIRST_ENTRY);
		 } else {
			 SQLiteInstrumentation.execSQL((SQLiteDatabase)db, DELETE_FIRST_ENTRY);
		 }              
	}
}
