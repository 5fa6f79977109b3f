/*
 * Keeps one process-wide SQLite helper for the kasamba.db file and owns one object per cached
 * table, each built with this helper so it can open the database itself. When the framework
 * creates or upgrades the file, the helper passes the same event to every table in a fixed order.
 * Callers reach the tables through the getters.
 */
package com.evdedex.kasamba.android.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseManager extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "kasamba.db";
    private AdvisorsTable mAdvisorsTable = new AdvisorsTable(this);
    private CategoriesTable mCategoriesTable = new CategoriesTable(this);
    private TranscriptTable mTranscriptTable = new TranscriptTable(this);
    private TranscriptMetaDataTable mTranscriptMetaDataTable = new TranscriptMetaDataTable(this);
    
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs. The transcript
     * tables drop and recreate themselves there, so their cached rows are lost.
     */
    public static final int DATABASE_VERSION = 3;

    private static DatabaseManager sInstance;


   private DatabaseManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
   
    /**
     * Synchronized so that concurrent first calls build only one helper. The Context from that
     * first call is the one kept, and later contexts are ignored.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
    	if (sInstance == null) {
            sInstance = new DatabaseManager(context, DATABASE_NAME, null, DATABASE_VERSION);
        } 
        return sInstance;
    }

	@Override
	public void onCreate(SQLiteDatabase db) {
		mAdvisorsTable.onCreate(db);
		mCategoriesTable.onCreate(db);
		mTranscriptTable.onCreate(db);
		mTranscriptMetaDataTable.onCreate(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		mAdvisorsTable.onUpgrade(db, oldVersion, newVersion);
		mCategoriesTable.onUpgrade(db, oldVersion, newVersion);
		mTranscriptTable.onUpgrade(db, oldVersion, newVersion);
		mTranscriptMetaDataTable.onUpgrade(db, oldVersion, newVersion);
	}
	
    public AdvisorsTable getAdvisorsTable() {
        return mAdvisorsTable;
    }
    public CategoriesTable getCategoriessTable() {
        return mCategoriesTable;
    }
    public TranscriptTable getTranscriptTable() {
    	return mTranscriptTable;
    }
    public TranscriptMetaDataTable getTranscriptMetaDataTable() {
    	return mTranscriptMetaDataTable;
    }
    /**
     * Clears only the transcript chat rows. The transcript metadata rows stay.
     */
    public void removeTranscriptData(){
    	mTranscriptTable.removeAll();
    }
}
