/*
 * Manages a plain SQLite categories table through a DatabaseManager that supplies readable and
 * writable handles. onCreate builds the table and onUpgrade drops and rebuilds it; the other
 * methods insert Category rows, read them back as a raw cursor, a list ordered by sorting priority
 * or a list of category ids, and delete every row. Every statement goes through
 * SQLiteInstrumentation when the handle is an SQLiteDatabase and straight to the handle otherwise,
 * running the same SQL either way.
 */
package com.evdedex.kasamba.android.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evdedex.kasamba.android.types.Category;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;

public class CategoriesTable extends AbstractTable {
    /**
     * Column names are shared by the create statement, the content values and the cursor readers,
     * so renaming one changes all of them at once.
     */
    public static String COLUMN_CATEGORY_ID = "category_id";
    public static String COLUMN_DESCRIPTION_KEY = "category_description_key";
    public static String COLUMN_IMAGE = "category_image";
    public static String COLUMN_SEO_NAME = "category_seoName";
    public static String COLUMN_SORTING = "sorting_priority";
    public static String COLUMN_TITLE_KEY = "category_title_key";
    public static String TABLE_NAME = "categories";
    private static final String SQL_DELETE_ENTRIES = ("DROP TABLE IF EXISTS " + TABLE_NAME);
    /**
     * Supplies the database handles for every read and write; it is set once in the constructor.
     */
    DatabaseManager mDB;

    protected CategoriesTable(DatabaseManager db) {
        this.mDB = db;
    }

    /**
     * Reads each field by column name, so the cursor must come from this table, or another with
     * these column names, and already sit on a row.
     */
    public static Category getAdvisorFromCursor(Cursor cursor) {
        return new Category(cursor.getInt(cursor.getColumnIndex(COLUMN_CATEGORY_ID)), cursor.getInt(cursor.getColumnIndex(COLUMN_IMAGE)), cursor.getString(cursor.getColumnIndex(COLUMN_TITLE_KEY)), cursor.getString(cursor.getColumnIndex(COLUMN_DESCRIPTION_KEY)), cursor.getInt(cursor.getColumnIndex(COLUMN_SORTING)), cursor.getString(cursor.getColumnIndex(COLUMN_SEO_NAME)));
    }

    public void onCreate(SQLiteDatabase db) {
        // The row key is the ID_COLUMN column as an integer primary key, separate from
        // category_id, which is a plain INT that nothing here makes unique.
        String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " (" + ID_COLUMN + " INTEGER PRIMARY KEY," + COLUMN_IMAGE + " INT," + COLUMN_TITLE_KEY + " TEXT," + COLUMN_DESCRIPTION_KEY + " TEXT," + COLUMN_SEO_NAME + " TEXT," + COLUMN_SORTING + " INT," + COLUMN_CATEGORY_ID + " INT )";
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(CREATE_TABLE);
        } else {
            SQLiteInstrumentation.execSQL(db, CREATE_TABLE);
        }
    }

    /**
     * Any version change, whatever the old and new numbers, drops the table and every category in
     * it, then recreates it empty through onCreate.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!(db instanceof SQLiteDatabase)) {
            db.execSQL(SQL_DELETE_ENTRIES);
        } else {
            SQLiteInstrumentation.execSQL(db, SQL_DELETE_ENTRIES);
        }
        onCreate(db);
    }

    /**
     * Returns the new row id from insert, or -1 if the insert fails.
     */
    public long addCategory(Category category) {
        SQLiteDatabase db = this.mDB.getWritableDatabase();
        ContentValues values = getContentValues(category);
        return !(db instanceof SQLiteDatabase) ? db.insert(TABLE_NAME, null, values) : SQLiteInstrumentation.insert(db, TABLE_NAME, null, values);
    }

    /**
     * Rows come back in no set order, and the caller owns the cursor and must close it.
     */
    public Cursor getAllCategoriesCursor() {
        SQLiteDatabase db = this.mDB.getReadableDatabase();
        String selectQuery = "select * from " + TABLE_NAME;
        return !(db instanceof SQLiteDatabase) ? db.rawQuery(selectQuery, null) : SQLiteInstrumentation.rawQuery(db, selectQuery, null);
    }

    public ArrayList<Category> getAllCategories() {
        SQLiteDatabase db = this.mDB.getReadableDatabase();
        // Ascending sorting_priority; an empty table makes moveToFirst false, so an empty list
        // comes back.
        String selectQuery = "select * from " + TABLE_NAME + " order by " + COLUMN_SORTING;
        Cursor cursor = !(db instanceof SQLiteDatabase) ? db.rawQuery(selectQuery, null) : SQLiteInstrumentation.rawQuery(db, selectQuery, null);
        ArrayList<Category> ret = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                ret.add(Category.createFromCursor(cursor));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return ret;
    }

    public ArrayList<Integer> getAllCategoriesIds() {
        ArrayList<Integer> idsList = new ArrayList<>();
        SQLiteDatabase db = this.mDB.getReadableDatabase();
        // Passing null for every clause reads all rows and columns with no ordering.
        Cursor cursor = !(db instanceof SQLiteDatabase) ? db.query(TABLE_NAME, null, null, null, null, null, null) : SQLiteInstrumentation.query(db, TABLE_NAME, null, null, null, null, null, null);
        // A fresh cursor sits before the first row, so moveToNext alone visits each row, and an
        // empty table yields an empty list.
        while (cursor.moveToNext()) {
            idsList.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex(COLUMN_CATEGORY_ID))));
        }
        cursor.close();
        return idsList;
    }

    private ContentValues getContentValues(Category category) {
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_TITLE_KEY, category.mTitleKey);
        cv.put(COLUMN_DESCRIPTION_KEY, category.mSubTitleKey);
        cv.put(COLUMN_SORTING, Integer.valueOf(category.mSorting));
        cv.put(COLUMN_CATEGORY_ID, Integer.valueOf(category.mCategoryId));
        cv.put(COLUMN_SEO_NAME, category.mSeoName);
        return cv;
    }

    /**
     * A null where clause deletes every row while keeping the table.
     */
    public void removeAll() {
        SQLiteDatabase db = this.mDB.getWritableDatabase();
        if (!(db instanceof SQLiteDatabase)) {
            db.delete(TABLE_NAME, null, null);
        } else {
            SQLiteInstrumentation.delete(db, TABLE_NAME, null, null);
        }
    }
}
