/*
 * Caches per-session summaries of past sessions: the expert's name and id, the session date and
 * the expert's thumbnail as raw bytes. Each insert path first counts rows and, at the cap, evicts
 * by the oldest _id before writing. The thumbnail is either passed in by the caller or downloaded
 * from the expert's URL by getAdvisorImageAsBitmap. Reads look a row up by session id and turn it
 * into a TranscriptFromDB. Every statement goes through the DatabaseManager given to the
 * constructor, via SQLiteInstrumentation wrappers.
 */
package com.evdedex.kasamba.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.evdedex.kasamba.android.types.Advisor;
import com.evdedex.kasamba.android.types.Transcript;
import com.evdedex.kasamba.android.types.TranscriptFromDB;
import com.evdedex.kasamba.android.utils.Logger;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.apache.http.util.ByteArrayBuffer;
import org.json.JSONException;

public class TranscriptMetaDataTable extends AbstractTable
{
	public static String TABLE_NAME = "transcript_metadata";
	public static String COLUMN_EXPERT_NAME = "expert_name";	
	public static String COLUMN_SESSION_ID = "session_id";
	public static String COLUMN_EXPERT_ID = "expert_id";	
	public static String COLUMN_SESSION_DATE = "session_date";	
	public static String COLUMN_EXPERT_IMAGE = "expert_image";
	/**
	 * Row cap checked before each insert. At 100 rows one eviction runs, and the insert then
	 * brings the count back to 100 when session ids are distinct.
	 */
	private static final int MAX_CACHE_ENTRIES = 100; 

	private static final String SQL_DELETE_ENTRIES =
		    "DROP TABLE IF EXISTS " + TABLE_NAME;
	
	/**
	 * Removes every row that shares the session_id of the row with the smallest _id. For example,
	 * with rows _id 1, 2, 3 holding sessions 7, 9, 7, both _id 1 and _id 3 are deleted.
	 */
	private static String DELETE_FIRST_ENTRY  = "delete from " + 
							 TABLE_NAME + " where " +
							 COLUMN_SESSION_ID + " in (select " +
							 COLUMN_SESSION_ID +
							 " from " +
							 TABLE_NAME +
							 " order by _id LIMIT 1);";
    DatabaseManager mDB;
	
    protected TranscriptMetaDataTable(DatabaseManager db) {
        this.mDB = db;
    }

	/**
	 * Called by SQLiteOpenHelper on a fresh file and by onUpgrade after the drop. There is no
	 * unique constraint on session_id, so repeated inserts for one session add extra rows.
	 */
	public void onCreate(SQLiteDatabase db) {
		
		String CREATE_TABLE ="CREATE TABLE " + TABLE_NAME + " (" 
				  + ID_COLUMN + " INTEGER PRIMARY KEY," 
				  + COLUMN_SESSION_DATE + " bigint,"				  
				  + COLUMN_EXPERT_IMAGE + " BLOB," 				  
				  + COLUMN_EXPERT_NAME + " TEXT,"
				  + COLUMN_EXPERT_ID + " INT,"
				  + COLUMN_SESSION_ID + " INT )";
		if (! (db instanceof SQLiteDatabase) ) {
			db.execSQL(CREATE_TABLE);
		} else {
			SQLiteInstrumentation.execSQL((SQLiteDatabase)db,CREATE_TABLE);	
		}
	}

	/**
	 * Ignores both version numbers: any upgrade drops the table with all its cached rows and
	 * rebuilds the current schema through onCreate.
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
	 * Runs on the caller's thread, including the thumbnail download. Returns the new row id from
	 * insert, or -1 when reading the advisor fields throws JSONException, in which case nothing is
	 * written. The image column gets null if the download fails.
	 */
	public long addTranscriptMD(Advisor expert, int sessionId, long sessionDate) {
		
		if (getTableRowCount() >= MAX_CACHE_ENTRIES) {
			deleteFirstEntry();
		}
		
        SQLiteDatabase db = mDB.getWritableDatabase();
        ContentValues values;       
        values = new ContentValues();
        try {
        	values.put(COLUMN_EXPERT_NAME, expert.getName());
        	values.put(COLUMN_SESSION_ID, sessionId);
        	values.put(COLUMN_EXPERT_ID, expert.getServerId());
        	values.put(COLUMN_SESSION_DATE, sessionDate);
        	byte[] imageAsBytes = getAdvisorImageAsBitmap(expert.getThumbnailImageUrl());            
        	values.put(COLUMN_EXPERT_IMAGE, imageAsBytes);
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;

        }
        long id;
		if (! (db instanceof SQLiteDatabase) ) {
			id = db.insert(TABLE_NAME, null, values);
		} else {
			id = SQLiteInstrumentation.insert((SQLiteDatabase)db,TABLE_NAME, null, values);
		}     
        
        return id;
	}
	
	/**
	 * For callers that already hold the thumbnail bytes. There is no network access, and the bytes
	 * (possibly null) are stored as given. Returns the insert's row id.
	 */
	public long addTranscriptMD(Transcript transcript, byte[] expertImage) {
		
		if (getTableRowCount() >= MAX_CACHE_ENTRIES) {
			deleteFirstEntry();
		}
		
        SQLiteDatabase db = mDB.getWritableDatabase();
        ContentValues values;       
        values = new ContentValues();
        Transcript.ExpertTranscript expert = transcript.expert;
        
        	values.put(COLUMN_EXPERT_NAME, expert.getName());
        	values.put(COLUMN_SESSION_ID, transcript.sessionId);
        	values.put(COLUMN_EXPERT_ID, expert.getId());
        	values.put(COLUMN_SESSION_DATE, transcript.sessionDate);	
        	values.put(COLUMN_EXPERT_IMAGE, expertImage);
        
        long id; 
		if (! (db instanceof SQLiteDatabase) ) {
			id = db.insert(TABLE_NAME, null, values);
		} else {
			id = SQLiteInstrumentation.insert((SQLiteDatabase)db,TABLE_NAME, null, values);
		}   
        return id;
	}
	
	
	
	/**
	 * Returns the first row whose session_id matches, converted by getTranscriptFromCursor, or
	 * null when none exists. The finally block closes the cursor even if the conversion throws.
	 */
	public TranscriptFromDB getTranscriptMDBySessionId(int sessionId) {
		SQLiteDatabase db = mDB.getReadableDatabase();
        Cursor cursor;
		String selectQuery = "select * from " + TABLE_NAME;
		selectQuery += " where " + COLUMN_SESSION_ID + "='" + sessionId + "'";
		if (!(db instanceof SQLiteDatabase)) {
			cursor = db.rawQuery(selectQuery, null);
		} else {
			cursor = SQLiteInstrumentation.rawQuery((SQLiteDatabase) db, selectQuery, null);
		}

		TranscriptFromDB result = null;
		try {
			if ( cursor.moveToFirst()) {
				result = getTranscriptFromCursor(cursor);
			}
		} finally {
			cursor.close();
		}
		return result;
	}
	
	/**
	 * The cursor must already sit on a row. Columns are found by name, so the SELECT * column
	 * order does not matter, and the _id column is not read.
	 */
	public TranscriptFromDB getTranscriptFromCursor(Cursor cursor) {
		int sessionId = cursor.getInt(cursor.getColumnIndex(COLUMN_SESSION_ID));
		long sessionDate = cursor.getLong(cursor.getColumnIndex(COLUMN_SESSION_DATE));
		String expertName = cursor.getString(cursor.getColumnIndex(COLUMN_EXPERT_NAME));
		int expertId = cursor.getInt(cursor.getColumnIndex(COLUMN_EXPERT_ID));
		byte[] imageAsBytes = cursor.getBlob(cursor.getColumnIndex(COLUMN_EXPERT_IMAGE));
		return new TranscriptFromDB(sessionId, sessionDate, expertId, expertName, imageAsBytes);		
	}
	
	/**
	 * Deletes all rows but keeps the table.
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
	 * Returns at once without a row id. The count check, eviction and insert also run on the new
	 * thread, so the row appears some time after the call and the insert result is not reported.
	 */
	public void addTranscriptMD(final Transcript transcript) {
		// Image download happens off the caller's thread
		new Thread() {
		    @Override
		    public void run() {
		        if (getTableRowCount() >= MAX_CACHE_ENTRIES) {
		            deleteFirstEntry();
		        }

		        SQLiteDatabase db = mDB.getWritableDatabase();
		        ContentValues values;
		        values = new ContentValues();
		        Transcript.ExpertTranscript expert = transcript.expert;

		        values.put(COLUMN_EXPERT_NAME, expert.getName());
		        values.put(COLUMN_SESSION_ID, transcript.sessionId);
		        values.put(COLUMN_EXPERT_ID, expert.getId());
		        values.put(COLUMN_SESSION_DATE, transcript.sessionDate);
		        
		        byte[] imageAsBytes = getAdvisorImageAsBitmap(transcript.expert.getThumbnailImageUrl());            
		        values.put(COLUMN_EXPERT_IMAGE, imageAsBytes);
		        if (! (db instanceof SQLiteDatabase) ) {
		        	db.insert(TABLE_NAME, null, values);
		        } else {
		        	SQLiteInstrumentation.insert((SQLiteDatabase)db, TABLE_NAME, null, values);
		        }          		
		    }
		}.start();	
	}
    
    /**
     * Downloads the whole response body of imageUrl through the Firebase and New Relic connection
     * wrappers and returns the raw bytes without decoding them. Any exception, including a
     * malformed URL, is logged and yields null.
     */
    private byte[] getAdvisorImageAsBitmap(String imageUrl){
        InputStream input = null;
        try {
            URL url = new URL(imageUrl);
            input = ((URLConnection) FirebasePerfUrlConnection.instrument(
                    URLConnectionInstrumentation.openConnection(url.openConnection()))).getInputStream();
        
            BufferedInputStream buff = new BufferedInputStream(input);  
            ByteArrayBuffer baf = new ByteArrayBuffer(500);
            int current = 0;
            // Reads one byte at a time through the buffered stream. The buffer starts at 500 bytes
            // and grows as bytes are appended.
            while ((current = buff.read()) != -1) {
                baf.append((byte) current);
            }
            return baf.toByteArray();
        } catch (Exception e) {
            Logger.d("ImageManager", "Error: " + e.toString());
        } finally {
            // Closes the underlying stream on both the success path and the error path. A failure
            // to close is only logged.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    Logger.d("ImageManager", "Error: " + e.toString());
                }
            }
        }
        return null;
    }
	
	public long getTableRowCount(){
		SQLiteDatabase db = mDB.getReadableDatabase();
		
		long count = DatabaseUtils.queryNumEntries(db, TABLE_NAME);
		return count;
	}
	
	/**
	 * Applies DELETE_FIRST_ENTRY once. On an empty table the subquery returns nothing, so no row
	 * is deleted.
	 */
	public void deleteFirstEntry(){
		 SQLiteDatabase db = mDB.getWritableDatabase();	
		 if (! (db instanceof SQLiteDatabase) ) {
			 db.execSQL(DELETE_FIRST_ENTRY);
		 } else {
			 SQLiteInstrumentation.execSQL((SQLiteDatabase)db, DELETE_FIRST_ENTRY);
		 }              
	}
}
